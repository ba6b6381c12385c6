/*
 * Singleton over a private SharedPreferences file holding a first-run flag, a bounded text log and
 * three string slots, all under keys from CipherUtil.encrypt. Getters and setters go through
 * putValue and getValue, which pick the typed SharedPreferences call from the runtime type of the
 * value or default. The empty string doubles as the unset value for every slot, which saveIfEmpty
 * relies on when choosing where to write.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Set;

public class StringPrefs {
    private static StringPrefs instance;
    private static final String KEY_FIRST_RUN = CipherUtil.encrypt("");
    private static final String KEY_LOG = CipherUtil.encrypt("");
    private static final String KEY_FIRST_SLOT = CipherUtil.encrypt("");
    private static final String KEY_SECOND_SLOT = CipherUtil.encrypt("");
    private static final String KEY_THIRD_SLOT = CipherUtil.encrypt("");
    private static final int MAX_LOG_LENGTH = 500;

    private SharedPreferences prefs;

    private StringPrefs(Context context) {
        prefs = context.getSharedPreferences(CipherUtil.encrypt(""), Context.MODE_PRIVATE);
    }

    public static StringPrefs getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the singleton holds no activity.
            instance = new StringPrefs(context.getApplicationContext());
        }
        return instance;
    }

    private void saveLog(String newLog) {
        putValue(KEY_LOG, newLog);
    }

    private void saveSecondSlot(String value) {
        putValue(KEY_SECOND_SLOT, value);
    }

    public String getFirstSlot() {
        return (String) getValue(KEY_FIRST_SLOT, "");
    }

    /**
     * Writes to the first slot if it is empty, else to the second if that is empty; when both hold
     * text the value is dropped, and the third slot is never touched here.
     */
    public void saveIfEmpty(String value) {
        String first = getFirstSlot();
        if ("".equals(first)) {
            saveFirstSlot(value);
            return;
        }
        String second = getSecondSlot();
        if ("".equals(second)) {
            saveSecondSlot(value);
        }
    }

    public boolean isFirstRun() {
        // Defaults to true until setFirstRun(false) has been stored; the cast unboxes the Boolean
        // that getValue returns.
        return (Boolean) getValue(KEY_FIRST_RUN, true);
    }

    private void saveFirstSlot(String value) {
        putValue(KEY_FIRST_SLOT, value);
    }

    public void saveThirdSlot(String value) {
        putValue(KEY_THIRD_SLOT, value);
    }

    public String getThirdSlot() {
        return (String) getValue(KEY_THIRD_SLOT, "");
    }

    /**
     * A value of any other type, including null, adds nothing to the editor, so apply() commits no
     * change.
     */
    private void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set) value);
        }
        editor.apply();
    }

    public void setFirstRun(boolean isFirstRun) {
        putValue(KEY_FIRST_RUN, isFirstRun);
    }

    // Appends to the stored log, keeping only its last MAX_LOG_LENGTH characters.
    public void appendLog(String newLog) {
        String currentLog = getLog();
        String combined = currentLog + newLog;

        // Example: a 480-character log plus 40 new characters makes 520, so substring(20) keeps
        // the last 500.
        if (combined.length() > MAX_LOG_LENGTH) {
            combined = combined.substring(combined.length() - MAX_LOG_LENGTH);
        }

        saveLog(combined);
    }

    public String getSecondSlot() {
        return (String) getValue(KEY_SECOND_SLOT, "");
    }

    public String getLog() {
        return (String) getValue(KEY_LOG, "");
    }

    /**
     * The default's type chooses the getter, so it must be non-null and match what is stored; a
     * null or unsupported default returns null, and SharedPreferences throws ClassCastException
     * when the stored type differs.
     */
    private Object getValue(String key, Object defaultValue) {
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
        return null;
    }
}
