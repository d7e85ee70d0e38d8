/*
 * Thin wrapper over a context's default SharedPreferences that writes ints and booleans with
 * apply, which does not wait for the disk write, and reads booleans.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

public class PreferenceStore {
  public static PreferenceStore instance;

  public void putInt(String key, int value){
    // A null key throws NullPointerException here, before any edit starts.
    Objects.requireNonNull(key);
    preferences.edit().putInt(key, value).apply();
  }

  public void putBoolean(String key, boolean value){
    preferences.edit().putBoolean(key, value).apply();
  }

  public boolean getBoolean(String key) {
    // A missing key reads as false, so an unset key and a stored false look the same.
    return preferences.getBoolean(key, false);
  }

  public PreferenceStore(Context context) {
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }
  public SharedPreferences preferences;
}
