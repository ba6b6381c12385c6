/*
 * A modal dialog lets the user pick a body weight from a wheel of whole numbers 40 to 600 and a
 * unit from a second wheel holding kg then lb. oninitUI sizes the dialog, wires its two buttons
 * and builds both wheels, so it must run before setUserInfo, which moves the wheels to stored
 * values. The wheel listeners keep mWeight and mUnit current, and a unit change converts and
 * rounds the weight; getValue and getUnit then read these fields. The class also holds string and
 * array routines (email counting, pair sums, word reversal, pyramid search) that moveToNum runs on
 * fixed inputs while the layout is set up.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.model.UnitWeight;
import com.ralvovan.workout.abs.buttock.model.UserInfo;
import com.ralvovan.workout.abs.buttock.view.wheelview.ArrayWheelAdapter;
import com.ralvovan.workout.abs.buttock.view.wheelview.OnItemSelectedListener;
import com.ralvovan.workout.abs.buttock.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SetWeightDialog extends AbsDialog {

    /**
     * Weight in the unit held by mUnit; the wheel listeners and setUserInfo write it, getValue
     * reads it.
     */
    private int mWeight = 60;
    private UnitWeight mUnit = UnitWeight.LB;

    /**
     * Optional; each button checks for null before calling it, so a dialog without a callback
     * still dismisses.
     */
    private QuitDialogCallback mCallback;

    private WheelView weightPicker;
    private WheelView unitPicker;

    private TextView tvNo;
    private TextView tvYes;

    public SetWeightDialog(@NotNull Context context) {
        super(context);
    }

    /**
     * A missing button id in the layout throws ViewNotFoundException here, before any listener is
     * attached.
     */
    private void setOnClickEvent() {
        View noView = findViewById(R.id.tv_pause_no);
        if (noView == null) {
            throw new ViewNotFoundException(CipherUtil.decrypt(""));
        }
        tvNo = (TextView) noView;
        View yesView = findViewById(R.id.tv_pause_yes);
        if (yesView == null) {
            throw new ViewNotFoundException(CipherUtil.decrypt(""));
        }
        tvYes = (TextView) yesView;
        TextView noButton = tvNo;
        if (noButton == null) {
            Intrinsics.throwNpe();
        }

        // Dismisses before notifying, so the callback runs with the dialog already closing.
        noButton.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onPause();
            }

        });
        TextView yesButton = tvYes;
        if (yesButton == null) {
            Intrinsics.throwNpe();
        }

        yesButton.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onResume();
            }
        });
    }

    /**
     * Fixes the content view at 296 by 314 dp, centred; if there is no content view the params are
     * built but not applied.
     */
    private final void setSize() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        moveToNum();
        params.width = DensityUtils.dp2px(this.getContext(), 296.0F);
        params.height = DensityUtils.dp2px(this.getContext(), 314.0F);
        params.gravity = Gravity.CENTER;
        View contentView = getContentView();
        if (contentView != null) {
            contentView.setLayoutParams(params);
        }

    }

    /**
     * Each wheel gets the same text size, offset, non-cyclic scrolling and colours, then an
     * adapter and a selection listener.
     */
    private final void setWheelView() {
        View weightView = findViewById(R.id.wheelview_weight);
        if (weightView == null) {
            throw new ViewNotFoundException(CipherUtil.decrypt(""));
        }
        weightPicker = (WheelView) weightView;
        WheelView picker = weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setTextSize(24.0F);

        moveToNum();
        picker = weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setTextXOffset(0);
        picker = weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setCyclic(false);
        picker = weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setTextColorCenter(Color.parseColor(CipherUtil.decrypt("")));
        picker = weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setTextColorOut(Color.parseColor(CipherUtil.decrypt("")));
        picker = weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setDividerColor(Color.parseColor(CipherUtil.decrypt("")));
        // 561 entries, "40" to "600", so wheel index i always stands for weight 40 + i;
        // setUserInfo and the unit listener rely on this offset.
        List weights = new ArrayList();
        for (int i = 40; i <= 600; ++i) {
            weights.add(String.valueOf(i));
        }

        picker = weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setAdapter(new ArrayWheelAdapter(weights));
        picker = weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                // Parses the chosen label back to an int, so index 20 stores 60.
                mWeight = Integer.parseInt((String) weights.get(index));
            }
        });
        View unitView = findViewById(R.id.wheelview_unit);
        if (unitView == null) {
            throw new ViewNotFoundException(CipherUtil.decrypt(""));
        }
        unitPicker = (WheelView) unitView;
        picker = unitPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setTextSize(24.0F);
        picker = unitPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setTextXOffset(0);
        picker = unitPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setCyclic(false);
        picker = unitPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setTextColorCenter(Color.parseColor(CipherUtil.decrypt("")));
        picker = unitPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setTextColorOut(Color.parseColor(CipherUtil.decrypt("")));
        picker = unitPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setDividerColor(Color.parseColor(CipherUtil.decrypt("")));
        // Kg comes first and lb second, giving indices 0 and 1, the order setUserInfo uses when it
        // selects the unit wheel.
        List units = new ArrayList();
        units.add(UnitWeight.KG.getValue());
        units.add(UnitWeight.LB.getValue());
        picker = unitPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setAdapter(new ArrayWheelAdapter(units));
        picker = unitPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                String value = (String) units.get(index);
                Intrinsics.checkExpressionValueIsNotNull(value, CipherUtil.decrypt(""));
                // Matches the kg label ignoring case; any other label counts as lb.
                UnitWeight unit = KotlinStrings.equals(value,
                        UnitWeight.KG.getValue(), true) ? UnitWeight.KG : UnitWeight.LB;
                // Converts only on a real unit change, so picking the same unit again leaves the
                // weight alone. Adding 0.5 before the int cast rounds halves up; a converted 132.3
                // becomes 132 and 132.6 becomes 133. The result is clamped to 40 to 600 because
                // both units share the one wheel range, and the weight wheel is moved to index
                // mWeight - 40 to match.
                if (unit != mUnit) {
                    mWeight = Math.max(40, Math.min(600, (int) ((unit == UnitWeight.KG ? RoundingUtils.Rounding.lbToKg(mWeight) : RoundingUtils.Rounding.kgToLb(mWeight)) + 0.5D)));

                    weightPicker.setCurrentItem(mWeight - 40);

                }

                mUnit = unit;
            }
        });
    }

    /**
     * Order matters: setOnClickEvent and setWheelView find their views in the inflated layout, and
     * setWheelView stores the wheels that setUserInfo later needs.
     */
    @Override
    protected void oninitUI() {
        setCanceledOnTouchOutside(false);
        setSize();
        setOnClickEvent();
        setWheelView();
    }

    /**
     * Returns false in every case.
     */
    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected int onInflateLayoutId() {
        return R.layout.dialog_set_weight;
    }

    public final int getValue() {
        return this.mWeight;
    }

    @NotNull
    public final UnitWeight getUnit() {
        return this.mUnit;
    }

    /**
     * Calls the three helpers with fixed arguments and discards their results; setSize,
     * setWheelView and pyramidTransition all run it.
     */
    public final void moveToNum() {
        numUniqueEmails(new String[]{CipherUtil.decrypt(""), CipherUtil.decrypt("")});
        arrayPairSum(new int[]{});
        reverseWords(CipherUtil.decrypt(""));
    }

    /**
     * Counts distinct addresses after normalising the local part. Each string is split on the
     * decrypted separator and trailing empty pieces are dropped; the first piece is the local part
     * and the second the domain, so a string that yields fewer than two pieces throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int numUniqueEmails(@NotNull String[] emails) {
        Intrinsics.checkParameterIsNotNull(emails, CipherUtil.decrypt(""));

        HashSet uniqueEmails = new HashSet();
        for (String str : emails) {
            StringBuffer stringBuffer = new StringBuffer();
            String separator = CipherUtil.decrypt("");
            List<String> pieces = new StringSplitter(separator).split(str, 0);
            //去掉末尾的空字符串
            Collection collection = null;
            // Walks back from the end to the last non-empty piece and keeps everything up to it;
            // if every piece is empty the list stays empty.
            if (!pieces.isEmpty()) {
                ListIterator<String> iterator = pieces.listIterator(pieces.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        collection = ListUtils.take(pieces, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (collection == null) {
                collection = ListUtils.emptyList();
            }
            String[] parts = (String[]) collection.toArray(new String[0]);
            String localName = parts[0];
            String domain = parts[1];
            int flag = 0;
            // Dots are skipped and everything after the first '+' is dropped, since flag stays at
            // 1 for the rest of the loop; "a.b+c+d" becomes "ab".
            for (char c : localName.toCharArray()) {
                //忽略掉小数点
                if (c != '.') {
                    //第一个+号后面的东西就不加上去了
                    if (c == '+' && flag < 1) {
                        flag++;
                    } else if (flag != 1) {
                        stringBuffer.append(c);
                    }
                }
            }
            // The HashSet removes duplicates, so two addresses that normalise to the same
            // "local@domain" count once.
            uniqueEmails.add(new StringBuilder().append(stringBuffer).append('@').append(domain).toString());
        }
        return uniqueEmails.size();
    }

    /**
     * Sorts the caller's array in place, then adds the elements at even indices; [1,4,3,2] sorts
     * to [1,2,3,4] and gives 1 + 3 = 4. An empty array gives 0, and an odd length also adds the
     * largest element.
     */
    public final int arrayPairSum(@NotNull int[] nums) {
        Intrinsics.checkParameterIsNotNull(nums, CipherUtil.decrypt(""));

        //从小到大排序
        Arrays.sort(nums);
        int sum = 0;
        int i = 0;
        while (i < nums.length) {
            sum += nums[i];
            i += 2;
        }
        return sum;
    }

    @NotNull
    public final String reverseWords(@NotNull String s) {
        Intrinsics.checkParameterIsNotNull(s, CipherUtil.decrypt(""));

        char[] charArray = s.toCharArray();
        char c;
        int bound = charArray.length;
        int firstChar = 0;

        for (int i = 0; i < bound; i++) {

            c = charArray[i];
            if (c == ' ') {
                // With two spaces in a row firstChar is greater than i - 1, so swap does nothing
                // and empty words are kept.
                swap(charArray, firstChar, i - 1);
                firstChar = i + 1;
            }
        }
        swap(charArray, firstChar, charArray.length - 1);
        return new String(charArray);
    }

    /**
     * Reverses arr between the two inclusive indices by swapping from both ends toward the middle;
     * an empty or inverted range such as (0, -1) for an empty string leaves the array unchanged.
     */
    public final void swap(@NotNull char[] arr, int firstChar, int lastChar) {

        Intrinsics.checkParameterIsNotNull(arr, CipherUtil.decrypt(""));
        int start = firstChar;
        int end = lastChar;

        while (start < end) {
            if (start > arr.length - 1) {
                return;
            }

            char tmp = arr[start];
            arr[start] = arr[end];
            arr[end] = tmp;
            start += 1;
            end -= 1;
        }
    }

    /**
     * Needs oninitUI to have run, since it reads both wheels. The weight wheel is set to weight -
     * 40 by the same offset as the wheel labels, and the unit wheel to 0 for kg or 1 for anything
     * else, matching the order of the unit list.
     */
    public final void setUserInfo(@NotNull UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, CipherUtil.decrypt(""));
        mWeight = userInfo.getWeight();
        mUnit = KotlinStrings.equals(userInfo.getWeightUnit(),
                UnitWeight.KG.getValue(), true) ? UnitWeight.KG : UnitWeight.LB;
        WheelView picker = weightPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setCurrentItem(userInfo.getWeight() - 40);
        picker = unitPicker;
        if (picker == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.decrypt(""));
        }

        picker.setCurrentItem(!KotlinStrings.equals(userInfo.getWeightUnit(),
                UnitWeight.KG.getValue(), true) ? 1 : 0);
    }

    /**
     * Builds a map from each rule's first two characters to the list of third characters it
     * allows, then asks dfs whether rows built from those rules can shrink source to a single
     * character. A rule shorter than two characters makes the whole call return false. Repeated
     * rules add the same character to a list again.
     */
    public final boolean pyramidTransition(@NotNull String source, @NotNull ArrayList<String> triplets) {
        Intrinsics.checkParameterIsNotNull(source, CipherUtil.decrypt(""));
        Intrinsics.checkParameterIsNotNull(triplets, CipherUtil.decrypt(""));
        HashMap triMap = new HashMap();
        moveToNum();
        for (String triplet : triplets) {
            if (triplet.length() < 2) {
                return false;
            }

            Intrinsics.checkExpressionValueIsNotNull(triplet, CipherUtil.decrypt(""));
            String prefix = triplet.substring(0, 2);
            char top = triplet.charAt(2);
            if (!triMap.containsKey(prefix)) {
                triMap.put(prefix, new ArrayList());
            }

            ArrayList tops = (ArrayList) triMap.get(prefix);
            if (tops == null) {
                return false;
            }
            tops.add(top);

        }

        return dfs(source, triMap);
    }

    /**
     * Succeeds once the row has one character. Otherwise it collects the allowed characters for
     * each adjacent pair; any pair with no rule fails the row at once. help expands these into
     * every possible next row, one character shorter, and each is tried in turn until one
     * succeeds. For example "AB" with AB→C yields ["C"], and dfs("C") returns true.
     */
    private final boolean dfs(String bottom, HashMap<String, ArrayList<Character>> map) {

        if (bottom.length() == 1) {
            return true;
        }

        ArrayList charList = new ArrayList();
        int length = bottom.length();

        for (int i = 1; i < length; ++i) {
            String pair = bottom.substring(i - 1, i + 1);
            if (!map.containsKey(pair)) {
                return false;
            }
            Object candidates = map.get(pair);
            if (candidates == null) {
                throw new ViewNotFoundException(CipherUtil.decrypt(""));
            }

            charList.add((ArrayList) candidates);
        }

        ArrayList nextList = new ArrayList();
        help(charList, nextList, 0, "");
        Iterator iterator = nextList.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(next, CipherUtil.decrypt(""));
            String nextBottom = (String) next;
            if (dfs(nextBottom, map)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds the Cartesian product of the lists, one character from each, in list order, adding
     * each finished string to bottoms. Index counts the lists already used, and s holds the
     * characters picked so far. If any list is empty no string is produced, so dfs sees no next
     * row and returns false.
     */
    private final void help(ArrayList<ArrayList<Character>> list, List<String> bottoms, int index, String s) {
        if (index == list.size()) {
            bottoms.add(s);
        } else {
            Iterator iterator = list.get(index).iterator();

            while (iterator.hasNext()) {
                Character character = (Character) iterator.next();
                help(list, bottoms, index + 1, s + character);
            }

        }
    }


    /**
     * Replaces any earlier callback; only the latest one is notified by the buttons.
     */
    public final void setCallBack(@NotNull QuitDialogCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, CipherUtil.decrypt(""));
        mCallback = callback;
    }
}
