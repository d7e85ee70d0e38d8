/*
 * Koin definition body that configures the shared FirebaseRemoteConfig and returns it, ignoring
 * both arguments.
 */
package app.di;


import com.tordania.pdfreader.pdfeditor.pdfscanner.other.RemoteAdValues;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class RemoteConfigInitializer extends Lambda implements Function2 {
    public static final RemoteConfigInitializer INSTANCE = new RemoteConfigInitializer();

    @Override
    public Object invoke(Object o1, Object o2) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        // minimum fetch interval in seconds
        remoteConfig.setConfigSettingsAsync(new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
        // The only default is a JSON string made by Gson from a freshly constructed
        // RemoteAdValues, used until fetched values are activated.
        Map<String, ?> defaults = Collections.singletonMap("ad_settings_11_03_2022",
                new com.google.gson.Gson()
                .toJson(new RemoteAdValues()));
        remoteConfig.setDefaultsAsync((Map<String, Object>) defaults);
        // Returned without waiting for either async setter to finish.
        return remoteConfig;
    }

    public RemoteConfigInitializer() {
        super(2);
    }
}
