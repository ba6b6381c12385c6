/*
 * Persists settings, counters, dates, alarms and a user profile in one private SharedPreferences
 * file, reached through a single shared instance. Each public getter and setter goes through
 * getPreference or putPreference, which choose the typed SharedPreferences call from the runtime
 * type of the default or new value. initPreferences must run before any of them, because both
 * helpers throw while the preferences handle is still null. Structured values are stored as text:
 * the profile as JSON, alarms as a string set of JSON entries matched by hour and minute, day
 * flags as a separated list of booleans, and dates and enum levels as strings. Three standalone
 * algorithms (repeated ten-letter sequences, maximum non-adjacent sum and segment chaining) read
 * and write no preferences.
 */
package com.ralvovan.workout.abs.buttock.app;

import app.util.JsonEncoder;
import app.util.NonNull;
import app.util.NullResultException;
import app.util.Nullable;
import app.util.CalendarUtil;
import app.util.Preconditions;
import app.util.KotlinStrings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no per-instance state: every key name and the preferences handle are static, so all three
 * public references share the same storage.
 */
public final class SettingsStore {

    /**
     * instance, INSTANCE and Companion are all set to the one object the static initializer
     * creates.
     */
    public static final SettingsStore instance;
    public static final SettingsStore INSTANCE;
    public static final SettingsStore Companion;
    /**
     * Key names for each stored setting, assigned in the static initializer; a getter and its
     * matching setter must use the same field so they address the same entry.
     */
    private static String calendarDate;
    private static String completedCount;
    private static String currentDate;
    private static String dayFlags;
    private static String dayIndex;
    private static String dayPrefix;
    private static String notifyEnabled;
    /**
     * Null until initPreferences runs; every read and write checks it and throws through
     * Preconditions.throwNpe when it is still missing.
     */
    private static SharedPreferences preferences;
    private static String progressIndex;
    private static String soundEnabled;
    private static String todayDuration;
    private static String trainLevel;
    private static String trainPart;
    private static String totalDuration;
    private static String userProfile;
    private static String alarmSet;

    /**
     * Private so that the static initializer's object is the only one.
     */
    private SettingsStore() {
    }

    /**
     * Stores the profile as JSON text under the profile key; getUserInfo decodes it back with the
     * same JsonEncoder type.
     */
    public final void saveUserInfo(@NonNull com.ralvovan.workout.abs.buttock.model.UserInfo userInfo) {
        Preconditions.checkParameterIsNotNull(userInfo, CipherUtil.encrypt(""));
        String encode = new JsonEncoder().encode(userInfo);
        String userProfile = SettingsStore.userProfile;
        Preconditions.checkNotNull(encode, CipherUtil.encrypt(""));
        putPreference(userProfile, encode);
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
    }

    /**
     * Alarms are matched by hour and minute only, so this drops every stored alarm at that time
     * whatever its on flag or tips, and keeps the rest.
     */
    public final void removeAlarm(@NonNull com.ralvovan.workout.abs.buttock.model.AlarmInfo anInfo) {
        Preconditions.checkParameterIsNotNull(anInfo, CipherUtil.encrypt(""));
        java.util.ArrayList<com.ralvovan.workout.abs.buttock.model.AlarmInfo> alarms = getAlarms();
        java.util.HashSet hashSet = new java.util.HashSet();
        java.util.Iterator<com.ralvovan.workout.abs.buttock.model.AlarmInfo> itr = alarms.iterator();
        for (; itr.hasNext(); ) {
            com.ralvovan.workout.abs.buttock.model.AlarmInfo next = itr.next();
            // Survivors are re-encoded into a fresh set rather than edited in place; the whole set
            // then replaces the stored one.
            if (!(next.getHour() == anInfo.getHour() && next.getMinute() == anInfo.getMinute())) {
                hashSet.add(new JsonEncoder().encode(next));
            }
        }
        // Removing a time that is not stored still rewrites the set, with the same entries as
        // before.
        putPreference(alarmSet, hashSet);
    }

