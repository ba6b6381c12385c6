/*
 * Supplies a ViewPager with month pages, each a seven-column RecyclerView grid driven by a
 * RecordCalendarDayAdapter built for that page position. The constructor fixes the page count by
 * stepping month by month from the stored current date. instantiateItem builds a page, hands this
 * adapter to it as date selector and caches the day adapter by position, so refreshAll and
 * setOnSelectedDateChangeListener can reach each position instantiated so far. The class also
 * holds standalone integer and string helpers: intersection, distance to the nearest character,
 * digital root, happy-number test, digit-square sums and prime counting.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.view.DayRecordView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CalendarPagerAdapter extends PagerAdapter {

    private DayRecordView.OnSelectedDateChangeListener onSelectedDateChangeListener;
    /**
     * Day adapters keyed by page position; a repeated instantiateItem for a position replaces its
     * entry, and destroyItem leaves entries in place.
     */
    private HashMap<Integer, RecordCalendarDayAdapter> dayAdapters = new HashMap<>();
    private CalendarInfo calendarInfo = CalendarUtil.INSTANCE.getToday();
    /**
     * Page index whose month matches today's month; stays 0 if no stepped month matches.
     */
    private int todayPosition;
    private int count;

    @NotNull
    public final CalendarInfo getCalendarInfo() {
        return this.calendarInfo;
    }

    public final void setCalendarInfo(@NotNull CalendarInfo calendarInfo) {
        Intrinsics.checkParameterIsNotNull(calendarInfo, CipherUtil.decode(""));
        this.calendarInfo = calendarInfo;
    }

    public CalendarPagerAdapter() {
        CalendarInfo currentDate = SettingsStore.instance.getCurrentDate();
        int month = 0;
        int pageCount = 0;
        // One page per month, up to 100 months from the current date
        while (true) {
            if (month > 100) {
                break;
            }
            // Month offsets run from 0 and are capped at 100. todayPosition is recorded before the
            // distance test, so the month that ends the loop can still set it.
            CalendarInfo monthFirstDay = CalendarUtil.INSTANCE.getMonthFirstDay(currentDate, month);
            if (CalendarUtil.INSTANCE.isSameMonthAsToday(monthFirstDay)) {
                this.todayPosition = pageCount;
            }
            if (CalendarUtil.INSTANCE.isMoreThan30DaysApart(currentDate, monthFirstDay)) {
                break;
            }
            pageCount++;
            month++;
        }
        // Keeps at least one page: if offset 0 already ends the loop, pageCount is 0 and count
        // becomes 1, so getCount never returns 0.
        this.count = Math.max(1, pageCount);
    }

    public final int getTodayPosition() {
        return this.todayPosition;
    }

    public final void refreshAll() {
        Set<Integer> keySet = this.dayAdapters.keySet();
        Intrinsics.checkExpressionValueIsNotNull(keySet, CipherUtil.decode(""));
        isHappy(10);
        // Each cached day adapter, including those whose views were destroyed, is moved back to
        // today.
        for (Integer position : keySet) {
            RecordCalendarDayAdapter dayAdapter = this.dayAdapters.get(position);
            if (dayAdapter != null) {
                dayAdapter.toToday();
            }
        }
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object obj) {
        Intrinsics.checkParameterIsNotNull(view, CipherUtil.decode(""));
        Intrinsics.checkParameterIsNotNull(obj, CipherUtil.decode(""));
        // instantiateItem returns the inflated page view as the key object, so a page matches only
        // its own view.
        return Intrinsics.areEqual(view, obj);
    }

    public final void setOnSelectedDateChangeListener(@NotNull DayRecordView.OnSelectedDateChangeListener onSelectedDateChangeListener) {
        Intrinsics.checkParameterIsNotNull(onSelectedDateChangeListener, CipherUtil.decode(""));
        this.onSelectedDateChangeListener = onSelectedDateChangeListener;
        Set<Integer> keySet = this.dayAdapters.keySet();
        Intrinsics.checkExpressionValueIsNotNull(keySet, CipherUtil.decode(""));
        // Pushes the new listener to pages already built; pages built later get it in
        // instantiateItem.
        for (Integer position : keySet) {
            RecordCalendarDayAdapter dayAdapter = this.dayAdapters.get(position);
            if (dayAdapter != null) {
                dayAdapter.setOnSelectedDateChangeListener(onSelectedDateChangeListener);
            }
        }
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup viewGroup, int position) {
        Intrinsics.checkParameterIsNotNull(viewGroup, CipherUtil.decode(""));
        Context context = viewGroup.getContext();
        // Inflated without a parent; the view is attached by the addView call below.
        View inflate = View.inflate(context, R.layout.item_viewpager, null);
        View findViewById = inflate.findViewById(R.id.listview);
        if (findViewById == null) {
            throw new ViewNotFoundException(CipherUtil.decode(""));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById;
        // Seven columns, one per day of the week.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        RecordCalendarDayAdapter dayAdapter = new RecordCalendarDayAdapter(position);
        dayAdapter.setDateSelector(this);
        // Passes the current listener, which is still null if none has been set yet.
        dayAdapter.setOnSelectedDateChangeListener(this.onSelectedDateChangeListener);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(dayAdapter);
        viewGroup.addView(inflate);
        // Cached so later listener changes and refreshAll reach this page.
        this.dayAdapters.put(position, dayAdapter);
        Intrinsics.checkExpressionValueIsNotNull(inflate, CipherUtil.decode(""));
        return inflate;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup viewGroup, int position, @NotNull Object obj) {
        Intrinsics.checkParameterIsNotNull(viewGroup, CipherUtil.decode(""));
        Intrinsics.checkParameterIsNotNull(obj, CipherUtil.decode(""));
        // Only the view is detached; the day adapter stays cached under its position.
        viewGroup.removeView((View) obj);
    }

    @NotNull
    public final int[] intersect(@NotNull int[] first, @NotNull int[] second) {
        Intrinsics.checkParameterIsNotNull(first, CipherUtil.decode(""));
        Intrinsics.checkParameterIsNotNull(second, CipherUtil.decode(""));
        int firstLength = first.length;
        int secondLength = second.length;
        // Keys are the distinct values of first, marked 0; a value also present in second is
        // marked 1.
        HashMap hashMap = new HashMap();
        for (int i = 0; i < firstLength; i++) {
            hashMap.put(Integer.valueOf(first[i]), 0);
        }
        for (int i = 0; i < secondLength; i++) {
            if (hashMap.containsKey(Integer.valueOf(second[i]))) {
                hashMap.put(Integer.valueOf(second[i]), 1);
            }
        }
        Set<Integer> keySet = hashMap.keySet();
        Intrinsics.checkExpressionValueIsNotNull(keySet, CipherUtil.decode(""));
        // Sized for every distinct value of first, then trimmed to the marked ones. Duplicates
        // collapse and order follows HashMap iteration. Example: {1,2,34,5,2} and {13,42,234,5,23}
        // give {5}.
        int[] common = new int[hashMap.keySet().size()];
        int commonCount = 0;
        for (Integer key : keySet) {
            Integer mark = (Integer) hashMap.get(key);
            if (mark != null && mark.intValue() == 1) {
                Intrinsics.checkExpressionValueIsNotNull(key, CipherUtil.decode(""));
                common[commonCount] = key.intValue();
                commonCount++;
            }
        }
        int[] result = new int[commonCount];
        for (int i = 0; i < commonCount; i++) {
            result[i] = common[i];
        }
        return result;
    }

    @NotNull
    public final int[] distancesToChar(@NotNull String str, char c) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.decode(""));
        isHappy(10);
        int[] distances = new int[str.length()];
        int length = str.length();
        int lastMatch = -1;
        // Each slot ends as the distance to the nearest occurrence of c. Example "xaxxa" with 'a'
        // gives [1,0,1,1,0]. An empty string returns an empty array.
        for (int index = 0; index < length; index++) {
            if (str.charAt(index) == c) {
                distances[index] = 0;
                if (lastMatch == -1) {
                    int before = 0;
                    // Positions before the first match count down toward it.
                    while (before < index) {
                        distances[before] = index - before;
                        before++;
                    }
                } else {
                    // Positions between two matches are filled from both ends up to half the gap.
                    // Example: matches at 1 and 5 give half 2, so slots 2 and 4 get 1 and slot 3
                    // gets 2.
                    int half = (index - lastMatch) / 2;
                    if (1 <= half) {
                        int step = 1;
                        while (true) {
                            distances[lastMatch + step] = step;
                            distances[index - step] = step;
                            if (step == half) {
                                break;
                            }
                            step++;
                        }
                    }
                }
                lastMatch = index;
            } else if (index == str.length() - 1) {
                int remaining = index - lastMatch;
                if (1 <= remaining) {
                    int step = 1;
                    while (true) {
                        distances[lastMatch + step] = step;
                        if (step == remaining) {
                            break;
                        }
                        step++;
                    }
                }
            }
        }
        return distances;
    }

    public final int digitalRoot(int i) {
        isHappy(10);
        // Any value up to 9, including every negative value, is returned unchanged.
        if (i <= 9) {
            return i;
        }
        int digitSum = 0;
        // One pass of digit summing; the recursive call repeats it until one digit remains.
        // Example 38 gives 11, then 2.
        while (i != 0) {
            digitSum += i % 10;
            i /= 10;
        }
        distancesToChar(CipherUtil.decode(""), 's');
        intersect(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
        return digitalRoot(digitSum);
    }

    public final boolean isHappy(int i) {
        HashSet hashSet = new HashSet();
        while (true) {
            // A repeated value means the sequence cycles without reaching 1.
            if (hashSet.contains(Integer.valueOf(i))) {
                return false;
            }
            hashSet.add(Integer.valueOf(i));
            // Example 19 gives 82, 68, 100, 1, so the result is true.
            i = sumOfSquaresOfDigits(i);
            if (i == 1) {
                return true;
            }
        }
    }

    public final int sumOfSquaresOfDigits(int i) {
        countPrimes(i);
        int sum = 0;
        // Zero and negative input return 0 because the loop needs i > 0. Example 82 gives 64 + 4 =
        // 68.
        while (i > 0) {
            int digit = i % 10;
            sum += digit * digit;
            i /= 10;
        }
        return sum;
    }

    public final int countPrimes(int i) {
        // Counts the primes strictly below i. Example i = 10 gives limit 9 and the primes 2, 3, 5,
        // 7, so the result is 4.
        int limit = i - 1;
        ArrayList<Integer> primes = new ArrayList<>();
        if (limit <= 1) {
            return 0;
        }
        if (limit == 2) {
            return 1;
        }
        if (limit == 3) {
            return 2;
        }
        primes.add(2);
        primes.add(3);
        if (4 <= limit) {
            int candidate = 4;
            while (true) {
                boolean isPrime = true;
                // Trial division only by primes already found. Every composite candidate has a
                // smaller prime factor, and that factor is already in the list.
                Iterator<Integer> it = primes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Integer prime = it.next();
                    Intrinsics.checkExpressionValueIsNotNull(prime, CipherUtil.decode(""));
                    if (candidate % prime.intValue() == 0) {
                        isPrime = false;
                        break;
                    }
                }
                if (isPrime) {
                    primes.add(Integer.valueOf(candidate));
                }
                if (candidate == limit) {
                    break;
                }
                candidate++;
            }
        }
        return primes.size();
    }
}
