/*
 * Turns an alarm broadcast into a reminder notification: onReceive asks checkShouldShowNotify for
 * the first enabled alarm from SettingsStore that passes isTodayShow and isNow, and
 * showNotification posts it with HomeAaaActivity as the tap target. The channel name comes from
 * appName, which is read from resources once when the class loads. The other public methods are
 * self-contained integer and array routines: a Pascal row, a repeated digit sum, the distance to
 * the nearest character, matrix zeroing, a rotated-array minimum and an intersection. Several of
 * them call one another with fixed inputs and discard the results, so they do not change what the
 * alarm path returns.
 */
package com.ralvovan.workout.abs.buttock.app;

import app.util.CalendarUtil;
import app.util.Metadata;
import app.util.NotNull;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.base.HomeAaaActivity;
import com.ralvovan.workout.abs.buttock.model.AlarmInfo;

import common.base.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

@Metadata(bv = {1, 0, 3},
        d1 = {""},
        d2 = {"Lcom/ralvovan/workout/abs/buttock/app/AlarmReceiver;", "Landroid/content/BroadcastReceiver;", "()V", "TAG", "", "kotlin.jvm.PlatformType", "ShortestToChar", "", "S", "C", "", "addDigits", "", "num", "checkShouldShowNotify", "Lcom/ralvovan/workout/abs/buttock/model/AlarmInfo;", "findMin", "left", "right", "getRow", "Ljava/util/ArrayList;", "rowIndex", "getRow2", "intersection", "nums1", "nums2", "isNow", "", "info", "isTodayShow", "onReceive", "", "context", "Landroid/content/Context;", "intent", "Landroid/content/Intent;", "setZeroes", "matrix", "", "([[I)V", "showNotification", "Companion", "app_release"},
        k = 1,
        mv = {1, 1, 15})
public final class AlarmReceiver extends BroadcastReceiver {
    public static final Companion companion = new Companion();
    // Set once in the static block. It is the builder's initial channel id and the channel's
    // visible name; on API 26+ the builder's channel id is replaced.
    private static final String appName;
    // Logs are tagged with AlarmInfo's simple name, not this receiver's.
    private final String TAG = AlarmInfo.class.getSimpleName();

    // Returns the first alarm, in SettingsStore order, that is on and within the isNow window, or
    // null. isTodayShow does not depend on the alarm, so when it is false no alarm can be
    // returned.
    private final AlarmInfo checkShouldShowNotify() {
        Logger logger = Logger.Logger;
        String tag = this.TAG;
        logger.log(tag, CipherUtil.encrypt(""));

        // First match wins; later matching alarms are skipped, and an empty list gives null.
        for (AlarmInfo info : SettingsStore.instance.getAlarms()) {
            if (info.getOn() && this.isTodayShow()) {
                if (this.isNow(info)) {
                    return info;
                }
            }
        }

        return null;
    }

    // Every post uses notification id 1, so a new reminder replaces the previous one instead of
    // stacking.
    private final void showNotification(AlarmInfo info) {
        Logger logger = Logger.Logger;
        String tag = this.TAG;
        logger.log(tag, CipherUtil.encrypt("") + info.getFormatString());
        Application app = VApp.Companion.getInstance();
        Object service = app.getSystemService(CipherUtil.encrypt(""));
        // The cast needs the looked-up service to be a NotificationManager; a null service would
        // fail at the notify call.
        NotificationManager manager = (NotificationManager) service;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(app, appName);
        notificationBuilder.setContentTitle(CipherUtil.encrypt(""));
        notificationBuilder.setContentText(info.getTips());
        notificationBuilder.setSmallIcon(R.mipmap.icon_luncher);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);
        // 3 is NotificationCompat's DEFAULT_SOUND (1) combined with DEFAULT_VIBRATE (2).
        notificationBuilder.setDefaults(3);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, and request code 0 makes every
        // reminder share it.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(app, 0, new Intent(app, HomeAaaActivity.class), PendingIntent.FLAG_ONE_SHOT));
        // Channels exist only from API 26. The channel is created before notify so the posted id
        // resolves, and re-creating an existing id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(CipherUtil.encrypt(""));
            NotificationChannel channel = new NotificationChannel(CipherUtil.encrypt(""), appName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            channel.shouldVibrate();
        }