    /**
     * Defaults to 0 when nothing has been stored; setDayIndex writes the same key.
     */
    public final int getDayIndex() {
        Object preference = getPreference(dayIndex, 0);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        return ((Integer) preference).intValue();
    }

    /**
     * Copies the on flag and tips from anInfo onto each stored alarm at the same hour and minute;
     * if none matches, the stored set is rewritten unchanged and nothing is added.
     */
    public final void updateAlarm(@NonNull com.ralvovan.workout.abs.buttock.model.AlarmInfo anInfo) {
        Preconditions.checkParameterIsNotNull(anInfo, CipherUtil.encrypt(""));
        java.util.ArrayList<com.ralvovan.workout.abs.buttock.model.AlarmInfo> alarms = getAlarms();
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        java.util.HashSet hashSet = new java.util.HashSet();
        java.util.Iterator<com.ralvovan.workout.abs.buttock.model.AlarmInfo> itr = alarms.iterator();
        for (; itr.hasNext(); ) {
            com.ralvovan.workout.abs.buttock.model.AlarmInfo next = itr.next();
            if (next.getHour() == anInfo.getHour() && next.getMinute() == anInfo.getMinute()) {
                next.setOn(anInfo.getOn());
                next.setTips(anInfo.getTips());
            }
            hashSet.add(new JsonEncoder().encode(next));
        }
        putPreference(alarmSet, hashSet);
    }

    /**
     * Both switches (notifications here, sound below) default to true until a setter stores false.
     */
    public final boolean isNotifyEnabled() {
        Object preference = getPreference(notifyEnabled, true);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        return ((Boolean) preference).booleanValue();
    }

    /**
     * Falls back to today's formatted date when no date was saved, so a fresh install reads as
     * today; the text is handed to CalendarInfo's string constructor.
     */
    @NonNull
    public final com.ralvovan.workout.abs.buttock.model.CalendarInfo getCurrentDate() {
        Object preference = getPreference(currentDate, CalendarUtil.INSTANCE.getToday().format());
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        return new com.ralvovan.workout.abs.buttock.model.CalendarInfo((String) preference);
    }

    public final boolean isSoundEnabled() {
        Object preference = getPreference(soundEnabled, true);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        return ((Boolean) preference).booleanValue();
    }

    /**
     * Starts at 0 and is raised by one per incrementCompletedCount call.
     */
    public final int getCompletedCount() {
        Object preference = getPreference(completedCount, 0);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        return ((Integer) preference).intValue();
    }

    /**
     * Both duration getters default to 0L, so the stored entries must be written as long values;
     * getLong throws ClassCastException on an entry stored as another type.
     */
    public final long getTotalDuration() {
        Object preference = getPreference(totalDuration, 0L);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        return ((Long) preference).longValue();
    }

    public final long getTodayDuration() {
        Object preference = getPreference(todayDuration, 0L);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        return ((Long) preference).longValue();
    }

