/*
 * Runs the change-plan settings screen. onClick matches the tapped view against cached views and
 * sends it to handlers that reschedule, take today off, quit the plan or restart the guide. Most
 * of them read or write plan state through SettingsStore. Whether today falls inside the plan
 * comes from the day offset between the stored calendar start date and today, checked against the
 * day flags array from ActionResources. Dialog actions make their changes only in the confirm
 * callback and then leave through onBackPressed or finish. The class also holds string and array
 * routines (a pyramid search, address counting, pair sums, word reversal); the handlers call some
 * of them and discard the results.
 */
package com.ralvovan.workout.abs.buttock.activity.settings;

import app.util.CalendarUtil;
import app.util.CasePermutations;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.Intrinsics;
import app.util.LeaveDialog;
import app.util.ListUtils;
import app.util.Metadata;
import app.util.NotNull;
import app.util.Nullable;
import app.util.PauseResumeCallback;
import app.util.QuitPlanDialog;
import app.util.StringSplitter;
import app.util.ToastUtils;
import app.util.ViewNotFoundException;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.guide.GuideChhPartActivity;
import com.ralvovan.workout.abs.buttock.activity.guide.GuideChooTimesActivity;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/activity/settings/ChangePllActivity;", "Lcommon/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "arrayPairSum", "", "nums", "", "changeSchedule", "", "dfs", "", "bottom", "", "map", "Ljava/util/HashMap;", "Ljava/util/ArrayList;", "", "help", "list", "bottoms", "", "index", "s", "leavePlan", "moveToNum", "noPlan", "numUniqueEmails", "emails", "", "([Ljava/lang/String;)I", "onBackPressed", "onClick", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "pyramidTransition", "allowed", "resetTrainStatus", "reverseWords", "setTodayRest", "swap", "schar", "", "a", "b", "testGuide", "todayIsRest", "vacate", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ChangePllActivity extends BaseActivity implements View.OnClickListener {
    // Single holder for the static start helper.
    public static final Companion Companion = new Companion(null);
    // Created on first lookup; maps a view id, boxed as Integer, to the view found for it.
    private HashMap viewCache;

    // Returns the cached view for the id, or looks it up and stores it. A null lookup result is
    // stored too, but the next call treats it as a miss and looks it up again.
    @Override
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

    // Does nothing if no lookup has created the cache yet.
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // The checks run in order: progress index at 4 or more, then noPlan, then todayIsRest. The
    // first that holds shows its toast and no dialog opens. setTodayRest increments the progress
    // index and resetTrainStatus sets it back to zero. So with a progress index of 4 the dialog
    // stays closed until a reset.
    private final void vacate() {
        if (SettingsStore.INSTANCE.getProgressIndex() >= 4) {
            ToastUtils.showWithContext(this, CipherUtil.decode(""));
        } else if (noPlan()) {
            ToastUtils.showWithContext(this, CipherUtil.decode(""));
        } else if (todayIsRest()) {
            ToastUtils.showWithContext(this, CipherUtil.decode(""));
        } else {
            LeaveDialog leaveDialog = new LeaveDialog(this);
            leaveDialog.setCallBack(new LeaveDialog.CallBack() {
                @Override
                public void onConfirm() {
                    // Today is marked before leaving, because onBackPressed finishes this
                    // activity.
                    setTodayRest();
                    ChangePllActivity.this.onBackPressed();
                }

                @Override
                public void onCancel() {
                }
            });
            leaveDialog.show();
        }
    }

    // Opens the schedule guide and then finishes this screen, so going back from the guide does
    // not return here.
    private final void changeSchedule() {
        GuideChooTimesActivity.Companion.start(this);
        pyramidTransition(CipherUtil.decode(""), new ArrayList<String>());
        finish();
    }

    // Shows a toast and stops when today falls outside the plan's flag range. Otherwise the state
    // is reset only after the dialog is confirmed.
    private final void leavePlan() {
        if (todayIsRest()) {
            ToastUtils.show(CipherUtil.decode(""));
            return;
        }
        QuitPlanDialog quitPlanDialog = new QuitPlanDialog(this);
        quitPlanDialog.setCallback(new PauseResumeCallback() {
            @Override
            public void onConfirm() {
                resetTrainStatus();
                ChangePllActivity.this.onBackPressed();
            }

            @Override
            public void onCancel() {
            }
        });
        quitPlanDialog.show();
    }

    // Unlike leavePlan there is no todayIsRest check. After the reset it opens the part guide and
    // calls finish directly, which skips the ResetPartListActivity branch of onBackPressed.
    private final void testGuide() {
        QuitPlanDialog quitPlanDialog = new QuitPlanDialog(this);
        quitPlanDialog.setCallback(new PauseResumeCallback() {
            @Override
            public void onConfirm() {
                resetTrainStatus();
                GuideChhPartActivity.companion.start(ChangePllActivity.this);
                ChangePllActivity.this.finish();
            }

            @Override
            public void onCancel() {
            }
        });
        quitPlanDialog.show();
    }

    private final void resetTrainStatus() {
        try {
            // This runs before setCalendarDate below, so the offset uses the old start date.
            // Example: a start date 3 days ago gives an offset of 3, so setDayValue(4, 0) is
            // called.
            SettingsStore.INSTANCE.setDayValue(CalendarUtil.INSTANCE.daysBetween(SettingsStore.INSTANCE.getCalendarDate(), CalendarUtil.INSTANCE.getToday()) + 1, 0);
            SettingsStore.INSTANCE.setDayIndex(0);
            pyramidTransition(CipherUtil.decode(""), new ArrayList<String>());
            // Setting this to true makes a later onBackPressed open ResetPartListActivity. That is
            // the path a confirmed leavePlan takes.
            SettingsStore.INSTANCE.setSoundEnabled(true);
            SettingsStore.INSTANCE.setProgressIndex(0);
            SettingsStore.INSTANCE.resetDurations();
            SettingsStore.INSTANCE.saveUserInfo(ActionResources.INSTANCE.getUserInfo());
            ToastUtils.show(CipherUtil.decode(""));
            // Restarts the plan from today, so afterwards today's offset is 0.
            SettingsStore.INSTANCE.setCalendarDate(CalendarUtil.INSTANCE.getToday());
            SettingsStore.INSTANCE.setTrainPart(TrainPart.Hip);
            SettingsStore.INSTANCE.setTrainLevel(TrainLevel.Easy);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, so the outer throw is never
            // reached.
            throw sneakyThrow(thrown);
        }
    }

    // Marks today's slot in the day flags as off and counts one more rest, but only when today's
    // offset is a valid index. Example: start date 2 days ago with 7 flags clears index 2 and adds
    // one to the progress index. An offset of -1 or 7 changes nothing.
    private final void setTodayRest() {
        try {
            CalendarInfo today = CalendarUtil.INSTANCE.getToday();
            pyramidTransition(CipherUtil.decode(""), new ArrayList<String>());
            boolean[] dayFlags = ActionResources.INSTANCE.getDayFlags();
            int daysBetween = CalendarUtil.INSTANCE.daysBetween(SettingsStore.INSTANCE.getCalendarDate(), today);
            if (daysBetween >= 0 && daysBetween <= dayFlags.length - 1) {
                dayFlags[daysBetween] = false;
                SettingsStore.INSTANCE.saveDayFlags(dayFlags);
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                settingsStore.setProgressIndex(settingsStore.getProgressIndex() + 1);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Returns the result of isDateEnabled for today unchanged. vacate shows a toast when this is
    // true.
    private final boolean noPlan() {
        CalendarUtil calendarUtil = CalendarUtil.INSTANCE;
        return calendarUtil.isDateEnabled(calendarUtil.getToday());
    }

    // True exactly when setTodayRest would change nothing, that is when the offset is below 0 or
    // past the last flag index. With 7 flags, offsets -1 and 7 give true. An empty flags array
    // always gives true.
    private final boolean todayIsRest() {
        try {
            CalendarInfo today = CalendarUtil.INSTANCE.getToday();
            boolean[] dayFlags = ActionResources.INSTANCE.getDayFlags();
            int daysBetween = CalendarUtil.INSTANCE.daysBetween(SettingsStore.INSTANCE.getCalendarDate(), today);
            return daysBetween > dayFlags.length + (-1) || daysBetween < 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Calls four of the routines below and discards all of their results.
    public final void moveToNum() {
        numUniqueEmails(new String[]{CipherUtil.decode(""), CipherUtil.decode("")});
        pyramidTransition(CipherUtil.decode(""), new ArrayList<String>());
        arrayPairSum(new int[]{});
        reverseWords(CipherUtil.decode(""));
    }

    // Each rule maps its first two characters to a possible third character. Rules with the same
    // prefix add to one list, so "ABC" and "ABD" give "AB" → [C, D]. Any rule shorter than 2
    // characters returns false before the search runs. An empty rule list gives an empty map for
    // dfs.
    public final boolean pyramidTransition(@NotNull String str, @NotNull ArrayList<String> arrayList) {
        int i = 0;
        Intrinsics.checkNotNullParameter(str, CipherUtil.decode(""));
        Intrinsics.checkNotNullParameter(arrayList, CipherUtil.decode(""));
        HashMap hashMap = new HashMap();
        int size = arrayList.size();
        while (i < size) {
            String str2 = arrayList.get(i);
            i++;
            String str3 = str2;
            if (str3.length() < 2) {
                return false;
            }
            Intrinsics.checkNotNullExpressionValue(str3, CipherUtil.decode(""));
            if (str3 == null) {
                throw new ViewNotFoundException(CipherUtil.decode(""));
            }
            String substring = str3.substring(0, 2);
            Intrinsics.checkNotNullExpressionValue(substring, CipherUtil.decode(""));
            char charAt = str3.charAt(2);
            if (!hashMap.containsKey(substring)) {
                hashMap.put(substring, new ArrayList());
            }
            ArrayList arrayList2 = (ArrayList) hashMap.get(substring);
            if (arrayList2 == null) {
                return false;
            }
            arrayList2.add(Character.valueOf(charAt));
        }
        return dfs(str, hashMap);
    }

    // A row of length 1 or 0 counts as the top and returns true. For a row of n characters, each
    // of its n-1 adjacent pairs must have an entry in the map, or the call returns false. The
    // candidate lists are expanded into every possible row of n-1 characters, and each one is
    // searched in turn. The first success returns true. Example: "ABC" with "AB" → [D] and "BC" →
    // [E, F] tries "DE" and then "DF". The number of rows can grow exponentially with row length.
    private final boolean dfs(String str, HashMap<String, ArrayList<Character>> hashMap) {
        if (str.length() <= 1) {
            return true;
        }
        ArrayList arrayList = new ArrayList();
        int length = str.length();
        for (int i = 1; i < length; i++) {
            int i2 = i - 1;
            if (str == null) {
                throw new ViewNotFoundException(CipherUtil.decode(""));
            }
            String substring = str.substring(i2, i + 1);
            Intrinsics.checkNotNullExpressionValue(substring, CipherUtil.decode(""));
            if (!hashMap.containsKey(substring)) {
                return false;
            }
            Object obj = hashMap.get(substring);
            if (obj != null) {
                arrayList.add((ArrayList) obj);
            } else {
                throw new ViewNotFoundException(CipherUtil.decode(""));
            }
        }
        ArrayList<String> arrayList2 = new ArrayList();
        help(arrayList, arrayList2, 0, "");
        for (String str2 : arrayList2) {
            Intrinsics.checkNotNullExpressionValue(str2, CipherUtil.decode(""));
            if (dfs(str2, hashMap)) {
                return true;
            }
        }
        return false;
    }

    // Builds the cartesian product depth-first. i is the list being filled, and str is complete
    // once i reaches the number of lists. The first list's characters change slowest. If any list
    // is empty, no row is added, so dfs returns false for that level.
    private final void help(ArrayList<ArrayList<Character>> arrayList, List<String> list, int i, String str) {
        if (i == arrayList.size()) {
            list.add(str);
            return;
        }
        Iterator<Character> it = arrayList.get(i).iterator();
        while (it.hasNext()) {
            help(arrayList, list, i + 1, str + ((Character) it.next()));
        }
    }

    // Each entry is split into parts, and the first two parts are taken as the local name and the
    // domain. The local name has its dots removed and everything from its first '+' on dropped. It
    // is then joined to the domain with '@' in a set, so duplicates count once. Example: "a.b+x"
    // and "ab+y" with the same domain give one key with local part "ab", so the result is 1.
    public final int numUniqueEmails(@NotNull String[] strArr) {
        Intrinsics.checkNotNullParameter(strArr, CipherUtil.decode(""));
        HashSet hashSet = new HashSet();
        for (String str : strArr) {
            StringBuffer stringBuffer = new StringBuffer();
            String separator = CipherUtil.decode("");
            List<String> split = new StringSplitter(separator).split(str, 0);
            // Drop trailing empty parts
            Collection collection = null;
            if (!split.isEmpty()) {
                ListIterator<String> listIterator = split.listIterator(split.size());
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().length() != 0) {
                        // After previous(), nextIndex() is the index of the last non-empty part,
                        // so adding 1 gives how many parts to keep.
                        collection = ListUtils.subListFrom(split, listIterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            // Used when the split is empty or every part is empty.
            if (collection == null) {
                collection = ListUtils.emptyList();
            }
            String[] strArr2 = (String[]) collection.toArray(new String[0]);
            if (strArr2 != null) {
                String[] strArr3 = strArr2;
                String str2 = strArr3[0];
                String str3 = strArr3[1];
                if (str2 == null) {
                    throw new ViewNotFoundException(CipherUtil.decode(""));
                }
                char[] charArray = str2.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, CipherUtil.decode(""));
                int i = 0;
                // i goes from 0 to 1 at the first '+' and then stops any appending. A later '+' is
                // also dropped, since neither branch accepts it while i is 1. Dots are skipped in
                // every position.
                for (char c : charArray) {
                    if (c != '.') {
                        if (c == '+' && i < 1) {
                            i++;
                        } else if (i != 1) {
                            stringBuffer.append(c);
                        }
                    }
                }
                hashSet.add(stringBuffer + "@" + str3);
            } else {
                throw new ViewNotFoundException(CipherUtil.decode(""));
            }
        }
        return hashSet.size();
    }

    // Sorts the caller's array in place, then adds up the elements at even indexes. Example:
    // [1,4,3,2] sorts to [1,2,3,4] and returns 1+3 = 4. An odd-length array includes its largest
    // element. An empty array returns 0.
    public final int arrayPairSum(@NotNull int[] iArr) {
        Intrinsics.checkNotNullParameter(iArr, CipherUtil.decode(""));
        Arrays.sort(iArr);
        pyramidTransition(CipherUtil.decode(""), new ArrayList<String>());
        int i = 0;
        for (int i2 = 0; i2 < iArr.length; i2 += 2) {
            i += iArr[i2];
        }
        return i;
    }

    @NotNull
    public final String reverseWords(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, CipherUtil.decode(""));
        char[] charArray = str.toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, CipherUtil.decode(""));
        pyramidTransition(CipherUtil.decode(""), new ArrayList<String>());
        int length = charArray.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            int i3 = i + 1;
            if (charArray[i] == ' ') {
                swap(charArray, i2, i - 1);
                i2 = i3;
            }
            i = i3;
        }
        swap(charArray, i2, charArray.length - 1);
        return new String(charArray);
    }

    // Reverses cArr from index i to index i2, both included, by swapping the ends and moving
    // inward. Nothing happens when i is not below i2. The loop also stops if i passes the last
    // index.
    public final void swap(@NotNull char[] cArr, int i, int i2) {
        Intrinsics.checkNotNullParameter(cArr, CipherUtil.decode(""));
        pyramidTransition(CipherUtil.decode(""), new ArrayList<String>());
        while (i < i2) {
            if (i > cArr.length - 1) {
                return;
            }
            char c = cArr[i];
            cArr[i] = cArr[i2];
            cArr[i2] = (char) c;
            i++;
            i2--;
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // start launches this screen with FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an
    // existing instance in the task instead of stacking a new copy on top.
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public entry used only to create the single static Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, CipherUtil.decode(""));
            Intent intent = new Intent(activity, ChangePllActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    // Compares the tapped view by equality against each cached button in turn. A view that matches
    // no branch does nothing.
    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, CipherUtil.decode(""));
        if (Intrinsics.areEqual(view, _$_findCachedViewById(R.id.backBtn))) {
            onBackPressed();
        } else if (Intrinsics.areEqual(view, (RelativeLayout) _$_findCachedViewById(R.id.changeScheduleBtn))) {
            changeSchedule();
        } else if (Intrinsics.areEqual(view, (RelativeLayout) _$_findCachedViewById(R.id.vacateBtn))) {
            vacate();
        } else if (Intrinsics.areEqual(view, (RelativeLayout) _$_findCachedViewById(R.id.leavePlanBtn))) {
            leavePlan();
        } else if (Intrinsics.areEqual(view, (RelativeLayout) _$_findCachedViewById(R.id.testBtn))) {
            testGuide();
        }
    }

    // When the sound flag is set, opens ResetPartListActivity, finishes this screen and passes 0,
    // 0 to turn off the transition animation. Otherwise it only finishes.
    @Override
    public void onBackPressed() {
        if (SettingsStore.INSTANCE.isSoundEnabled()) {
            ResetPartListActivity.Companion.start(this);
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        finish();
    }

    // Applies the window style before the layout is inflated.
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        CasePermutations.INSTANCE.applyWindowStyle(this, false);
        setContentView(R.layout.activity_change_plan);
    }
}
