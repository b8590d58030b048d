/*
 * Wraps the app's default SharedPreferences so that every getter and setter passes its key through
 * formatKey, which returns the key unchanged; reads and writes therefore meet under the same name.
 * Each write opens its own editor and applies it, so the new value is seen by later reads at once
 * while the disk write runs in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's SharedPreferences wrapper. Every key goes through formatKey, on reads and writes
 * alike, so a value written under a bare name is found again under the same name.
 */
public class PrefsManager {
    public final SharedPreferences prefs;

    private PrefsManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Builds a new wrapper on every call, but all of them read and write the same default
     * preferences file.
     */
    public static PrefsManager getInstance(Context context) {
        return new PrefsManager(context);
    }

    public static String formatKey(String key) {
        return key;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs.getString(formatKey(key), defValue);
    }

    public int getInt(String key) {
        return prefs.getInt(formatKey(key), 0);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(formatKey(key), false);
    }

    /**
     * Tells an absent key apart from a stored default, since the getters return their defaults for
     * both.
     */
    public boolean isSet(String key) {
        return prefs.contains(formatKey(key));
    }

    /**
     * Takes the value before the key, the reverse of the other setters.
     */
    public void putInt(int value, String key) {
        prefs.edit().putInt(formatKey(key), value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(formatKey(key), value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(formatKey(key), value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(formatKey(key), value).apply();
    }

    /**
     * Stores the double's raw bit pattern as a long; 1.0 is kept as 0x3FF0000000000000, and
     * reading it back needs Double.longBitsToDouble on the stored long.
     */
    public void putDouble(String key, double value) {
        prefs.edit().putLong(formatKey(key), Double.doubleToRawLongBits(value)).apply();
    }
}
