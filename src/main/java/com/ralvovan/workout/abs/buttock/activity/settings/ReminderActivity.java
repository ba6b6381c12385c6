/*
 * Runs a reminder screen: a list of saved reminders plus a time picker made of an hour wheel and a
 * five-minute-step minute wheel, both held in a ViewSwitcher. Setup builds both wheels and the
 * list. Clicks then move from the list to the picker, which opens only when notifications are
 * enabled, and confirming stores an alarm, schedules it daily and returns to the list. The wheel
 * listeners write mHour and mMinute, which addAlarm and startAlarm read later. The class also
 * carries standalone routines for letter-case permutations, rotated-digit counting, repeated
 * ten-base DNA sequences and a no-two-adjacent maximum sum, plus a lazily built view cache.
 */
package com.ralvovan.workout.abs.buttock.activity.settings;

import app.util.AlarmScheduler;
import app.util.CalendarUtil;
import app.util.CasePermutations;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.DeviceEnvironment;
import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import util.Nullable;
import util.ReminderAdapter;
import app.util.PermissionDialog;
import app.util.KotlinStrings;
import app.util.ViewNotFoundException;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.AlarmInfo;
import com.ralvovan.workout.abs.buttock.view.MediumEditText;
import com.ralvovan.workout.abs.buttock.view.wheelview.ArrayWheelAdapter;
import com.ralvovan.workout.abs.buttock.view.wheelview.OnItemSelectedListener;
import com.ralvovan.workout.abs.buttock.view.wheelview.WheelView;

