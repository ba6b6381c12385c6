/*
 * Holds one session's start and end times, UUID, interruption count, last resume time and
 * SessionLogger, and saves or restores them in the app's default SharedPreferences under four
 * fixed keys. writeSessionToDisk stores the fields and asks the logger to write itself;
 * loadFromDisk rebuilds an instance from those keys; clearSavedSessionFromDisk removes the keys
 * and the logger's saved data.
 */
package app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

import java.util.UUID;

class SessionInfo {

    private static final String SESSION_START_TIME_KEY = "com.facebook.appevents.SessionInfo.sessionStartTime";
    private static final String SESSION_END_TIME_KEY = "com.facebook.appevents.SessionInfo.sessionEndTime";
    private static final String SESSION_ID_KEY = "com.facebook.appevents.SessionInfo.sessionId";
    private static final String INTERRUPTION_COUNT_KEY = "com.facebook.appevents.SessionInfo.interruptionCount";
    /**
     * Set only by loadFromDisk here; while it is null, getElapsedTimeSinceResume returns 0.
     */
    private Long lastResumeTime;
    private int interruptionCount;
    private Long sessionEndTime;
    private Long sessionStartTime;
    private UUID sessionId;
    private SessionLogger sessionLogger;

    /**
     * Gives the session a fresh random UUID.
     */
    public SessionInfo(Long sessionStartTime, Long sessionEndTime) {
        this(sessionStartTime, sessionEndTime, UUID.randomUUID());
    }

    public static void clearSavedSessionFromDisk() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.remove(SESSION_START_TIME_KEY);
        edit.remove(SESSION_END_TIME_KEY);
        edit.remove(INTERRUPTION_COUNT_KEY);
        edit.remove(SESSION_ID_KEY);
        // apply updates the in-memory preferences at once and writes the file in the background.
        edit.apply();
        SessionLogger.clearFromDisk();
    }

    public static SessionInfo loadFromDisk() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
        long startTime = defaultSharedPreferences.getLong(SESSION_START_TIME_KEY, 0);
        long endTime = defaultSharedPreferences.getLong(SESSION_END_TIME_KEY, 0);
        String id = defaultSharedPreferences.getString(SESSION_ID_KEY, null);
        // A stored 0 counts as missing, so a session with a start or end time of 0 is never
        // restored.
        if (startTime == 0 || endTime == 0 || id == null) {
            return null;
        }
        SessionInfo sessionInfo = new SessionInfo(Long.valueOf(startTime), Long.valueOf(endTime));
        sessionInfo.interruptionCount = defaultSharedPreferences.getInt(INTERRUPTION_COUNT_KEY, 0);
        sessionInfo.sessionLogger = SessionLogger.loadFromDisk();
        // The resume clock restarts at load time rather than at any saved moment.
        sessionInfo.lastResumeTime = Long.valueOf(System.currentTimeMillis());
        // Replaces the random id from the two-argument constructor with the saved one; a malformed
        // string makes UUID.fromString throw IllegalArgumentException.
        sessionInfo.sessionId = UUID.fromString(id);
        return sessionInfo;
    }

    public void setSessionEndTime(Long sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public int getInterruptionCount() {
        return this.interruptionCount;
    }

    public Long getSessionEndTime() {
        return this.sessionEndTime;
    }

    public UUID getSessionId() {
        return this.sessionId;
    }

    /**
     * 0 when either bound is unset; start 1000 and end 4000 give 3000.
     */
    public long getSessionLength() {
        if (this.sessionStartTime == null || this.sessionEndTime == null) {
            return 0;
        }
        return this.sessionEndTime.longValue() - this.sessionStartTime.longValue();
    }

    public Long getSessionStartTime() {
        return this.sessionStartTime;
    }

    public SessionLogger getSessionLogger() {
        return this.sessionLogger;
    }

    public void incrementInterruptionCount() {
        this.interruptionCount++;
    }

    /**
     * Start time, end time and id must be non-null, since longValue() and toString() are called on
     * them directly.
     */
    public void writeSessionToDisk() {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).edit();
        edit.putLong(SESSION_START_TIME_KEY, this.sessionStartTime.longValue());
        edit.putLong(SESSION_END_TIME_KEY, this.sessionEndTime.longValue());
        edit.putInt(INTERRUPTION_COUNT_KEY, this.interruptionCount);
        edit.putString(SESSION_ID_KEY, this.sessionId.toString());
        edit.apply();
        // The logger is optional; without one only the four keys are written.
        if (this.sessionLogger != null) {
            this.sessionLogger.writeToDisk();
        }
    }

    public SessionInfo(Long sessionStartTime, Long sessionEndTime, UUID sessionId) {
        this.sessionStartTime = sessionStartTime;
        this.sessionEndTime = sessionEndTime;
        this.sessionId = sessionId;
    }

    public long getElapsedTimeSinceResume() {
        return this.lastResumeTime == null ? 0 : System.currentTimeMillis() - this.lastResumeTime.longValue();
    }

    public void setSessionLogger(SessionLogger logger) {
        this.sessionLogger = logger;
    }
}
