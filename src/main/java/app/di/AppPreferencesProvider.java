/*
 * Koin definition body that hands out the process-wide PreferenceStore. It creates the store from
 * the scope's Context on first use and stores it in PreferenceStore.instance, so later resolutions
 * reuse it.
 */
package app.di;

import android.content.Context;

import app.prefs.PreferenceStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppPreferencesProvider extends Lambda implements Function2 {
    public static final AppPreferencesProvider INSTANCE = new AppPreferencesProvider();

    @Override
    public Object invoke(Object o1, Object o2) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o1;
        // The Context is resolved on every call, even when the store already exists and the
        // Context goes unused.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        PreferenceStore store = PreferenceStore.instance;
        if (store == null) {
            store = new PreferenceStore(context);
            PreferenceStore.instance = store;
        }
        return store;
    }

    public AppPreferencesProvider() {
        super(2);
    }
}
