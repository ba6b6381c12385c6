/*
 * Backs a ViewPager of share cards, each showing a background image plus overall and current-plan
 * workout figures, and can render the visible card to a bitmap. The constructor fills the list
 * with thirteen built-in images and reads the plan's totals once. instantiateItem inflates each
 * page, tags it with its position and binds text and click handlers through setViewContent.
 * getCurView later finds pages again by that tag. attachRoot must be called before showNext,
 * getShareImage, addOne or any delete click. Those methods also need a page to have been
 * instantiated, because that is what sets mContainer. addOne and deleteOne both rebuild the list
 * from the defaults, so at most one custom bitmap page exists at a time.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import org.jetbrains.annotations.Nullable;

import common.base.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SharePagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Page models in display order; the index in this list is the page position used as the view
     * tag.
     */
    private final ArrayList<ShowInfo> mDatas;
    /**
     * Plan duration in milliseconds, read once in the constructor; setCurTimeText turns it into
     * whole minutes.
     */
    private final long mCurTotalTime;
    /**
     * Assigned only in the constructor from the plan's total calorie value.
     */
    private long mCurTotalCarorie;
    /**
     * Null until attachRoot runs; every method that moves or reads the current page needs it.
     */
    private ViewPager mViewPager;
    /**
     * Remembered from the most recent instantiateItem call; getCurView searches its children.
     */
    private ViewGroup mContainer;
    /**
     * Together with level, selects which plan's totals and action count are shown on every page.
     */
    @NotNull
    private final TrainPart part;
    @NotNull
    private final TrainLevel level;

    /**
     * Throws NullPointerException when the resource cannot be resolved, rather than returning
     * null.
     */
    private final Drawable getDrawable(int res) {
        Drawable drawable = ContextCompat.getDrawable(VApp.Companion.getInstance(), res);
        if (drawable == null) {
            throw new NullPointerException();
        }
        return drawable;
    }

    /**
     * Returns the digital root of num by summing its decimal digits and recursing until one digit
     * remains. For example, 18 gives 1 + 8 = 9. Values up to 9, including zero and negatives, come
     * back unchanged.
     */
    public final int getSum(int num) {
        if (num <= 9) {
            return num;
        }
        int sum = 0;
        for (; num != 0; num /= 10) {
            sum += num % 10;
        }
        ShortestToChar(CipherUtil.decrypt(""), 's');
        intersection(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
        return getSum(sum);
    }

    private final Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(VApp.Companion.getInstance().getResources(), bitmap);
    }

    /**
     * Shows today's value from SettingsStore as rich text. The number is drawn at 20dp and the
     * trailing five characters of the plain form at 10dp. Both span positions are counted in the
     * plain string, so they line up only when the HTML renders to the same characters.
     */
    private final void setCalorieText(TextView view) {
        long calorie = SettingsStore.instance.getTodayDuration();
        String plain = calorie + CipherUtil.decrypt("");
        String html = CipherUtil.decrypt("") + calorie + CipherUtil.decrypt("");
        SpannableString string = new SpannableString(Html.fromHtml(html));
        AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 20.0F));
        AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 10.0F));
        string.setSpan(bigSpan, 0, plain.length() - 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(smallSpan, plain.length() - 5, plain.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(string);
    }

    /**
     * Same layout as setCalorieText, but the value is the plan's calorie total captured in the
     * constructor.
     */
    private final void setCurCalorieText(TextView view) {
        long calorie = this.mCurTotalCarorie;
        String plain = calorie + CipherUtil.decrypt("");
        String html = CipherUtil.decrypt("") + calorie + CipherUtil.decrypt("");
        SpannableString string = new SpannableString(Html.fromHtml(html));
        AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 20.0F));
        AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 10.0F));
        string.setSpan(bigSpan, 0, plain.length() - 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(smallSpan, plain.length() - 5, plain.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(string);
    }

    /**
     * Shows the day count since the stored calendar date, capped at 30, followed by a decrypted
     * suffix. When the count is above 1, the last five characters are small; otherwise only the
     * last four are. The big span covers everything else.
     */
    private final void setActionsText(TextView view) {
        try {
            // The cap matches the 30-entry window that isFinishAll also applies.
            int days = Math.min(30,
                    CalendarUtil.INSTANCE.daysBetween(SettingsStore.instance.getCalendarDate(), CalendarUtil.INSTANCE.getToday()));
            this.getSum(18);
            boolean plural = days > 1;
            String suffix;
            StringBuilder builder;
            if (plural) {
                builder = new StringBuilder();
                builder.append(days);
                suffix = "";
            } else {
                builder = new StringBuilder();
                builder.append(days);
                suffix = "";
            }

            String text = builder.append(CipherUtil.decrypt(suffix)).toString();
            SpannableString string = new SpannableString(text);
            AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 20.0F));
            AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 10.0F));
            if (plural) {
                string.setSpan(bigSpan, 0, text.length() - 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                string.setSpan(smallSpan, text.length() - 5, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                string.setSpan(bigSpan, 0, text.length() - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                string.setSpan(smallSpan, text.length() - 4, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            view.setText(string);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked ones, so callers see
            // what the calendar helpers threw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts the stored total duration from milliseconds to whole minutes by integer division.
     * For example, 150000 ms gives 2. The number is drawn big and the last four characters small.
     */
    private final void setTotalTime(TextView view) {
        long duration = SettingsStore.instance.getTotalDuration();
        this.getSum(18);
        long minutes = duration / 60000;
        String plain = minutes + CipherUtil.decrypt("");
        String html = CipherUtil.decrypt("") + minutes + CipherUtil.decrypt("");
        SpannableString string = new SpannableString(Html.fromHtml(html));
        AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 20.0F));
        AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 10.0F));
        string.setSpan(bigSpan, 0, plain.length() - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(smallSpan, plain.length() - 4, plain.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(string);
    }

    /**
     * Same formatting as setTotalTime, applied to the plan's own duration.
     */
    private final void setCurTimeText(TextView view) {
        long minutes = this.mCurTotalTime / 60000;
        this.getSum(18);
        String plain = minutes + CipherUtil.decrypt("");
        String html = CipherUtil.decrypt("") + minutes + CipherUtil.decrypt("");
        SpannableString string = new SpannableString(Html.fromHtml(html));
        AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 20.0F));
        AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(VApp.Companion.getInstance(), 10.0F));
        string.setSpan(bigSpan, 0, plain.length() - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(smallSpan, plain.length() - 4, plain.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(string);
    }

    /**
     * Plain text with no size spans: the number of actions in the selected part and level.
     */
    private final void setCurActionsText(TextView view) {
        view.setText(String.valueOf(ActionResources.INSTANCE.getActionCount(this.part, this.level)));
        this.getSum(18);
    }

    /**
     * Writes the completed count from SettingsStore; setViewContent passes it the view found by
     * R.id.actionsTv.
     */
    private final void setDaysText(TextView view) {
        int count = SettingsStore.instance.getCompletedCount();
        this.getSum(18);
        view.setText(String.valueOf(count));
    }

    /**
     * Takes the action flags from index min(30, days since the calendar date) to the end. It
     * returns true when every one of those flags is false. An empty tail also yields true, because
     * both sizes are zero. If the start index is past the list size, subList throws and the
     * exception is rethrown unchanged.
     */
    private final boolean isFinishAll() {
        try {
            int days = CalendarUtil.INSTANCE.daysBetween(SettingsStore.instance.getCalendarDate(), CalendarUtil.INSTANCE.getToday());
            this.getSum(18);
            int start = Math.min(30, days);
            List<Boolean> flags = kotlin.collections.ArraysKt.toList(ActionResources.INSTANCE.getActionFlags());
            List<Boolean> remaining = flags.subList(start, flags.size());
            List<Boolean> unfinished = new ArrayList<>();
            for (Boolean flag : remaining) {
                if (!flag) {
                    unfinished.add(flag);
                }
            }
            return unfinished.size() == remaining.size();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void attachRoot(@NotNull ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    @NotNull
    public final TrainLevel getLevel() {
        return this.level;
    }

    @NotNull
    public final TrainPart getPart() {
        return this.part;
    }

    /**
     * Renders the postRoot of the page currently shown into a square ARGB bitmap. Each side is the
     * screen width minus 80dp; for example, 1080px at density 3 gives 1080 - 240 = 840px.
     * drawColor(0) leaves the background fully transparent before the view draws itself.
     */
    @NotNull
    public final Bitmap getShareImage() {
        View postRoot = this.getCurView(this.mViewPager.getCurrentItem()).findViewById(R.id.postRoot);
        this.getSum(18);
        VApp app = VApp.Companion.getInstance();
        Bitmap bitmap = Bitmap.createBitmap(DeviceInfo.getScreenWidth(app) - DensityUtils.dp2px(app, 80.0F),
                DeviceInfo.getScreenWidth(app) - DensityUtils.dp2px(app, 80.0F), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0);
        postRoot.draw(canvas);
        return bitmap;
    }

    /**
     * Counts primes strictly below n by trial division of each candidate against every prime found
     * so far. For example, n = 10 checks up to 9 and finds 2, 3, 5 and 7, returning 4. For n of 2
     * or less it returns 0, and the small cases 3 and 4 return 1 and 2 directly.
     */
    public final int countPrimes(int n) {
        this.getSum(18);
        int limit = n - 1;
        List<Integer> primes = new ArrayList<>();
        if (limit <= 1) {
            return 0;
        } else if (limit == 2) {
            return 1;
        } else if (limit == 3) {
            return 2;
        }

        primes.add(2);
        primes.add(3);
        for (int candidate = 4; candidate <= limit; candidate++) {
            boolean isPrime = true;
            for (Integer prime : primes) {
                if (candidate % prime == 0) {
                    isPrime = false;
                    break;
                }
            }
            if (isPrime) {
                primes.add(candidate);
            }
        }
        return primes.size();
    }

    /**
     * Sums the squares of the decimal digits; for example, 19 gives 1 + 81 = 82. Zero and negative
     * input skip the loop and return 0.
     */
    public final int squareDigitSum(int num) {
        this.getSum(18);
        this.countPrimes(num);
        int sum = 0;
        for (; num > 0; num /= 10) {
            int digit = num % 10;
            sum += digit * digit;
        }
        return sum;
    }

    /**
     * Repeats squareDigitSum until it reaches 1 or revisits a value already in seen, which means
     * it has entered a cycle. For example, 19 goes 82, 68, 100, 1 and returns true. Input 0 maps
     * to 0 again and returns false.
     */
    public final boolean isHappy(int n) {
        HashSet<Integer> seen = new HashSet<>();
        while (!seen.contains(n)) {
            seen.add(n);
            n = this.squareDigitSum(n);
            if (n == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps from the last page back to page 0, and changes page without the smooth-scroll
     * animation.
     */
    public final void showNext() {
        int currentItem = this.mViewPager.getCurrentItem();
        this.getSum(18);
        if (currentItem == this.mDatas.size() - 1) {
            this.mViewPager.setCurrentItem(0, false);
        } else {
            this.mViewPager.setCurrentItem(currentItem + 1, false);
        }
    }

    /**
     * Matches a child of mContainer whose Integer tag equals cur, as set in instantiateItem. If no
     * child matches, it returns the first child, and that is null when the container is empty.
     */
    private final View getCurView(int cur) {
        int childCount = this.mContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.mContainer.getChildAt(i);
            if ((Integer) child.getTag() == cur) {
                return child;
            }
        }

        return this.mContainer.getChildAt(0);
    }

    /**
     * Both clickable views carry their page position as a tag, set in setViewContent.
     */
    @Override
    public void onClick(@NotNull View v) {
        int id = v.getId();
        if (id != R.id.deleteBtn) {
            if (id == R.id.layerView) {
                this.showDelete(v);
            }
        } else {
            this.deleteOne(Integer.parseInt(v.getTag().toString()));
        }
    }

    /**
     * Removes the custom page by rebuilding the defaults, then moves to the page before the one
     * deleted. For example, deleting the added page at position 13 lands on 12, the last built-in
     * image.
     */
    private final void deleteOne(int position) {
        this.resetData();
        this.notifyDataSetChanged();
        this.mViewPager.setCurrentItem(position - 1);
    }

    /**
     * Drops every entry, including any bitmap added by addOne, and restores the thirteen built-in
     * images.
     */
    private final void resetData() {
        this.mDatas.clear();
        this.addDefault();
        this.getSum(18);
    }

    /**
     * Also records the container so getCurView can search it. The tag written here is what
     * getCurView compares against.
     */
    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        Logger.debug(CipherUtil.decrypt(""), String.valueOf(position));
        VApp app = VApp.Companion.getInstance();
        View view = View.inflate(app, R.layout.item_share_post_viewpage, null);
        this.setViewContent(app, view, position);
        this.mContainer = container;
        view.setTag(position);
        container.addView(view);
        return view;
    }

    /**
     * Thirteen image resources, none deletable, so positions 0 to 12 are always the built-in
     * cards.
     */
    private final void addDefault() {
        this.mDatas.add(new ShowInfo(null, R.mipmap.share1, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share2, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share3, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share4, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share5, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share6, false));
        this.getSum(18);
        this.mDatas.add(new ShowInfo(null, R.mipmap.share7, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share8, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share9, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share10, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share11, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share12, false));
        this.mDatas.add(new ShowInfo(null, R.mipmap.share13, false));
    }

    /**
     * Binds one page: the image, the click handlers, the switcher state and seven text fields. The
     * text views are filled from both the overall totals and the selected plan's values.
     */
    private final void setViewContent(VApp context, View view, int position) {
        ShowInfo info = this.mDatas.get(position);
        this.getSum(18);
        ImageView postIv = (ImageView) view.findViewById(R.id.postIv);
        View layerView = view.findViewById(R.id.layerView);
        ViewSwitcher deleteSwitcher = (ViewSwitcher) view.findViewById(R.id.deleteSwitcher);
        View deleteBtn = view.findViewById(R.id.deleteBtn);
        TextView timeTv = (TextView) view.findViewById(R.id.timeTv);
        TextView calorieTv = (TextView) view.findViewById(R.id.calorieTv);
        TextView daysTv = (TextView) view.findViewById(R.id.daysTv);
        TextView actionsTv = (TextView) view.findViewById(R.id.actionsTv);
        TextView curActionsTv = (TextView) view.findViewById(R.id.curActionsTv);
        TextView curTimeTv = (TextView) view.findViewById(R.id.curTimeTv);
        TextView curCalorieTv = (TextView) view.findViewById(R.id.curCalorieTv);
        // A custom drawable from addOne wins; otherwise the built-in resource id is shown.
        if (info.getDrawable() != null) {
            ImageLoader.displayDrawable(postIv, info.getDrawable());
        } else {
            ImageLoader.displayResource(postIv, info.getResId());
        }

        layerView.setTag(position);
        layerView.setOnClickListener(this);
        // Child 1 is shown when isFinishAll is true, child 0 otherwise.
        deleteSwitcher.setDisplayedChild(this.isFinishAll() ? 1 : 0);
        deleteBtn.setTag(position);
        deleteBtn.setOnClickListener(this);
        this.setCurTimeText(curTimeTv);
        this.setTotalTime(timeTv);
        this.setCurCalorieText(curCalorieTv);
        this.setCalorieText(calorieTv);
        // daysTv receives the output of setActionsText, and the next-but-one call sends the
        // completed count to actionsTv.
        this.setActionsText(daysTv);
        this.setCurActionsText(curActionsTv);
        this.setDaysText(actionsTv);
    }

    @NotNull
    public final int[] ShortestToChar(@NotNull String S, char C) {
        int[] distances = new int[S.length()];
        int length = S.length();
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            char ch = S.charAt(i);
            if (ch == C) {
                distances[i] = 0;
                if (lastIndex == -1) {
                    for (int j = 0; j < i; j++) {
                        distances[j] = i - j;
                    }
                } else {
                    // fill the gap between two matches from both ends
                    int half = (i - lastIndex) / 2;
                    for (int step = 1; step <= half; step++) {
                        distances[lastIndex + step] = step;
                        distances[i - step] = step;
                    }
                }
                lastIndex = i;
            } else if (i == S.length() - 1) {
                int rest = i - lastIndex;
                for (int step = 1; step <= rest; step++) {
                    distances[lastIndex + step] = step;
                }
            }
        }

        return distances;
    }

    @NotNull
    public final int[] intersection(@NotNull int[] nums1, @NotNull int[] nums2) {
        int length1 = nums1.length;
        int length2 = nums2.length;
        HashMap<Integer, Integer> intersectionMap = new HashMap<>();
        for (int i = 0; i < length1; i++) {
            // Marks every value from nums1 with 0; duplicates collapse into a single key.
            intersectionMap.put(nums1[i], 0);
        }

        for (int i = 0; i < length2; i++) {
            if (intersectionMap.containsKey(nums2[i])) {
                // Only keys already present from nums1 are flipped to 1, so values found only in
                // nums2 never enter the map.
                intersectionMap.put(nums2[i], 1);
            }
        }

        Set<Integer> keys = intersectionMap.keySet();
        // Sized for the worst case where every key matches; the copy below trims it to count.
        int[] found = new int[intersectionMap.keySet().size()];
        int count = 0;
        for (Integer key : keys) {
            Integer mark = intersectionMap.get(key);
            if (mark == null || mark != 1) {
                continue;
            }
            found[count] = key;
            count++;
        }

        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = found[i];
        }

        return result;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // Pages are plain views returned by instantiateItem, so the object can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.mDatas.size();
    }

    /**
     * Does nothing for built-in pages, since only entries from addOne are deletable. On a custom
     * page, each tap toggles the delete button. The logo root and the switcher take the delete
     * button's old visibility, so they are read and set before the button is flipped. As a result,
     * they are always in the state opposite to the button.
     */
    private final void showDelete(View view) {
        int position = Integer.parseInt(view.getTag().toString());
        this.getSum(18);
        ShowInfo info = this.mDatas.get(position);
        if (!info.isDeletable()) {
            return;
        }

        View page = this.getCurView(position);
        View deleteBtn = page.findViewById(R.id.deleteBtn);
        View logoRoot = page.findViewById(R.id.logoRoot);
        logoRoot.setVisibility(deleteBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        View deleteSwitcher = page.findViewById(R.id.deleteSwitcher);
        ((ViewSwitcher) deleteSwitcher).setVisibility(deleteBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        deleteBtn.setVisibility(deleteBtn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Resets to the defaults, appends one deletable drawable entry, refreshes the pager and jumps
     * to that last position. The image is then set directly on the page found by getCurView; if no
     * page with that tag is attached, getCurView returns the first child instead.
     */
    public final void addOne(@NotNull Bitmap bitmap) {
        this.resetData();
        // The resource id is -1 because setViewContent uses the drawable whenever it is present.
        ShowInfo info = new ShowInfo(this.bitmapToDrawable(bitmap), -1, true);
        this.mDatas.add(info);
        this.getSum(18);
        this.notifyDataSetChanged();
        this.mViewPager.setCurrentItem(this.mDatas.size() - 1);
        ImageView postIv = (ImageView) this.getCurView(this.mDatas.size() - 1).findViewById(R.id.postIv);
        if (postIv != null) {
            postIv.setImageDrawable(info.getDrawable());
        }
    }

    /**
     * mDatas must be created before addDefault fills it.
     */
    public SharePagerAdapter(@NotNull TrainPart part, @NotNull TrainLevel level) {
        this.part = part;
        this.level = level;
        this.mDatas = new ArrayList<>();
        this.addDefault();
        this.mCurTotalTime = ActionResources.INSTANCE.getTotalTime(this.part, this.level);
        this.mCurTotalCarorie = ActionResources.INSTANCE.getTotalCalorie(this.part, this.level);
    }

    // rethrows checked exceptions from the calendar helpers without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Immutable page model: either a drawable, from addOne, or a mipmap resource id, plus whether
     * the page may be deleted.
     */
    public static final class ShowInfo {
        @Nullable
        private final Drawable drawable;
        private final int resId;
        private final boolean deletable;

        @Nullable
        public final Drawable getDrawable() {
            return this.drawable;
        }

        public final int getResId() {
            return this.resId;
        }

        public final boolean isDeletable() {
            return this.deletable;
        }

        /**
         * Bits in mask choose which fields keep the existing value: 1 for drawable, 2 for resId, 4
         * for deletable. For example, mask 5 keeps the drawable and the deletable flag but takes
         * the new resId. marker is not read.
         */
        public static ShowInfo copy(ShowInfo showInfo, Drawable drawable, int resId, boolean deletable, int mask, Object marker) {
            return showInfo.copy((mask & 1) != 0 ? showInfo.drawable : drawable,
                    (mask & 2) != 0 ? showInfo.resId : resId,
                    (mask & 4) != 0 ? showInfo.deletable : deletable);
        }

        @NotNull
        public final ShowInfo copy(@Nullable Drawable drawable, int resId, boolean deletable) {
            return new ShowInfo(drawable, resId, deletable);
        }

        @Nullable
        public final Drawable component1() {
            return this.drawable;
        }

        public final int component2() {
            return this.resId;
        }

        public final boolean component3() {
            return this.deletable;
        }

        @Override
        @NotNull
        public String toString() {
            return CipherUtil.decrypt("") + this.drawable + CipherUtil.decrypt("") + this.resId
                    + CipherUtil.decrypt("") + this.deletable + CipherUtil.decrypt("");
        }

        /**
         * Combines the fields as (drawableHash * 31 + resId) * 31 + (1 when deletable), with 0
         * standing in for a null drawable, consistent with equals.
         */
        @Override
        public int hashCode() {
            Drawable drawable = this.drawable;
            int result = ((drawable != null ? drawable.hashCode() : 0) * 31 + this.resId) * 31;
            return result + (this.deletable ? 1 : 0);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof ShowInfo) {
                    ShowInfo other = (ShowInfo) o;
                    if (Objects.equals(this.drawable, other.drawable) && this.resId == other.resId
                            && this.deletable == other.deletable) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public ShowInfo(@Nullable Drawable drawable, int resId, boolean deletable) {
            this.drawable = drawable;
            this.resId = resId;
            this.deletable = deletable;
        }
    }
}