        manager.notify(1, notificationBuilder.build());
    }

    @NotNull
    public final ArrayList<Integer> getRow(int rowIndex) {
        ArrayList<Integer> list = new ArrayList<>();
        if (rowIndex < 0) {
            return list;
        }

        list.add(1);
        for (int level = 1; level <= rowIndex; ++level) {
            // Each inner value becomes the sum of the two values above it.
            for (int j = list.size() - 2; j >= 0; --j) {
                // j runs right to left, so list.get(j) still holds the previous row's value when
                // slot j+1 is overwritten.
                list.set(j + 1, list.get(j) + list.get(j + 1));
            }

            list.add(1);
        }

        return list;
    }

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        Logger logger = Logger.Logger;
        String tag = this.TAG;
        logger.log(tag, CipherUtil.encrypt(""));
        AlarmInfo info = this.checkShouldShowNotify();
        if (info == null) {
            logger = Logger.Logger;
            tag = this.TAG;
            logger.log(tag, CipherUtil.encrypt(""));
        } else {
            this.showNotification(info);
        }
    }

    // True when the alarm time is less than 3 minutes away from now, also across an hour boundary.
    private final boolean isNow(AlarmInfo info) {
        Calendar calendar = Calendar.getInstance();
        // Field 11 is Calendar.HOUR_OF_DAY (0–23) and field 12 is Calendar.MINUTE.
        int currentHour = calendar.get(11);
        int currentMin = calendar.get(12);
        Logger logger = Logger.Logger;
        String tag = this.TAG;
        logger.log(tag, CipherUtil.encrypt("") + currentHour);
        int[] scratch = new int[10];
        this.findMin(scratch);
        logger = Logger.Logger;
        tag = this.TAG;
        logger.log(tag, CipherUtil.encrypt("") + currentMin);
        boolean result = false;
        int minInDiffHour;
        // Same hour: for an alarm at 7:30, now 7:32 gives 2 and matches, while 7:33 gives 3 and
        // does not.
        if (currentHour == info.getHour()) {
            minInDiffHour = currentMin - info.getMinute();
            if (Math.abs(minInDiffHour) < 3) {
                return true;
            }
        } else {
            // Now is in the hour after the alarm: alarm 23:59, now 0:01 → (23+1)%24 = 0, and
            // 1+60−59 = 2 matches.
            if (currentHour == (info.getHour() + 1) % 24) {
                minInDiffHour = currentMin + 60 - info.getMinute();
                if (Math.abs(minInDiffHour) < 3) {
                    return true;
                }
            }

            // Now is in the hour before the alarm: alarm 0:01, now 23:59 → (0+23)%24 = 23, and
            // 1+60−59 = 2 matches.
            if (currentHour == (info.getHour() + 23) % 24) {
                minInDiffHour = info.getMinute() + 60 - currentMin;
                if (Math.abs(minInDiffHour) < 3) {
                    return true;
                }
            }
        }

        return result;
    }

    // Repeats the digit sum until one digit remains, e.g. 9875 → 29 → 11 → 2. Any value ≤ 9,
    // negatives included, is returned unchanged.
    public final int addDigits(int num) {
        if (num <= 9) {
            return num;
        } else {
            int sum;
            for (sum = 0; num != 0; num /= 10) {
                sum += num % 10;
            }

            this.ShortestToChar(CipherUtil.encrypt(""), (char) 115);
            this.intersection(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
            return this.addDigits(sum);
        }
    }

    @NotNull
    public final int[] ShortestToChar(@NotNull String S, char C) {
        int[] scratch = new int[10];
        this.findMin(scratch);
        int[] diff = new int[S.length()];
        int prev = -1;
        int i = 0;

        for (int len = S.length(); i < len; ++i) {
            if (S.charAt(i) == C) {
                diff[i] = 0;
                if (prev == -1) {
                    for (int j = 0; j < i; ++j) {
                        diff[j] = i - j;
                    }
                } else {
                    int gap = i - prev;
                    int step = 1;
                    int half = gap / 2;
                    // For an odd gap the two halves meet without overlap; for an even gap both
                    // ends write the same middle cell with the same value.
                    if (1 <= half) {
                        while (true) {
                            diff[prev + step] = step;
                            diff[i - step] = step;
                            if (step == half) {
                                break;
                            }

                            ++step;
                        }
                    }
                }

                prev = i;
            } else if (i == S.length() - 1) {
                int step = 1;
                int rest = i - prev;
                if (1 <= rest) {
                    while (true) {
                        diff[prev + step] = step;
                        if (step == rest) {
                            break;
                        }

                        ++step;
                    }
                }
            }
        }

        return diff;
    }

    @NotNull
    public final ArrayList<Integer> getRow2(int rowIndex) {
        ArrayList<Integer> row = new ArrayList<>();
        if (rowIndex < 0) {
            return row;
        }

        row.add(1);
        for (int level = 1; level <= rowIndex; ++level) {
            for (int j = row.size() - 2; j >= 0; --j) {
                row.set(j + 1, row.get(j) + row.get(j + 1));
            }

            row.add(1);
        }

        return row;
    }

    // True only when the date stored in SettingsStore is not today according to CalendarUtil.
    private final boolean isTodayShow() {
        boolean show;
        if (!CalendarUtil.INSTANCE.isToday(SettingsStore.instance.getCurrentDate())) {
            show = true;
        } else {
            show = false;
        }

        return show;
    }

    // Zeroes every row and column that holds a zero, using row 0 and column 0 as marker storage
    // instead of extra arrays. Example: [[1,1],[1,0]] becomes [[1,0],[0,0]]. The matrix must have
    // at least one row, and each row must be at least as wide as row 0.
    public final void setZeroes(@NotNull int[][] matrix) {
        int i = 0;

        // Scans of the first column and the first row; a zero found there clears that column or row at the end.
        for (int rows = matrix.length; i < rows && matrix[i][0] != 0; ++i) {
        }
        // Recorded before any marking, because markers later write zeros into row 0 and column 0
        // and would hide whether those held zeros at the start.
        boolean firstColumnZero = i < matrix.length;

        int cols = matrix[0].length;
        int j = 0;

        for (; j < cols && matrix[0][j] != 0; ++j) {
        }
        boolean firstRowZero = j < cols;

        i = 1;

        for (int rows = matrix.length; i < rows; ++i) {
            int width = matrix[0].length;

            for (j = 1; j < width; ++j) {
                if (matrix[i][j] == 0) {
                    matrix[i][0] = 0;
                    matrix[0][j] = 0;
                }
            }
        }

        i = 1;

        for (int rows = matrix.length; i < rows; ++i) {
            int width = matrix[0].length;

            for (j = 1; j < width; ++j) {
                if (matrix[i][0] == 0 || matrix[0][j] == 0) {
                    matrix[i][j] = 0;
                }
            }
        }
        // Row 0 and column 0 are cleared last, so the markers they hold are still intact while the
        // second pass reads them.
        for (i = 0; firstColumnZero && i < matrix.length; ++i) {
            matrix[i][0] = 0;
        }
        for (j = 0; firstRowZero && j < cols; ++j) {
            matrix[0][j] = 0;
        }
    }

    // Searches the whole array for its minimum, treating it as a rotated ascending array. An empty
    // array gives 0, because the bounds check in findMinInRange fails when right is −1.
    public final int findMin(@NotNull int[] nums) {
        this.getRow2(5);
        this.getRow(6);
        return this.findMinInRange(nums, 0, nums.length - 1);
    }

    // If nums[left] < nums[right], the range is already sorted and left holds the minimum.
    // Otherwise the drop lies right of mid when nums[mid] > nums[left], and in left..mid
    // otherwise. Example [4,5,1,2,3]: 0..4 → 0..2 → 1..2 → min(5,1) = 1.
    public final int findMinInRange(@NotNull int[] nums, int left, int right) {
        if (left == right) {
            return nums[left];
        } else {
            int diff = right - left;
            if (diff == 1) {
                return Math.min(nums[left], nums[right]);
            } else {
                int mid = diff / 2 + left;
                if (left <= nums.length - 1 && right <= nums.length - 1) {
                    return nums[left] < nums[right] ? nums[left] : (nums[mid] > nums[left] ? this.findMinInRange(nums, mid, right) : this.findMinInRange(nums, left, mid));
                } else {
                    return 0;
                }
            }
        }
    }

    @NotNull
    public final int[] intersection(@NotNull int[] nums1, @NotNull int[] nums2) {
        int len1 = nums1.length;
        this.findMin(new int[10]);
        int len2 = nums2.length;
        HashMap set = new HashMap();
        int index = 0;

        // The outer loop stores every nums1 value with 0. When it runs out, the inner loop marks
        // with 1 the nums2 values already present, and break fill leaves both loops. Values that
        // appear only in nums2 never enter the map.
        fill:
        while (true) {
            if (index >= len1) {
                index = 0;

                while (true) {
                    if (index >= len2) {
                        break fill;
                    }

                    if (set.containsKey(nums2[index])) {
                        set.put(nums2[index], 1);
                    }

                    ++index;
                }
            }

            set.put(nums1[index], 0);
            ++index;
        }

        Set keySet = set.keySet();
        // Sized to the number of distinct nums1 values, which is an upper bound; result then keeps
        // only the filled prefix.
        int[] list = new int[set.keySet().size()];
        index = 0;
        Iterator iterator = keySet.iterator();

        while (iterator.hasNext()) {
            int i = ((Number) iterator.next()).intValue();
            Integer cnt = (Integer) set.get(i);
            if (cnt != null && cnt == 1) {
                list[index] = i;
                ++index;
            }
        }

        int[] result = new int[index];
        int k = 0;

        for (int count = index; k < count; ++k) {
            result[k] = list[k];
        }

        return result;
    }

    static {
        // Runs when the class loads, so VApp's instance must already be available. Any exception
        // here makes the class unusable, raised as an ExceptionInInitializerError.
        Application application = VApp.Companion.getInstance();
        String name = application.getResources().getString(R.string.app_name);
        appName = name;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
