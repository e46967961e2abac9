package net.idik.yinxiang.data.setting;

import android.content.Context;
import android.content.SharedPreferences;

import net.idik.yinxiang.core.Core;

/**
 * Base of the app's preference stores: each keeps its values in the app's SharedPreferences file
 * named by getFileName(), so they last for the install. Subclasses call init() once the fields
 * that getFileName() reads are set.
 */
public abstract class AbsPreference {

    private SharedPreferences preferences;

    protected abstract String getKey();

    protected abstract String getFileName();

    protected void init() {
        preferences = Core.getInstance().getSharedPreferences(getFileName(), Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
