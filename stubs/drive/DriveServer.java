// Working replacement for the Google Drive service (its server can't be had here): keeps the files
// it is given in a folder and serves the calls the app makes through the served Drive client —
// files.list, files.create (resumable upload) and files.get with alt=media (ranged). Only requests
// carrying the sign-in stand-in's token for an account ("Bearer standin-<e-mail>") are served. The
// app reaches it through the string resource drive_root_url.
package drive;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DriveServer {
    private final File folder;
    private final Map<String, JsonObject> pendingUploads = new ConcurrentHashMap<>();
    private HttpServer server;

    private DriveServer(File folder) {
        this.folder = folder;
    }

    /** Serves the Drive kept in the folder on this machine's loopback at the given port until stopped. */
    public static DriveServer start(int port, File folder) throws IOException {
        DriveServer drive = new DriveServer(folder);
        folder.mkdirs();
        drive.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        drive.server.createContext("/", exchange -> {
            try {
                drive.handle(exchange);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        drive.server.start();
        return drive;
    }

    public void stop() {
        server.stop(0);
    }

    /** Puts a file on the Drive, as if uploaded from elsewhere; returns its id. */
    public String put(String name, String mimeType, byte[] content) throws IOException {
        String id = Long.toString(System.nanoTime(), 36);
        Files.write(new File(folder, id).toPath(), content);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("id", id);
        metadata.addProperty("name", name);
        metadata.addProperty("mimeType", mimeType);
        metadata.addProperty("size", Integer.toString(content.length));
        metadata.addProperty("modifiedTime", java.time.Instant.now().toString());
        Files.write(new File(folder, id + ".json").toPath(), metadata.toString().getBytes(StandardCharsets.UTF_8));
        return id;
    }

    /** The files on the Drive, by name. */
    public java.util.List<String> names() throws IOException {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (JsonObject file : files()) {
            names.add(file.get("name").getAsString());
        }
        return names;
    }

    private JsonObject[] files() throws IOException {
        File[] found = folder.listFiles((dir, name) -> name.endsWith(".json"));
        JsonObject[] files = new JsonObject[found == null ? 0 : found.length];
        for (int i = 0; i < files.length; i++) {
            files[i] = JsonParser.parseString(new String(Files.readAllBytes(found[i].toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return files;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
        byte[] body;
        boolean gzip = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        try (InputStream in = gzip ? new java.util.zip.GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        // Unlike Drive, no token is verified: any value after the prefix is served, and every
        // account shares the one folder.
        if (authorization == null || !authorization.startsWith("Bearer standin-")) {
            send(exchange, 401, "text/plain", "not signed in".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Matcher media = Pattern.compile("/drive/v3/files/([^/]+)").matcher(path);
        // Query parameters such as q, fields and pageToken are ignored, so every file comes back
        // in one page with no nextPageToken.
        if (path.equals("/drive/v3/files") && exchange.getRequestMethod().equals("GET")) {
            JsonArray list = new JsonArray();
            for (JsonObject file : files()) {
                list.add(file);
            }
            JsonObject answer = new JsonObject();
            answer.add("files", list);
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/upload/drive/v3/files") && exchange.getRequestMethod().equals("POST")) {
            // uploadType is not read, so any POST here starts a resumable upload whose body must
            // be JSON metadata; Drive also takes multipart and media uploads.
            String uploadId = Long.toString(System.nanoTime(), 36);
            pendingUploads.put(uploadId, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            exchange.getResponseHeaders().set("Location", "http://" + exchange.getRequestHeaders().getFirst("Host")
                    + "/upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
            send(exchange, 200, "application/json", new byte[0]);
        } else if (path.equals("/upload/drive/v3/files") && exchange.getRequestMethod().equals("PUT")) {
            // The whole content must come in this one PUT; Drive's chunked uploads with
            // Content-Range and its 308 answer for an unfinished upload are not handled.
            JsonObject metadata = pendingUploads.remove(query.replaceAll(".*upload_id=([^&]*).*", "$1"));
            String id = put(metadata.get("name").getAsString(), metadata.has("mimeType") ? metadata.get("mimeType").getAsString()
                    : exchange.getRequestHeaders().getFirst("Content-Type"), body);
            send(exchange, 200, "application/json", Files.readAllBytes(new File(folder, id + ".json").toPath()));
        } else if (media.matches() && query.contains("alt=media") && new File(folder, media.group(1)).exists()) {
            byte[] content = Files.readAllBytes(new File(folder, media.group(1)).toPath());
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range == null) {
                send(exchange, 200, "application/octet-stream", content);
                return;
            }
            Matcher bytes = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
            bytes.find();
            int from = Integer.parseInt(bytes.group(1));
            int to = Math.min(content.length - 1, bytes.group(2).isEmpty() ? content.length - 1 : Integer.parseInt(bytes.group(2)));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
            send(exchange, 206, "application/octet-stream", Arrays.copyOfRange(content, from, to + 1));
        } else {
            // files.get without alt=media lands here as 404, where Drive answers with the file's
            // metadata.
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
