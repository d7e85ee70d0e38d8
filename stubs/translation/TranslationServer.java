// Plain stand-in for the translation service (a server that can't be had here): it does no real
// translation. POST {"q", "source", "target"} gets back [{"translatedText": "[target] q"}], the
// text marked with the target language code; the same source and target get 400, as the service
// refuses them. The app reaches it through the string resource translation_service_url.
package translation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class TranslationServer {

    /** Serves /translate on this machine's loopback at the given port until stopped. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/translate", exchange -> {
            JsonObject request;
            try (InputStream in = exchange.getRequestBody()) {
                request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            String source = request.get("source").getAsString();
            String target = request.get("target").getAsString();
            byte[] body;
            int status;
            if (source.equals(target)) {
                status = 400;
                body = "source and target are the same".getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject translation = new JsonObject();
                translation.addProperty("translatedText", "[" + target + "] " + request.get("q").getAsString());
                JsonArray answer = new JsonArray();
                answer.add(translation);
                status = 200;
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