    /**
     * Reads the text written by saveDayFlags; an empty or missing entry gives a zero-length array
     * rather than null.
     */
    @NonNull
    public final boolean[] getDayFlags() {
        Object preference = getPreference(dayFlags, "");
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        String str = (String) preference;
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        if (TextUtils.isEmpty(str)) {
            return new boolean[0];
        }
        // Removes the last character of the stored text, which is where saveDayFlags leaves the
        // separator written after the final flag.
        int length = str.length() - 1;
        if (str == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        String substring = str.substring(0, length);
        Preconditions.checkNotNull(substring, CipherUtil.encrypt(""));
        List list = KotlinStrings.split(
                substring, new String[]{CipherUtil.encrypt("")}, false, 0, 6, null
        );
        // One array slot per split token; Boolean.valueOf gives true only for "true" in any letter
        // case, so any other token becomes false. For example, tokens "true" and "false" give
        // {true, false}.
        boolean[] zArr = new boolean[list.size()];
        int i = 0;
        for (String str2 : (List<String>) list) {
            Boolean bool = Boolean.valueOf(str2);
            Preconditions.checkNotNull(bool, CipherUtil.encrypt(""));
            zArr[i] = bool.booleanValue();
            i++;
        }

        return zArr;
    }

    /**
     * Defaults to the value of TrainLevel.Easy. The stored text goes to the enum's valueOf, which
     * throws IllegalArgumentException unless it equals a constant name, so setTrainLevel's
     * getValue() output must match those names.
     */
    @NonNull
    public final com.ralvovan.workout.abs.buttock.model.action.TrainLevel getTrainLevel() {
        Object preference = getPreference(trainLevel, com.ralvovan.workout.abs.buttock.model.action.TrainLevel.Easy.getValue());
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        return com.ralvovan.workout.abs.buttock.model.action.TrainLevel.valueOf(
                (String) preference
        );
    }

    /**
     * Writes today's formatted date to the same key getCurrentDate reads.
     */
    public final void saveCurrentDate() {
        com.ralvovan.workout.abs.buttock.model.CalendarInfo today = CalendarUtil.INSTANCE.getToday();
        putPreference(currentDate, today.format());
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
    }

    /**
     * With no stored profile, the default is the JSON of a freshly constructed UserInfo, so the
     * caller gets a new default profile decoded from that text instead of null.
     */
    @NonNull
    public final com.ralvovan.workout.abs.buttock.model.UserInfo getUserInfo() {
        JsonEncoder jsonEncoder = new JsonEncoder();
        String json = jsonEncoder.encode(new com.ralvovan.workout.abs.buttock.model.UserInfo());
        Preconditions.checkNotNull(json, CipherUtil.encrypt(""));
        Object preference = getPreference(userProfile, json);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        String stored = (String) preference;
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        com.ralvovan.workout.abs.buttock.model.UserInfo userInfo = jsonEncoder.decode(
                stored, com.ralvovan.workout.abs.buttock.model.UserInfo.class
        );
        Preconditions.checkNotNull(userInfo, CipherUtil.encrypt(""));
        return userInfo;
    }

    /**
     * Defaults to TrainPart.Hip's value and is resolved with valueOf in the same way as
     * getTrainLevel.
     */
    @NonNull
    public final com.ralvovan.workout.abs.buttock.model.action.TrainPart getTrainPart() {
        Object preference = getPreference(trainPart, com.ralvovan.workout.abs.buttock.model.action.TrainPart.Hip.getValue());
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        return com.ralvovan.workout.abs.buttock.model.action.TrainPart.valueOf(
                (String) preference
        );
    }

    /**
     * Defaults to 0; setProgressIndex writes the same key.
     */
    public final int getProgressIndex() {
        Object preference = getPreference(progressIndex, 0);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        return ((Integer) preference).intValue();
    }

    /**
     * Zeroes both the running total and today's duration; later add calls start counting from 0
     * again.
     */
    public final void resetDurations() {
        putPreference(totalDuration, 0L);
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        putPreference(todayDuration, 0L);
    }

    /**
     * Works as an upsert: stored alarms at the same hour and minute take anInfo's on flag and
     * tips, and anInfo is appended only when no stored time matched.
     */
    public final void addAlarm(@NonNull com.ralvovan.workout.abs.buttock.model.AlarmInfo anInfo) {
        Preconditions.checkParameterIsNotNull(anInfo, CipherUtil.encrypt(""));
        java.util.ArrayList<com.ralvovan.workout.abs.buttock.model.AlarmInfo> alarms = getAlarms();
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        java.util.HashSet hashSet = new java.util.HashSet();
        java.util.Iterator<com.ralvovan.workout.abs.buttock.model.AlarmInfo> itr = alarms.iterator();
        boolean exists = false;
        for (; itr.hasNext(); ) {
            com.ralvovan.workout.abs.buttock.model.AlarmInfo next = itr.next();
            if (next.getHour() == anInfo.getHour() && next.getMinute() == anInfo.getMinute()) {
                next.setOn(anInfo.getOn());
                next.setTips(anInfo.getTips());
                exists = true;
            }
            hashSet.add(new JsonEncoder().encode(next));
        }

        // Because the entries are kept in a set of JSON strings, an alarm whose encoding equals a
        // stored one does not create a second entry.
        if (!exists) {
            hashSet.add(new JsonEncoder().encode(anInfo));
        }
        putPreference(alarmSet, hashSet);
    }

    /**
     * Decodes each JSON string from the stored set into an AlarmInfo; the list follows the set's
     * iteration order, not time order.
     */
    @NonNull
    public final java.util.ArrayList<com.ralvovan.workout.abs.buttock.model.AlarmInfo> getAlarms() {
        // Writers always build a new HashSet instead of changing the one getStringSet returns,
        // which SharedPreferences does not allow callers to modify.
        Object preference = getPreference(alarmSet, new java.util.HashSet<String>());
        java.util.Set<String> set = (java.util.Set<String>) preference;
        // The empty-set default means this branch is reached only if getPreference returns null.
        if (set == null) {
            return new java.util.ArrayList<>();
        }
        java.util.ArrayList<com.ralvovan.workout.abs.buttock.model.AlarmInfo> arrayList = new java.util.ArrayList<>();
        JsonEncoder jsonEncoder = new JsonEncoder();
        for (String str : set) {
            arrayList.add(jsonEncoder.decode(str, com.ralvovan.workout.abs.buttock.model.AlarmInfo.class));
        }
        return arrayList;
    }

    public final void setProgressIndex(int index) {
        putPreference(progressIndex, index);
    }

    /**
     * Separate from getCurrentDate: a different key, also defaulting to today's formatted date.
     */
    @NonNull
    public final com.ralvovan.workout.abs.buttock.model.CalendarInfo getCalendarDate() {
        String str = (String) getPreference(calendarDate, CalendarUtil.INSTANCE.getToday().format());
        com.ralvovan.workout.abs.buttock.model.CalendarInfo.Companion companion = CalendarInfo.Companion;
        if (str == null) {
            Preconditions.throwNpe();
        }
        return new com.ralvovan.workout.abs.buttock.model.CalendarInfo(str);
    }

    public final void setDayIndex(int index) {
        putPreference(dayIndex, index);
    }

    /**
     * Each day has its own key: the day prefix followed by the decimal day number, so day 12 reads
     * prefix plus "12". It defaults to 0.
     */
    public final int getDayValue(int day) {
        Object preference = getPreference(new StringBuilder().append(dayPrefix).append(day).toString(), 0);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        return ((Integer) preference).intValue();
    }

    public final void setSoundEnabled(boolean enabled) {
        putPreference(soundEnabled, enabled);
    }

    /**
     * Writes the same per-day key that getDayValue reads.
     */
    public final void setDayValue(int day, int value) {
        StringBuilder append = new StringBuilder().append(dayPrefix).append(day);
        putPreference(append.toString(), value);
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
    }

    /**
     * Reads the stored total, adds duration and writes back the sum; a negative duration lowers
     * the total.
     */
    public final void addTotalDuration(long duration) {
        Object preference = getPreference(totalDuration, 0L);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        putPreference(totalDuration, ((Long) preference).longValue() + duration);
    }

    /**
     * Stores the part's getValue() text, which getTrainPart later passes to TrainPart.valueOf.
     */
    public final void setTrainPart(@NonNull com.ralvovan.workout.abs.buttock.model.action.TrainPart part) {
        Preconditions.checkParameterIsNotNull(part, CipherUtil.encrypt(""));
        putPreference(trainPart,part.getValue());
    }

    /**
     * Stores the level's getValue() text, which getTrainLevel later passes to TrainLevel.valueOf.
     */
    public final void setTrainLevel(@NonNull com.ralvovan.workout.abs.buttock.model.action.TrainLevel level) {
        Preconditions.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
        putPreference(trainLevel, level.getValue());
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
    }

    // Collects every 10-letter A/C/G/T sequence that occurs more than once, each only once.
    @NonNull
    public final java.util.ArrayList<String> findRepeats(@Nullable String str) {
        java.util.ArrayList<String> arrayList = new java.util.ArrayList<>();
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        // Null or fewer than ten characters cannot hold a repeat, so the result is an empty list.
        if (str == null || str.length() < 10) {
            return arrayList;
        }
        // Gives each letter a two-bit code from 0 to 3, so ten letters fit in 20 bits of an int.
        java.util.HashMap hashMap = new java.util.HashMap();
        hashMap.put(Character.valueOf('A'), 0);
        hashMap.put(Character.valueOf('C'), 1);
        hashMap.put(Character.valueOf('G'), 2);
        hashMap.put(Character.valueOf('T'), 3);
        // hashSet holds the codes already reported and hashSet2 holds every window code seen, so
        // each repeated sequence is added once however often it occurs.
        java.util.HashSet hashSet = new java.util.HashSet();
        java.util.HashSet hashSet2 = new java.util.HashSet();
        String str2 = str;
        int length = str2.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            // Any letter outside A, C, G and T, including lowercase, discards earlier finds and
            // returns an empty list.
            if (hashMap.get(Character.valueOf(str2.charAt(i2))) == null) {
                return new java.util.ArrayList<>();
            }
            // Shifts the running code left by two bits to make room for the next letter. Before
            // the mask applies the code holds at most nine letters (18 bits), so it cannot
            // overflow.
            int i3 = i << 2;

            Object obj = hashMap.get(Character.valueOf(str2.charAt(i2)));
            if (obj == null) {
                Preconditions.throwNpe();
            }
            Preconditions.checkNotNull(obj, CipherUtil.encrypt(""));
            int intValue = i3 + ((Number) obj).intValue();

            i = intValue;
            // From index 9 on, the window covers ten letters. For "AAAAAAAAAAA" (eleven A's),
            // index 9 records code 0 as seen, and index 10 finds code 0 again and reports
            // "AAAAAAAAAA" once.
            if (i2 >= 9) {
                // Keep only the last 10 letters, two bits each.
                i = 1048575 & intValue;
                if (hashSet2.contains(Integer.valueOf(i)) && !hashSet.contains(Integer.valueOf(i))) {
                    // The window ends at i2 and starts nine letters earlier, so substring(i2 - 9,
                    // i2 + 1) is exactly the ten letters that produced the code.
                    int i4 = i2 - 9;
                    int i5 = i2 + 1;
                    String substring = str2.substring(i4, i5);
                    Preconditions.checkNotNull(substring, CipherUtil.encrypt(""));
                    arrayList.add(substring);
                    hashSet.add(Integer.valueOf(i));
                }
                hashSet2.add(Integer.valueOf(i));
            }
        }

        return arrayList;
    }

