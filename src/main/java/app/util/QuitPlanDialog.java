/*
 * Shows a fixed-size, centered two-button dialog whose buttons each dismiss it and then report the
 * choice to a stored callback, and also carries standalone array and string routines. oninitUI
 * sizes the view, binds tvNo and tvYes from the layout named by onInflateLayoutId, and attaches
 * listeners that read mCallback only when clicked. Because of that, setListener or setCallback may
 * be called before or after initialization. replaceWords builds a Node trie from the dictionary
 * and walks it once per word. addDigits, intersection and ShortestToChar share no state with the
 * dialog.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/dialog/QuitPlanDialog;", "Lcom/terry/common/base/AbsDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "mCallback", "Lcom/ralvovan/workout/abs/buttock/callback/QuitDialogCallback;", "tvNo", "Landroid/widget/TextView;", "tvYes", "ShortestToChar", "", "S", "", "C", "", "addDigits", "", "num", "canBack", "", "intersection", "nums1", "nums2", "onInflateLayoutId", "oninitUI", "", "replaceWords", "dict", "", "sentence", "setContent", "string", "setListener", "setSize", "Node", "app_release"}, k = 1, mv = {1, 1, 15})
public final class QuitPlanDialog extends AbsDialog {
    // Notified after the dialog is dismissed by either button; while null, a click only dismisses.
    // setListener and setCallback both write it, so the last call wins.
    private PauseResumeCallback mCallback;
    // Null until oninitUI binds it.
    private TextView tvNo;
    private TextView tvYes;

    /**
     * Trie node; children are indexed by {@code c - 'a'}.
     */
    public static final class Node {
        /**
         * Pre-filled with 26 nulls so set(index) works without growing the list; a slot stays null
         * until some inserted word passes through that letter.
         */
        @NotNull
        private ArrayList<Node> children = new ArrayList(Collections.nCopies(26, null));
        /**
         * True when an inserted word ends exactly at this node.
         */
        private boolean isEnd;

        @NotNull
        public final ArrayList<Node> getChildren() {
            return this.children;
        }

        public final boolean isEnd() {
            return this.isEnd;
        }

        /**
         * insert and replaceWords bound their indexes by this list's size, so a shorter list
         * limits which letters can be stored or matched.
         */
        public final void setChildren(@NotNull ArrayList<Node> arrayList) {
            Intrinsics.checkParameterIsNotNull(arrayList, CipherUtil.decrypt(""));
            this.children = arrayList;
        }

        public final void setEnd(boolean z) {
            this.isEnd = z;
        }

        /**
         * Walks down from this node one letter at a time, creating missing children, and flags the
         * final node; e.g. "cat" uses slots 2, 0 and 19 and marks the node under 't'.
         */
        public final void insert(@NotNull String str) {
            Intrinsics.checkParameterIsNotNull(str, CipherUtil.decrypt(""));
            char[] chars = str.toCharArray();
            Intrinsics.checkExpressionValueIsNotNull(chars, CipherUtil.decrypt(""));
            int length = chars.length;
            Node node = this;
            int i = 0;
            while (i < length) {
                char c = chars[i];
                int index = c - 97;
                // A letter at or past 'a' plus the list size (e.g. '{' gives 26) stops the insert
                // without marking an end, though nodes made for earlier letters remain.
                if (index >= node.children.size()) {
                    return;
                }
                if (node.children.get(index) == null) {
                    node.children.set(index, new Node());
                }
                Node child = node.children.get(index);
                Intrinsics.checkExpressionValueIsNotNull(child, CipherUtil.decrypt(""));
                node = child;
                i++;
            }
            // For an empty string the start node itself is flagged.
            node.isEnd = true;
        }
    }

    /**
     * Repeated digit sum of {@code num} until a single digit remains.
     */
    public final int addDigits(int num) {
        // Values up to 9, including zero and negatives, are returned unchanged; e.g. 38 gives
        // 3+8=11, then 1+1=2, then 2.
        if (num <= 9) {
            return num;
        }
        int sum = 0;
        while (num != 0) {
            sum += num % 10;
            num /= 10;
        }
        ShortestToChar(CipherUtil.decrypt(""), 's');
        intersection(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
        return addDigits(sum);
    }

    /**
     * Distinct values found in both arrays.
     */
    @NotNull
    public final int[] intersection(@NotNull int[] nums1, @NotNull int[] nums2) {
        Intrinsics.checkParameterIsNotNull(nums1, CipherUtil.decrypt(""));
        Intrinsics.checkParameterIsNotNull(nums2, CipherUtil.decrypt(""));
        int length = nums1.length;
        int length2 = nums2.length;
        // Keys are the distinct nums1 values, so duplicates collapse; value 0 means "not yet seen
        // in nums2".
        HashMap hashMap = new HashMap();
        int length3 = nums1.length;
        int count = 0;
        for (int i = 0; i < length3; i++) {
            hashMap.put(Integer.valueOf(nums1[i]), Integer.valueOf(0));
        }
        int length4 = nums2.length;
        // Only keys already present are set to 1, so values found only in nums2 never enter the
        // map.
        for (int i = 0; i < length4; i++) {
            if (hashMap.containsKey(Integer.valueOf(nums2[i]))) {
                hashMap.put(Integer.valueOf(nums2[i]), Integer.valueOf(1));
            }
        }
        Set keySet = hashMap.keySet();
        Intrinsics.checkExpressionValueIsNotNull(keySet, CipherUtil.decrypt(""));
        // Sized to the number of distinct nums1 values, an upper bound on the result; the unused
        // tail is trimmed below.
        int[] found = new int[hashMap.keySet().size()];
        // Output order follows HashMap iteration, not input order; e.g. {1,2,2,1} and {2,2} give
        // {2}.
        for (Integer num : (Set<Integer>) keySet) {
            Integer num2 = (Integer) hashMap.get(num);
            if (num2 != null && num2.intValue() == 1) {
                Intrinsics.checkExpressionValueIsNotNull(num, CipherUtil.decrypt(""));
                found[count] = num.intValue();
                count++;
            }
        }
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = found[i];
        }
        return result;
    }

    public QuitPlanDialog(@NotNull Context context) {
        super(context, R.style.popup_dialog);
        Intrinsics.checkParameterIsNotNull(context, CipherUtil.decrypt(""));
    }

    // Converts a fixed 296 by 314 dp size to pixels and centers it; nothing is applied when
    // getDialogView returns null.
    private final void setSize() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DensityUtils.dp2px(getContext(), 296.0f);
        layoutParams.height = DensityUtils.dp2px(getContext(), 314.0f);
        layoutParams.gravity = Gravity.CENTER;
        View view = getDialogView();
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    // oninitUI looks up tvNo and tvYes in this layout, and setContent looks up contentTv.
    @Override
    protected int onInflateLayoutId() {
        return R.layout.dialog_quite;
    }

    @Override
    protected void oninitUI() {
        // Sizing runs before the buttons are bound.
        setSize();
        View findViewById = findViewById(R.id.tvNo);
        if (findViewById != null) {
            this.tvNo = (TextView) findViewById;
            View findViewById2 = findViewById(R.id.tvYes);
            if (findViewById2 != null) {
                this.tvYes = (TextView) findViewById2;
                TextView textView = this.tvNo;
                // Cannot throw here, since the field was just assigned a non-null view.
                if (textView == null) {
                    Intrinsics.throwNpe();
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Dismissal happens before the callback, so the callback runs with the
                        // dialog already closed.
                        dismiss();
                        if (mCallback != null) {
                            mCallback.onNo();
                        }
                    }
                });
                textView = this.tvYes;
                if (textView == null) {
                    Intrinsics.throwNpe();
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dismiss();
                        if (mCallback != null) {
                            mCallback.onYes();
                        }
                    }
                });
                return;
            }
            // Reached when the layout has no tvYes view.
            throw new TypeCastException(CipherUtil.decrypt(""));
        }
        // Reached when the layout has no tvNo view.
        throw new TypeCastException(CipherUtil.decrypt(""));
    }

    public final void setListener(@NotNull QuitDialogCallback quitDialogCallback) {
        Intrinsics.checkParameterIsNotNull(quitDialogCallback, CipherUtil.decrypt(""));
        this.mCallback = quitDialogCallback;
    }

    public final void setCallback(@NotNull PauseResumeCallback callback) { this.mCallback = callback; }

    public final void setContent(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.decrypt(""));
        // The lookup is used without a null check, so the layout holding contentTv must already be
        // present.
        TextView textView = (TextView) findViewById(R.id.contentTv);
        textView.setText(str);
    }

    /**
     * Replaces each word of the sentence by its shortest root from the dictionary.
     */
    @NotNull
    public final String replaceWords(@NotNull List<String> list, @NotNull String str) {
        Intrinsics.checkParameterIsNotNull(list, CipherUtil.decrypt(""));
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.decrypt(""));
        // An empty dictionary yields an empty string, not the sentence.
        if (!list.isEmpty()) {
            Node node = new Node();
            for (String insert : list) {
                node.insert(insert);
            }
            // i scans characters, i2 marks where the current word starts, and node2 is the trie
            // position reached within that word.
            StringBuilder stringBuilder = new StringBuilder();
            int length = str.length();
            int i = 0;
            Node node2 = node;
            int i2 = 0;
            while (i < length) {
                // A letter past the trie's range ends the whole scan, so this word and everything
                // after it are left out.
                if (str.charAt(i) - 97 >= node2.getChildren().size()) {
                    break;
                } else if (str.charAt(i) < 97 || node2.getChildren().get(str.charAt(i) - 97) == null) {
                    while (i < length && str.charAt(i) != ' ') {
                        i++;
                    }
                    String substring = str.substring(i2, i);
                    Intrinsics.checkExpressionValueIsNotNull(substring, CipherUtil.decrypt(""));
                    stringBuilder.append(substring);
                    stringBuilder.append(" ");
                    // i2 moves past the space and the walk restarts at the root for the next word.
                    i2 = i + 1;
                    node2 = node;
                } else {
                    Node node3 = node2.getChildren().get(str.charAt(i) - 97);
                    Intrinsics.checkExpressionValueIsNotNull(node3, CipherUtil.decrypt(""));
                    node2 = node3;
                    // Emits the prefix at the first node that ends a root, which is the shortest;
                    // when the word ends first, it is kept whole. With roots cat, bat and rat,
                    // "the cattle was rattled by the battery" becomes "the cat was rat by the
                    // bat".
                    if (i + 1 == length || str.charAt(i + 1) == ' ' || node2.isEnd()) {
                        String substring2 = str.substring(i2, i + 1);
                        Intrinsics.checkExpressionValueIsNotNull(substring2, CipherUtil.decrypt(""));
                        stringBuilder.append(substring2);
                        stringBuilder.append(" ");
                        while (i < length && str.charAt(i) != ' ') {
                            i++;
                        }
                        i2 = i + 1;
                        node2 = node;
                    }
                }
                i++;
            }
            // Nothing was appended, e.g. for an empty sentence.
            if (stringBuilder.length() < 1) {
                return "";
            }
            // Drops the space appended after the last word.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            String stringBuilder2 = stringBuilder.toString();
            Intrinsics.checkExpressionValueIsNotNull(stringBuilder2, CipherUtil.decrypt(""));
            return stringBuilder2;
        }
        return "";
    }

    /**
     * Distance from each index to the nearest occurrence of {@code c}.
     */
    @NotNull
    public final int[] ShortestToChar(@NotNull String str, char c) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.decrypt(""));
        int[] iArr = new int[str.length()];
        int length = str.length();
        // Index of the most recent c, or -1 before the first one.
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (str.charAt(i2) == c) {
                iArr[i2] = 0;
                // At the first c, every earlier index gets its distance to it.
                if (i == -1) {
                    int i3 = i2 - 1;
                    if (i3 >= 0) {
                        for (int i4 = 0; i4 <= i3; i4++) {
                            iArr[i4] = i2 - i4;
                        }
                    }
                } else {
                    // Between two occurrences, fills inward from both ends up to half the gap;
                    // with c at 1 and 6, indexes 2 and 3 get 1 and 2 from the left, and 5 and 4
                    // get 1 and 2 from the right.
                    int i5 = (i2 - i) / 2;
                    if (1 <= i5) {
                        int i6 = 1;
                        while (true) {
                            iArr[i6 + i] = i6;
                            iArr[i2 - i6] = i6;
                            if (i6 == i5) {
                                break;
                            }
                            i6++;
                        }
                    }
                }
                i = i2;
            } else if (i2 == str.length() - 1) {
                int i7 = i2 - i;
                if (1 <= i7) {
                    int i8 = 1;
                    while (true) {
                        iArr[i8 + i] = i8;
                        if (i8 == i7) {
                            break;
                        }
                        i8++;
                    }
                }
            }
        }
        return iArr;
    }
}
