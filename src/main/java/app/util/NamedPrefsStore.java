/*
 * Wraps one private SharedPreferences file and stores or reads one value per key, picking the
 * typed SharedPreferences call from the value's runtime type. open can point the store at another
 * file later, and every put and get uses the file opened last.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class NamedPrefsStore {

    private SharedPreferences prefs;

    public NamedPrefsStore(Context context, String name) {
        open(context, name);
    }

    public void open(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Handles String, Integer, Float, Long, Boolean and Set; any other value, or null, writes
     * nothing, though the empty edit is still applied.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor e = prefs.edit();
        if (value instanceof String) {
            e.putString(key, (String) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            // The Set must hold only Strings, since putStringSet expects a Set<String>.
            e.putStringSet(key, (Set) value);
        }
        // apply saves in the background: get sees the new value at once, while the disk write may
        // finish later.
        e.apply();
    }

    /**
     * The type of defaultValue picks the reader, so get("n", 0) reads an int and get("n", 0L) a
     * long; a value stored under another type throws ClassCastException.
     */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Set) {
            return prefs.getStringSet(key, (Set) defaultValue);
        }
        // Reached for a null or unsupported defaultValue.
        return null;
    }

}
