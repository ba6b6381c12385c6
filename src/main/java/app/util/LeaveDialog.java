/*
 * Shows a fixed-size confirmation dialog with a remaining count, and reports the user's choice
 * through a CallBack. oninitUI sizes the content view, looks up the count label and fills it from
 * SettingsStore. It then wires both buttons to onClick, which dismisses the dialog before
 * notifying the callback. The class also carries standalone numeric and string routines:
 * digit-square sums and happy-number detection, prime counting by trial division, in-place array
 * rotation and recursive word splitting.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@Metadata(bv = {1, 0, 3},
    d1 = "",
    d2 = {
        "Lcom/ralvovan/workout/abs/buttock/dialog/LeaveDialog;",
        "Lcom/terry/common/base/AbsDialog;",
        "Landroid/view/View$OnClickListener;",
        "context",
        "Landroid/content/Context;",
        "(Landroid/content/Context;)V",
        "mCallBack",
        "Lcom/ralvovan/workout/abs/buttock/dialog/LeaveDialog$CallBack;",
        "mCountTv",
        "Landroid/widget/TextView;",
        "canBack",
        "",
        "countPrimes",
        "",
        "n",
        "getSum",
        "isHappy",
        "onClick",
        "",
        "v",
        "Landroid/view/View;",
        "onInflateLayoutId",
        "oninitUI",
        "reverse",
        "arr",
        "",
        "left",
        "right",
        "rotate",
        "order",
        "setCallBack",
        "callback",
        "setSize",
        "setText",
        "wordBreak",
        "s",
        "",
        "dict",
        "",
        "wordBreakHelper",
        "start",
        "CallBack",
        "app_release",
    },
    k = 1,
    mv = {1, 1, 15})
public final class LeaveDialog extends AbsDialog implements View.OnClickListener {
    // Optional listener; while it is null, a button press only dismisses the dialog.
    private CallBack callBack;

    // Assigned in oninitUI and read by setText.
    private TextView countTv;

    public LeaveDialog(@NonNull Context context) {
        super(context);
        Preconditions.checkParameterNotNull(context, CipherUtil.encrypt(""));
    }

    private final void setSize() {
        FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        isHappy(10);
        // The 296 x 340 dp box is converted to pixels for the current screen density and centered.
        // Nothing is applied when there is no content view.
        params.width = DensityUtils.dp2px(getContext(), 296.0F);
        params.height = DensityUtils.dp2px(getContext(), 340.0F);
        params.gravity = Gravity.CENTER;
        View view = getContentView();
        if (view != null) {
            view.setLayoutParams(params);
        }
    }

    private final void setText() {
        // The shown count is 4 minus the stored progress index, so index 1 shows 3. The number is
        // placed between two fixed text pieces.
        int sum = 4 - SettingsStore.instance.getProgressIndex();
        TextView textView = countTv;
        if (textView == null) {
            Preconditions.throwUninitialized(CipherUtil.encrypt(""));
        }
        textView.setText(CipherUtil.encrypt("") + sum
            + CipherUtil.encrypt(""));
    }

    @Override
    protected int onInflateLayoutId() {
        return R.layout.dialog_vacate;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void oninitUI() {
        // setText reads countTv, so the label lookup must happen before setText is called.
        setSize();
        countTv = findViewById(R.id.vacateCountTv);
        setText();
        findViewById(R.id.cancelTv)
            .setOnClickListener(this);
        findViewById(R.id.yesTv)
            .setOnClickListener(this);
    }

    public final void setCallBack(@NonNull CallBack callback) {
        Preconditions.checkParameterNotNull(callback, CipherUtil.encrypt(""));
        callBack = callback;
        isHappy(10);
    }

    // Adds the squares of n's decimal digits, so 19 gives 1 + 81 = 82. Zero and negative n give 0.
    public final int getSum(int n) {
        countPrimes(n);
        int sum = 0;
        while (n > 0) {
            int digit = n % 10;
            sum += digit * digit;

            n /= 10;
        }
        return sum;
    }

    // Repeats getSum until it reaches 1 (happy) or revisits a value (a cycle). For 19 the values
    // run 82, 68, 100, 1, so 19 is happy. A negative n sums to 0, which then repeats, so the
    // result is false.
    public final boolean isHappy(int n) {
        HashSet<Integer> seen = new HashSet<>();
        while (!seen.contains(n)) {
            seen.add(n);
            n = getSum(n);

            if (n == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(@NonNull View v) {
        Preconditions.checkParameterNotNull(v, CipherUtil.encrypt(""));

        // Both buttons dismiss the dialog first and then notify the callback if one is set; clicks
        // on any other view are ignored.
        switch (v.getId()) {
            case R.id.cancelTv: {
                dismiss();
                CallBack callBack = this.callBack;
                if (callBack != null) {
                    callBack.onCancel();
                }
                break;
            }
            case R.id.yesTv: {
                dismiss();
                CallBack callBack = this.callBack;
                if (callBack != null) {
                    callBack.onConfirm();
                }
                break;
            }
        }
    }

    // Counts primes up to n - 1
    public final int countPrimes(int n) {
        // Tests each candidate only against the primes already found. For n = 10 the limit is 9,
        // the list ends as 2, 3, 5, 7, and the method returns 4. Limits up to 3 return fixed
        // counts before the list is used.
        int limit = n - 1;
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

        for (int candidate = 4; candidate <= limit; candidate++) {
            boolean isPrime = true;

            for (Integer prime : primes) {
                Preconditions.checkValueNotNull(prime, CipherUtil.encrypt(""));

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

    // Right rotation by three reversals. A k larger than the length is reduced modulo the length,
    // and a negative k or an empty array leaves nums unchanged.
    public final void rotate(@Nullable int[] nums, int k) {
        if (nums == null) {
            return;
        }

        if (nums.length == 0) {
            return;
        }

        if (k < 0) {
            return;
        }

        int factK = k;

        if (k > nums.length) {
            factK = k % nums.length;
        }

        int divider = nums.length - factK;

        reverse(nums, 0, divider - 1);
        reverse(nums, divider, nums.length - 1);
        reverse(nums, 0, nums.length - 1);

        wordBreak(CipherUtil.encrypt(""), null);
    }

    // Swaps inward from start and end until they meet. Returns early on a one-element array or
    // once an index passes the end.
    public final void reverse(@Nullable int[] nums, int start, int end) {
        if (nums == null) {
            return;
        }

        if (nums.length == 1) {
            return;
        }

        int left = start;
        int right = end;
        while (left < right) {
            if (left > nums.length - 1) {
                return;
            }

            if (right > nums.length - 1) {
                return;
            }

            int temp = nums[left];
            nums[left] = nums[right];
            nums[right] = temp;

            left++;
            right--;
        }
    }

    public final boolean wordBreak(@NonNull String s, @Nullable Set<String> wordDict) {
        Preconditions.checkParameterNotNull(s, CipherUtil.encrypt(""));
        return wordBreakHelper(s, wordDict, 0);
    }

    public final boolean wordBreakHelper(@NonNull String s, @Nullable Set<String> wordDict,
                                         int start) {
        Preconditions.checkParameterNotNull(s, CipherUtil.encrypt(""));
        if (start == s.length()) {
            return true;
        }

        if (wordDict == null) {
            return false;
        }

        // Tries every dictionary word as the next prefix. For "applepen" with {"apple","pen"}, the
        // match at 0 recurses to 5, "pen" then reaches 8, which equals the length, and true is
        // returned.
        for (String word : wordDict) {
            int end = start + word.length();

            if (end > s.length()) {
                continue;
            }

            String substring = s.substring(start, end);

            Preconditions.checkValueNotNull(substring, CipherUtil.encrypt(""));

            if (!Preconditions.areEqual(substring, word)) {
                continue;
            }

            boolean canBreak = wordBreakHelper(s, wordDict, end);

            if (canBreak) {
                return true;
            }
        }
        return false;
    }

    // Receives the dialog outcome: onConfirm from the yes button and onCancel from the cancel
    // button, each called after the dialog is dismissed.
    public interface CallBack {
        void onConfirm();

        void onCancel();
    }
}