import common.base.BaseActivity;
import common.base.Logger;
import common.view.MediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/settings/ReminderActivity;", "Lcommon/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "VIEW_MAIN", "", "VIEW_TIME", "mHour", "mMinute", "addAlarm", "", "backtrack", "arr", "", "res", "", "", "cur", "i", "findRepeatedDnaSequences", "s", "findRepeatedDnaSequences2", "Ljava/util/ArrayList;", "initTimeView", "letterCasePermutation", "S", "letterCasePermutation2", "onClick", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "rob", "nums", "", "rotatedDigits", "N", "setListView", "showPermissionDialog", "startAlarm", "switch2Main", "switch2Time", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ReminderActivity extends BaseActivity implements View.OnClickListener {
    // Maps a view id to the View found for it; created on first lookup and emptied by
    // _$_clearFindViewByIdCache.
    private HashMap viewCache;
    public static final Companion Companion = new Companion(null);
    // Child index of the list page inside the ViewSwitcher; left at the default 0, while
    // timeViewIndex picks child 1, the time picker.
    private int mainViewIndex;
    // Chosen hour (0–23) and minute; addAlarm reads these starting values unless a wheel selection
    // callback has overwritten them.
    private int mHour = 12;
    private int mMinute = 30;
    private final int timeViewIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        CasePermutations.INSTANCE.applyWindowStyle(this, false);
        // The layout must be set before initTimeView and setListView, since both look up views
        // from it and the wheel setup throws when a wheel is not found.
        setContentView(R.layout.activity_reminder);
        initTimeView();
        setListView();
    }

    // Gives the reminder list a LinearLayoutManager and a ReminderAdapter built around the same
    // RecyclerView; addAlarm later replaces the adapter the same way to show a newly stored alarm.
    private final void setListView() {
        RecyclerView reminderListView = (RecyclerView) _$_findCachedViewById(R.id.reminderListView);
        Intrinsics.checkExpressionValueIsNotNull(reminderListView, CipherUtil.decrypt(""));
        reminderListView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView reminderListView2 = (RecyclerView) _$_findCachedViewById(R.id.reminderListView);
        Intrinsics.checkExpressionValueIsNotNull(reminderListView2, CipherUtil.decrypt(""));
        RecyclerView reminderListView3 = (RecyclerView) _$_findCachedViewById(R.id.reminderListView);
        Intrinsics.checkExpressionValueIsNotNull(reminderListView3, CipherUtil.decrypt(""));
        reminderListView2.setAdapter(new ReminderAdapter(reminderListView3));
    }

    // Fills the hour wheel with 24 two-digit labels and the minute wheel with 12 labels in
    // five-minute steps, and wires each wheel's selection back to mHour or mMinute. The hour wheel
    // is checked first, so a missing hour wheel throws before the minute wheel is looked up.
    private final void initTimeView() {
        View hourView = findViewById(R.id.wheelview_hour);
        if (hourView != null) {
            final WheelView hourWheel = (WheelView) hourView;
            hourWheel.setTextSize(42.0f);
            findRepeatedDnaSequences(CipherUtil.decrypt(""));
            hourWheel.setTextXOffset(0);
            hourWheel.setTextColorCenter(Color.parseColor(CipherUtil.decrypt("")));
            hourWheel.setTextColorOut(Color.parseColor(CipherUtil.decrypt("")));
            hourWheel.setDividerColor(Color.parseColor(CipherUtil.decrypt("")));
            final ArrayList hours = new ArrayList();
            // Labels 0 to 9 get a leading zero, so the list reads 00 through 23 and each index
            // equals its hour.
            for (int i = 0; i <= 23; i++) {
                if (i < 10) {
                    hours.add("0" + i);
                } else {
                    hours.add(String.valueOf(i));
                }
            }
            hourWheel.setAdapter(new ArrayWheelAdapter(hours));
            hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override // com.ralvovan.workout.abs.buttock.view.wheelview.OnItemSelectedListener
                public void onItemSelected(int index) {
                    // Parses the label back to a number, so index 7 gives "07" and sets mHour to
                    // 7.
                    ReminderActivity.this.mHour = Integer.parseInt((String) hours.get(index));
                }
            });
            View minuteView = findViewById(R.id.wheelview_minute);
            if (minuteView != null) {
                final WheelView minuteWheel = (WheelView) minuteView;
                minuteWheel.setTextSize(42.0f);
                minuteWheel.setTextXOffset(0);
                minuteWheel.setTextColorCenter(Color.parseColor(CipherUtil.decrypt("")));
                minuteWheel.setTextColorOut(Color.parseColor(CipherUtil.decrypt("")));
                minuteWheel.setDividerColor(Color.parseColor(CipherUtil.decrypt("")));
                final ArrayList minutes = new ArrayList();
                // minutes in steps of five
                for (int step = 0; step <= 11; step++) {
                    // step runs 0 to 11, giving minutes 0, 5, ... 55; index 3 on this wheel means
                    // 15 minutes.
                    int minute = step * 5;
                    if (minute < 10) {
                        minutes.add(CipherUtil.decrypt("") + minute);
                    } else {
                        minutes.add(String.valueOf(minute));
                    }
                }
                minuteWheel.setAdapter(new ArrayWheelAdapter(minutes));
                minuteWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override // com.ralvovan.workout.abs.buttock.view.wheelview.OnItemSelectedListener
                    public void onItemSelected(int index) {
                        // Parses the selected label back to an int, so a minute set by this wheel
                        // is always a multiple of five.
                        ReminderActivity.this.mMinute = Integer.parseInt((String) minutes.get(index));
                    }
                });
                // Returns early on success; the two throws below are reached only when the minute
                // or hour wheel view is missing.
                return;
            }
            throw new ViewNotFoundException(CipherUtil.decrypt(""));
        }
        throw new ViewNotFoundException(CipherUtil.decrypt(""));
    }

    // Opens the time picker only when notifications are enabled; otherwise the permission dialog
    // is shown and the list page stays visible.
    private final void switch2Time() {
        if (!DeviceEnvironment.areNotificationsEnabled()) {
            showPermissionDialog();
            return;
        }
        ViewSwitcher viewSwitcher = (ViewSwitcher) _$_findCachedViewById(R.id.viewSwitcher);
        Intrinsics.checkExpressionValueIsNotNull(viewSwitcher, CipherUtil.decrypt(""));
        viewSwitcher.setDisplayedChild(this.timeViewIndex);
    }

    // Returns the switcher to the list page after an alarm has been added.
    private final void switch2Main() {
        ViewSwitcher viewSwitcher = (ViewSwitcher) _$_findCachedViewById(R.id.viewSwitcher);
        Intrinsics.checkExpressionValueIsNotNull(viewSwitcher, CipherUtil.decrypt(""));
        viewSwitcher.setDisplayedChild(this.mainViewIndex);
        findRepeatedDnaSequences(CipherUtil.decrypt(""));
    }

    private final void showPermissionDialog() {
        new PermissionDialog(this).show();
    }

    // Asks CalendarUtil for the milliseconds until the next mHour:mMinute, logs that delay and
    // hands it to AlarmScheduler for a daily repeat. It must run after the wheels have set the
    // hour and minute to be used.
    private final void startAlarm() {
        long millisUntil = CalendarUtil.INSTANCE.getMillisUntil(this.mHour, this.mMinute);
        Logger.INSTANCE.log(CipherUtil.decrypt(""), String.valueOf(millisUntil));
        AlarmScheduler.scheduleDaily(this, millisUntil);
        findRepeatedDnaSequences(CipherUtil.decrypt(""));
    }

    @NotNull
    public final ArrayList<String> letterCasePermutation(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.decrypt(""));
        ArrayList<String> arrayList = new ArrayList<>();
        char[] charArray = str.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(charArray, CipherUtil.decrypt(""));
        backtrack(charArray, arrayList, new char[str.length()], 0);
        findRepeatedDnaSequences(CipherUtil.decrypt(""));
        return arrayList;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, CipherUtil.decrypt(""));
        // Routes clicks by comparing the clicked view with cached views: the add row opens the
        // picker, the confirm button adds an alarm and the back button closes the screen. Any
        // other view is ignored.
        if (Intrinsics.areEqual(view, (RelativeLayout) _$_findCachedViewById(R.id.addRoot))) {
            switch2Time();
        } else if (Intrinsics.areEqual(view, (MediumTextView) _$_findCachedViewById(R.id.verifyBtn))) {
            addAlarm();
        } else if (Intrinsics.areEqual(view, _$_findCachedViewById(R.id.backBtn))) {
            finish();
        }
    }

    // Order matters: the alarm is stored before the list adapter is rebuilt, so the new entry
    // appears. It is then scheduled from the same mHour and mMinute, and only after that is the
    // picker closed and the note field cleared.
    private final void addAlarm() {
        AppCompatEditText appCompatEditText = (MediumEditText) _$_findCachedViewById(R.id.tips);
        Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, CipherUtil.decrypt(""));
        String text = String.valueOf(appCompatEditText.getText());
        if (text == null) {
            throw new ViewNotFoundException(CipherUtil.decrypt(""));
        }
        // Surrounding whitespace is trimmed; a note that is empty after trimming is replaced with
        // a default text.
        String note = KotlinStrings.trim(text).toString();
        if (TextUtils.isEmpty(note)) {
            note = CipherUtil.decrypt("");
        }
        AlarmInfo alarmInfo = new AlarmInfo(this.mHour, this.mMinute, true, note);
        SettingsStore.instance.addAlarm(alarmInfo);
        RecyclerView reminderListView = (RecyclerView) _$_findCachedViewById(R.id.reminderListView);
        Intrinsics.checkExpressionValueIsNotNull(reminderListView, CipherUtil.decrypt(""));
        RecyclerView reminderListView2 = (RecyclerView) _$_findCachedViewById(R.id.reminderListView);
        Intrinsics.checkExpressionValueIsNotNull(reminderListView2, CipherUtil.decrypt(""));
        reminderListView.setAdapter(new ReminderAdapter(reminderListView2));
        startAlarm();
        switch2Main();
        ((MediumEditText) _$_findCachedViewById(R.id.tips)).setText("");
    }

    // Fills current one position per call. A digit is copied as is, while any other character
    // branches twice, lower case then upper case, overwriting current[index] between the branches.
    // At index == source.length the filled buffer is copied into a new String, so later overwrites
    // do not change entries already added. With k non-digit characters the list gains 2^k entries.
    private final void backtrack(final char[] source, final List<String> list, final char[] current, final int index) {
        if (index == source.length) {
            StringBuilder append = new StringBuilder().append("");
            list.add(append.append(new String(current)).toString());
        } else if (Character.isDigit(source[index])) {
            current[index] = source[index];
            backtrack(source, list, current, index + 1);
        } else {
            current[index] = Character.toLowerCase(source[index]);
            int next = index + 1;
            backtrack(source, list, current, next);
            current[index] = Character.toUpperCase(source[index]);
            backtrack(source, list, current, next);
        }
    }

    // Counts the numbers from 1 to n that contain no 3, 4 or 7 and at least one of 2, 5, 6 or 9.
    // For n = 10 those are 2, 5, 6 and 9, so the count is 4. Any n below 1 gives 0.
    public final int rotatedDigits(int n) {
        int count = 0;
        if (1 <= n) {
            int number = 1;
            while (true) {
                int rest = number;
                boolean changes = false;
                // a number counts if it has no 3, 4 or 7 and at least one of 2, 5, 6 or 9
                for (; rest > 0; rest /= 10) {
                    int digit = rest % 10;
                    if (digit == 3 || digit == 4 || digit == 7) {
                        break;
                    }
                    if (digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                        changes = true;
                    }
                }
                // rest is 0 only when the digit loop ran to the end; a break on 3, 4 or 7 leaves
                // rest above 0, so that number is rejected.
                if (rest == 0 && changes) {
                    count++;
                }
                if (number == n) {
                    break;
                }
                number++;
            }
        }
        letterCasePermutation(String.valueOf(n));
        letterCasePermutation2(String.valueOf(n));
        return count;
    }

    @NotNull
    public final ArrayList<String> findRepeatedDnaSequences2(@Nullable String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (str != null && str.length() >= 10) {
            HashMap hashMap = new HashMap();
            hashMap.put('A', 0);
            hashMap.put('C', 1);
            hashMap.put('G', 2);
            hashMap.put('T', 3);
            HashSet added = new HashSet();
            HashSet seen = new HashSet();
            int length = str.length();
            // two bits per base; the low 20 bits hold the last ten bases
            int hash = 0;
            for (int pos = 0; pos < length; pos++) {
                if (hashMap.get(Character.valueOf(str.charAt(pos))) == null) {
                    return new ArrayList<>();
                }
                // Each base adds two bits. Older bases move past bit 20 and are dropped by the
                // mask below, so int overflow of hash does not affect the key.
                hash = hash << 2;
                Object code = hashMap.get(Character.valueOf(str.charAt(pos)));
                if (code == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(code, CipherUtil.decrypt(""));
                hash += ((Number) code).intValue();
                if (pos >= 9) {
                    // 1048575 is 2^20 − 1, which keeps the last ten bases. For "AAAAAAAAAAA" the
                    // key is 0 at pos 9 and again at pos 10, so substring(1, 11) is added once.
                    int key = hash & 1048575;
                    // seen holds every window key met so far and added holds the keys already
                    // reported, so a third occurrence adds nothing.
                    if (seen.contains(Integer.valueOf(key)) && !added.contains(Integer.valueOf(key))) {
                        StringBuilder append = new StringBuilder().append("");
                        int start = pos - 9;
                        String substring = str.substring(start, pos + 1);
                        Intrinsics.checkExpressionValueIsNotNull(substring, CipherUtil.decrypt(""));
                        arrayList.add(append.append(substring).toString());
                        added.add(Integer.valueOf(key));
                    }
                    seen.add(Integer.valueOf(key));
                }
            }
        }
        return arrayList;
    }

    // Checks that str is non-null, runs the DNA scan on it and rob on a fixed array, and returns
    // neither result.
    public final void findRepeatedDnaSequences(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.decrypt(""));
        findRepeatedDnaSequences2(str);
        rob(1, 2, 3, 4, 5, 6, 12);
    }

    @NotNull
    public final ArrayList<String> letterCasePermutation2(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.decrypt(""));
        ArrayList<String> arrayList = new ArrayList<>();
        findRepeatedDnaSequences(CipherUtil.decrypt(""));
        char[] charArray = str.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(charArray, CipherUtil.decrypt(""));
        char[] current = new char[charArray.length];
        int mask = 0;
        int letterCount = 0;
        ArrayList letterPositions = new ArrayList();
        int length = charArray.length;
        for (int pos = 0; pos < length; pos++) {
            if (Character.isLetter(charArray[pos])) {
                letterCount++;
                letterPositions.add(Integer.valueOf(pos));
            } else {
                current[pos] = charArray[pos];
            }
        }
        // each bit of the mask picks upper or lower case for one letter
        int combinations = 1 << letterCount;
        // All 2^letterCount masks are visited; an input with no letters yields one string, a copy
        // of the input.
        while (mask < combinations) {
            for (int bit = 0; bit < letterCount; bit++) {
                int flag = 1 << bit;
                Object entry = letterPositions.get(bit);
                Intrinsics.checkExpressionValueIsNotNull(entry, CipherUtil.decrypt(""));
                int index = ((Number) entry).intValue();
                if ((flag & mask) > 0) {
                    current[index] = Character.toUpperCase(charArray[index]);
                } else {
                    current[index] = Character.toLowerCase(charArray[index]);
                }
            }
            arrayList.add(new String(current));
            mask++;
        }
        return arrayList;
    }

    // Returns the largest sum of elements with no two neighbours both taken; best[i] holds that
    // answer for nums[0..i]. For 1, 2, 3, 4, 5, 6, 12, best becomes 1, 2, 4, 6, 9, 12, 21, so the
    // result is 21.
    public final int rob(@NotNull int... nums) {
        Intrinsics.checkParameterIsNotNull(nums, CipherUtil.decrypt(""));
        if (nums.length == 0) {
            return 0;
        }
        if (nums.length == 1) {
            return nums[0];
        }
        int[] best = new int[nums.length];
        best[0] = nums[0];
        best[1] = Math.max(nums[0], nums[1]);
        int length = nums.length;
        for (int i = 2; i < length; i++) {
            best[i] = Math.max(best[i - 2] + nums[i], best[i - 1]);
        }
        return best[nums.length - 1];
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Launches this screen. With FLAG_ACTIVITY_CLEAR_TOP, if the screen is already in the
         * task, the activities above it are closed.
         */
        public final void start(@NotNull Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, CipherUtil.decrypt(""));
            Intent intent = new Intent(activity, ReminderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // common.base.BaseActivity
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override // common.base.BaseActivity
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
