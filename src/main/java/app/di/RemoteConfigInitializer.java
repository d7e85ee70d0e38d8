package app.di;

import android.util.Log;

import com.tordania.pdfreader.pdfeditor.pdfscanner.other.RemoteAdValues;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both arguments are ignored; returns remoteConfig after applying the fetch settings and the
 * defaults built below.
 */
public final class RemoteConfigInitializer extends Lambda implements Function2 {
    public static final RemoteConfigInitializer INSTANCE = new RemoteConfigInitializer();

    @Override
    public Object invoke(Object o1, Object o2) {
        e.g.d.h_2 firebaseApp = e.g.d.h_2.b();
        firebaseApp.a();
        e.g.d.z.k_2 remoteConfig = firebaseApp.d_4.a(e.g.d.z.q.class).c();
        e.g.d.z.p.b settingsBuilder = new e.g.d.z.p.b();
        // minimum fetch interval in seconds
        settingsBuilder.a = 3600L;
        e.g.d.z.p settings = new e.g.d.z.p(settingsBuilder, null);
        e.g.b.c.h.j.b0.c(remoteConfig.b, new e.g.d.z.a(remoteConfig, settings));
        // The defaults hold a single entry whose value is the serialized form of a RemoteAdValues.
        Map<String, ?> defaults = Collections.singletonMap("ad_settings_11_03_2022",
                new e.g.e.i_2()
                .g(new RemoteAdValues(false, false, false, false, false, false, false, false, false, false, 1023, null)));
        HashMap<String, String> defaultValues = new HashMap<>();
        for (Map.Entry<String, ?> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            boolean isBytes = value instanceof byte[];
            String key = entry.getKey();
            // Byte arrays become text through the platform default charset; any other value
            // through toString.
            if (isBytes) {
                defaultValues.put(key, new String((byte[]) value));
                continue;
            }
            defaultValues.put(key, value.toString());
        }
        e.g.d.z.r.k_2 defaultsContainer;
        try {
            Date unusedFetchTime = e.g.d.z.r.k_2.f;
            new JSONObject();
            Date fetchTime = e.g.d.z.r.k_2.f;
            JSONArray experiments = new JSONArray();
            JSONObject metadata = new JSONObject();
            JSONObject configs = new JSONObject(defaultValues);
            defaultsContainer = new e.g.d.z.r.k_2(configs, fetchTime, experiments, metadata);
        } catch (JSONException exception) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            e.g.b.c.h.j.b0.e(null);
            return remoteConfig;
        }
        remoteConfig.e.c(defaultsContainer).r(e.g.d.z.c_2.a);
        return remoteConfig;
    }

    public RemoteConfigInitializer() {
        super(2);
    }
}