    /**
     * Read-add-write like addTotalDuration, but on today's duration key.
     */
    public final void addTodayDuration(long duration) {
        Object preference = getPreference(todayDuration, 0L);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        putPreference(todayDuration, ((Long) preference).longValue() + duration);
    }

    /**
     * Reads the stored count, defaulting to 0, and writes it back increased by one.
     */
    public final void incrementCompletedCount() {
        Object preference = getPreference(completedCount, 0);
        if (preference == null) {
            throw new NullResultException(CipherUtil.encrypt(""));
        }
        putPreference(completedCount, ((Integer) preference).intValue() + 1);
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
    }

    /**
     * Runs findRepeats and maxNonAdjacentSum and ignores their results; no preference is read or
     * written.
     */
    public final void scanSequence(@NonNull String str)
    {
        Preconditions.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
        findRepeats(str);
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());

        maxNonAdjacentSum(1,2,3,4,5,6,12);
    }

    /**
     * Dynamic programming over a running best: iArr2[i] is the largest sum from elements 0..i with
     * no two chosen elements adjacent.
     */
    public final int maxNonAdjacentSum(@NonNull int... iArr) {
        Preconditions.checkParameterIsNotNull(iArr, CipherUtil.encrypt(""));
        // An empty array gives 0 and a single element gives that element, even if it is negative.
        if (iArr.length == 0) {
            return 0;
        }
        if (iArr.length == 1) {
            return iArr[0];
        }
        // With two or more elements at least one element is always chosen, so all-negative input
        // returns its largest value; for example {-3, -1} gives -1.
        int[] iArr2 = new int[iArr.length];
        iArr2[0] = iArr[0];
        iArr2[1] = Math.max(iArr[0], iArr[1]);
        int length = iArr.length;
        for (int i = 2; i < length; i++) {
            // Either take element i on top of the best result ending two back, or skip it and keep
            // the best result so far. For 1,2,3,4,5,6,12 the table runs 1, 2, 4, 6, 9, 12, 21, so
            // the result is 21.
            iArr2[i] = Math.max(iArr2[i - 2] + iArr[i], iArr2[i - 1]);
        }
        return iArr2[iArr.length - 1];
    }

    /**
     * Chooses the typed editor call from value's runtime type; a value of any other type, such as
     * a Double, writes nothing, though apply still runs.
     */
    private final void putPreference(String key, Object value) {
        SharedPreferences sharedPreferences = SettingsStore.preferences;
        // Writing before initPreferences fails here rather than silently dropping the value.
        if (sharedPreferences == null) {
            Preconditions.throwNpe();
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof java.util.Set) {
            edit.putStringSet(key, (java.util.Set) value);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getPreference already sees the new value.
        edit.apply();
    }

    /**
     * Builds a map from the first two characters of each entry to the list of its third
     * characters, then asks chainExists whether str can be reduced through those rules. Any entry
     * shorter than two characters makes the answer false.
     */
    public final boolean canChainSegments(@NonNull String str, @NonNull java.util.ArrayList<String> arrayList) {
        Preconditions.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
        Preconditions.checkParameterIsNotNull(arrayList, CipherUtil.encrypt(""));
        java.util.HashMap hashMap = new java.util.HashMap();
        java.util.Iterator<String> itr = arrayList.iterator();
        for (; itr.hasNext(); ) {
            String next = itr.next();
            if (next.length() < 2) {
                return false;
            }
            Preconditions.checkNotNull(next, CipherUtil.encrypt(""));
            if (next == null) {
                throw new NullResultException(CipherUtil.encrypt(""));
            }
            // Entries that share the same first two characters collect all their third characters
            // in one list, so a pair can have several possible results.
            String substring = next.substring(0, 2);
            Preconditions.checkNotNull(substring, CipherUtil.encrypt(""));
            Character valueOf = Character.valueOf(next.charAt(2));
            if (!hashMap.containsKey(substring)) {
                hashMap.put(substring, new ArrayList());
            }
            java.util.List list = (java.util.List) hashMap.get(substring);
            if (list == null) {
                return false;
            }
            list.add(valueOf);
        }
        // With no entries the map is empty: str of length 0 or 1 gives true, and anything longer
        // gives false at its first pair.
        return chainExists(str, hashMap);
    }

    /**
     * Treats str as one row and hashMap as rules: each adjacent pair must be a key, and every way
     * of picking one mapped character per pair forms a row one shorter. The method recurses until
     * a row of length 1 (true) or a dead end. For example, with the rule "AB"→C, "AB" gives row
     * "C" and returns true.
     */
    private final boolean chainExists(String str, java.util.HashMap<String, java.util.ArrayList<Character>> hashMap) {
        // A single character, or an empty string, counts as already reduced.
        if (str.length() <= 1) {
            return true;
        }
        java.util.ArrayList<java.util.ArrayList<Character>> arrayList = new java.util.ArrayList<>();
        int length = str.length();
        // Collects the choice lists for the pairs (0,1), (1,2) and so on, giving length − 1 lists
        // in order.
        for (int i = 1; i < length; i++) {
            int i2 = i - 1;
            int i3 = i + 1;
            if (str == null) {
                throw new NullResultException(CipherUtil.encrypt(""));
            }
            String substring = str.substring(i2, i3);
            Preconditions.checkNotNull(substring, CipherUtil.encrypt(""));
            // A pair with no rule means no row built from this one can continue.
            if (!hashMap.containsKey(substring)) {
                return false;
            }
            Object obj = hashMap.get(substring);
            if (obj == null) {
                throw new NullResultException(CipherUtil.encrypt(""));
            }
            arrayList.add((java.util.ArrayList) obj);
        }

        // All candidate next rows are built up front; their count is the product of the list
        // sizes, which can grow fast for long rows.
        java.util.ArrayList<String> arrayList2 = new java.util.ArrayList<>();
        expandCombinations(arrayList, arrayList2, 0, "");
        Iterator<String> itr = arrayList2.iterator();
        for (; itr.hasNext(); ) {
            String next = itr.next();
            Preconditions.checkNotNull(next, CipherUtil.encrypt(""));
            // Stops at the first candidate row that reduces fully; false only after every
            // candidate has failed.
            if (chainExists(next, hashMap)) {
                return true;
            }
        }
        return false;
    }

    // Appends every string formed by picking one character from each list in order.
    private final void expandCombinations(java.util.ArrayList<java.util.ArrayList<Character>> arrayList, java.util.List<String> list, int i, String str) {
        // Once every list has supplied a character, str is complete and is recorded. An empty
        // inner list yields no strings at all, and an empty outer list yields just the starting
        // string.
        if (i == arrayList.size()) {
            list.add(str);
            return;
        }
        Iterator itr = ((java.lang.Iterable) arrayList.get(i)).iterator();
        for (; itr.hasNext(); ) {
            Character ch = (Character) itr.next();
            expandCombinations(arrayList, list, i + 1, str + ch.charValue());
        }
    }

    /**
     * Writes each flag as "true" or "false" followed by the separator, including after the last
     * flag, which is why getDayFlags removes the final character before splitting.
     */
    public final void saveDayFlags(@NonNull boolean[] zArr) {
        Preconditions.checkParameterIsNotNull(zArr, CipherUtil.encrypt(""));
        StringBuilder sb = new StringBuilder();
        canChainSegments(CipherUtil.encrypt(""), new java.util.ArrayList());
        for (boolean z : zArr) {
            sb.append(z);
            sb.append(CipherUtil.encrypt(""));
        }

        String dayFlags2 = SettingsStore.dayFlags;
        String flags = sb.toString();
        Preconditions.checkNotNull(flags, CipherUtil.encrypt(""));
        // An empty array stores an empty string, which getDayFlags reads back as an empty array.
        putPreference(dayFlags2, flags);
    }

    public final void setNotifyEnabled(boolean enabled) {
        putPreference(notifyEnabled, enabled);
    }

    /**
     * Stores the formatted date that getCalendarDate later passes to CalendarInfo's string
     * constructor.
     */
    public final void setCalendarDate(@NonNull com.ralvovan.workout.abs.buttock.model.CalendarInfo calendarInfo) {
        Preconditions.checkParameterIsNotNull(calendarInfo, CipherUtil.encrypt(""));
        putPreference(calendarDate, calendarInfo.format());
    }

    /**
     * Must run before any getter or setter; it replaces the shared static handle, so every
     * reference to this object sees the same file.
     */
    public final void initPreferences(@NonNull Context context) {
        Preconditions.checkParameterIsNotNull(context, CipherUtil.encrypt(""));
        // MODE_PRIVATE limits the file to this application.
        SettingsStore.preferences = context.getSharedPreferences(CipherUtil.encrypt(""), Context.MODE_PRIVATE);
    }

    /**
     * The default's runtime type chooses which typed getter runs, so the stored entry must be of
     * the same type or SharedPreferences throws ClassCastException. The null fallback is reached
     * only for an unsupported default type, and the callers' null checks cover that case.
     */
    private final Object getPreference(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            SharedPreferences sharedPreferences = SettingsStore.preferences;
            if (sharedPreferences == null) {
                Preconditions.throwNpe();
            }
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            SharedPreferences sharedPreferences2 = SettingsStore.preferences;
            if (sharedPreferences2 == null) {
                Preconditions.throwNpe();
            }
            return Integer.valueOf(sharedPreferences2.getInt(key, ((Number) defaultValue).intValue()));
        } else if (defaultValue instanceof Float) {
            SharedPreferences sharedPreferences3 = SettingsStore.preferences;
            if (sharedPreferences3 == null) {
                Preconditions.throwNpe();
            }
            return Float.valueOf(sharedPreferences3.getFloat(key, ((Number) defaultValue).floatValue()));
        } else if (defaultValue instanceof Long) {
            SharedPreferences sharedPreferences4 = SettingsStore.preferences;
            if (sharedPreferences4 == null) {
                Preconditions.throwNpe();
            }
            return Long.valueOf(sharedPreferences4.getLong(key, ((Number) defaultValue).longValue()));
        } else if (defaultValue instanceof Boolean) {
            SharedPreferences sharedPreferences5 = SettingsStore.preferences;
            if (sharedPreferences5 == null) {
                Preconditions.throwNpe();
            }
            return Boolean.valueOf(sharedPreferences5.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof java.util.Set) {
            SharedPreferences sharedPreferences6 = SettingsStore.preferences;
            if (sharedPreferences6 == null) {
                Preconditions.throwNpe();
            }
            return sharedPreferences6.getStringSet(key, (java.util.Set) defaultValue);
        } else {
            return null;
        }
    }

    static {
        // Fills every key field before the single instance is created, so all methods run with
        // their keys already set.
        notifyEnabled = CipherUtil.encrypt("");
        calendarDate = CipherUtil.encrypt("");
        dayFlags = CipherUtil.encrypt("");
        currentDate = CipherUtil.encrypt("");
        totalDuration = CipherUtil.encrypt("");
        todayDuration = CipherUtil.encrypt("");
        completedCount = CipherUtil.encrypt("");
        trainLevel = CipherUtil.encrypt("");
        trainPart = CipherUtil.encrypt("");
        soundEnabled = CipherUtil.encrypt("");
        progressIndex = CipherUtil.encrypt("");
        dayIndex = CipherUtil.encrypt("");
        dayPrefix = CipherUtil.encrypt("");
        alarmSet = CipherUtil.encrypt("");
        userProfile = CipherUtil.encrypt("");
        // instance, INSTANCE and Companion point to this one object; the constructor is private,
        // so no other object exists.
        instance = new SettingsStore();
        INSTANCE = instance;
        Companion = instance;

        notifyEnabled = CipherUtil.encrypt("");
        calendarDate = CipherUtil.encrypt("");
        dayFlags = CipherUtil.encrypt("");
        currentDate = CipherUtil.encrypt("");
        totalDuration = CipherUtil.encrypt("");
        todayDuration = CipherUtil.encrypt("");
        completedCount = CipherUtil.encrypt("");
        trainLevel = CipherUtil.encrypt("");
        trainPart = CipherUtil.encrypt("");
        soundEnabled = CipherUtil.encrypt("");
        progressIndex = CipherUtil.encrypt("");
        dayIndex = CipherUtil.encrypt("");
        dayPrefix = CipherUtil.encrypt("");
        alarmSet = CipherUtil.encrypt("");
        userProfile = CipherUtil.encrypt("");
    }
}
