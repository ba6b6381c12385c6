/*
 * Draws a small circular progress badge: a full background ring, an arc whose sweep follows a
 * 0–100 progress value, and the percentage text centred inside. initVariable converts dp sizes to
 * pixels and builds the three paints; the constructor and postInvalidate both run it before any
 * drawing. onDraw paints the ring, then the arc, then the text, so each layer sits on top of the
 * one before. Progress enters only through setProgress, which clamps it. The class also holds
 * standalone routines: letter-case permutation (recursive and bitmask), counting rotated digits,
 * and zeroing the rows and columns of an int matrix in place.
 */
package com.ralvovan.workout.abs.buttock.view;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;
import app.util.AppTypefaces;
import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/view/CalendarProgressView;", "Landroid/view/View;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "TAG", "", "kotlin.jvm.PlatformType", "mProgress", "", "mProgressPaint", "Landroid/graphics/Paint;", "mRingBgColor", "mRingBgPaint", "mRingColor", "mRingWidth", "", "mTextPaint", "mWidth", "backtrack", "", "arr", "", "res", "", "cur", "i", "drawBg", "canvas", "Landroid/graphics/Canvas;", "drawProgress", "drawText", "initVariable", "letterCasePermutation", "Ljava/util/ArrayList;", "S", "letterCasePermutation2", "onDraw", "postInvalidate", "rotatedDigits", "N", "setProgress", "progress", "setRowAndColumn", "firstRowZero", "", "firstColumnZero", "matrix", "", "", "(ZZ[[I)V", "setZeroes", "([[I)V", "app_release"}, k = 1, mv = {1, 1, 15})
public final class CalendarProgressView extends View {
    // Percentage shown by the badge, kept in 0..100 by setProgress; it sets both the arc sweep and
    // the text.
    private int mProgress;
    private Paint mProgressPaint;
    private Paint mRingBgPaint;
    private Paint mTextPaint;
    private final String TAG = CalendarProgressView.class.getSimpleName();
    // Side length in pixels of the square the ring is drawn in; initVariable replaces this default
    // with 27dp.
    private float mWidth = 100.0f;
    // Stroke width of both rings; the drawing rectangle is inset by half of it so the stroke stays
    // inside the view.
    private float mRingWidth = 3.0f;
    private int mRingColor = Color.parseColor(CipherUtil.encrypt(""));
    private final int mRingBgColor = Color.parseColor(CipherUtil.encrypt(""));

    // Runs initVariable here so the paints exist before the first onDraw, which reads them.
    public CalendarProgressView(@NotNull Context context, @NotNull AttributeSet set) {
        super(context, set);
        Intrinsics.checkParameterIsNotNull(context, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(set, CipherUtil.encrypt(""));
        initVariable();
    }

    // Fills cur one position at a time; digits are copied, and any other character branches into
    // lower case first, then upper case. For "a1" the results are "a1", then "A1". A character
    // with no case, such as '-', still branches and yields the same string twice. With k non-digit
    // characters the list gains 2^k entries.
    private final void backtrack(char[] arr, List<String> res, char[] cur, int i) {
        if (i == arr.length) {
            res.add(new String(cur));
        } else if (Character.isDigit(arr[i])) {
            cur[i] = arr[i];
            backtrack(arr, res, cur, i + 1);
        } else {
            cur[i] = Character.toLowerCase(arr[i]);
            backtrack(arr, res, cur, i + 1);
            cur[i] = Character.toUpperCase(arr[i]);
            backtrack(arr, res, cur, i + 1);
        }
    }

    private final void drawBg(Canvas canvas) {
        RectF rectF = new RectF();
        rotatedDigits(126);
        // With mWidth 81 and ring width 3, the rectangle runs from 1.5 to 79.5 on both axes, so
        // the outer edge of the stroke touches the view bounds.
        rectF.left = this.mRingWidth / 2;
        rectF.top = this.mRingWidth / 2;
        rectF.right = this.mWidth - (this.mRingWidth / 2);
        rectF.bottom = this.mWidth - (this.mRingWidth / 2);
        Paint paint = this.mRingBgPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        // Starts at -90 degrees (top of the circle) and sweeps a full turn to draw the complete
        // background ring.
        canvas.drawArc(rectF, -90.0f, -360.0f, true, paint);
    }

    private final void drawProgress(Canvas canvas) {
        RectF rectF = new RectF();
        rotatedDigits(126);
        rectF.left = this.mRingWidth / 2;
        rectF.top = this.mRingWidth / 2;
        rectF.right = this.mWidth - (this.mRingWidth / 2);
        rectF.bottom = this.mWidth - (this.mRingWidth / 2);
        // The float cast comes before the division, so no integer truncation occurs. For progress
        // 25 this gives -(25)/100*360 = -90 degrees; the negative sign sweeps counter-clockwise
        // from the top.
        float f = -(float) this.mProgress / 100 * 360;
        Paint paint = this.mProgressPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        // useCenter is false, so only the arc stroke is drawn over the background ring, with no
        // lines to the centre.
        canvas.drawArc(rectF, -90.0f, f, false, paint);
    }

    private final void drawText(Canvas canvas) {
        // Horizontal centring comes from the CENTER text alignment set in initVariable, so centerX
        // is the midpoint of the view.
        String str = this.mProgress + "%";
        Paint paint = this.mTextPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        rotatedDigits(126);
        float centerX = this.mWidth / 2;
        // fontMetrics.top is negative, so subtracting half of it moves the baseline down.
        // Subtracting half of bottom as well gives w/2 - (top+bottom)/2, which centres the glyph
        // box. For w=81, top=-28 and bottom=8: 40.5+14-4 = 50.5.
        float baseline = (this.mWidth / 2) - (fontMetrics.top / 2);
        float bottomOffset = fontMetrics.bottom / 2;
        Paint paint2 = this.mTextPaint;
        if (paint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        canvas.drawText(str, centerX, baseline - bottomOffset, paint2);
    }

    private final void initVariable() {
        // mRingWidth must be set before the stroke widths below read it. Each call builds three
        // new Paint objects that replace the earlier ones.
        this.mWidth = DensityUtils.dp2px(getContext(), 27.0f);
        rotatedDigits(126);
        this.mRingWidth = DensityUtils.dp2px(getContext(), 1.0f);
        this.mProgressPaint = new Paint();
        Paint paint = this.mProgressPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint.setAntiAlias(true);
        Paint paint2 = this.mProgressPaint;
        if (paint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint2.setColor(this.mRingColor);
        Paint paint3 = this.mProgressPaint;
        if (paint3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint3.setStyle(Paint.Style.STROKE);
        Paint paint4 = this.mProgressPaint;
        if (paint4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint4.setStrokeWidth(this.mRingWidth);
        this.mRingBgPaint = new Paint();
        Paint paint5 = this.mRingBgPaint;
        if (paint5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint5.setAntiAlias(true);
        Paint paint6 = this.mRingBgPaint;
        if (paint6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint6.setColor(this.mRingBgColor);
        Paint paint7 = this.mRingBgPaint;
        if (paint7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint7.setStyle(Paint.Style.STROKE);
        Paint paint8 = this.mRingBgPaint;
        if (paint8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint8.setStrokeWidth(this.mRingWidth);
        this.mTextPaint = new Paint();
        Paint paint9 = this.mTextPaint;
        if (paint9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint9.setAntiAlias(true);
        Paint paint10 = this.mTextPaint;
        if (paint10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint10.setStyle(Paint.Style.FILL);
        Paint paint11 = this.mTextPaint;
        if (paint11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        // The text uses the ring background colour, not the progress colour.
        paint11.setColor(this.mRingBgColor);
        Paint paint12 = this.mTextPaint;
        if (paint12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint12.setTextSize(DensityUtils.dp2px(getContext(), 10.0f));
        Paint paint13 = this.mTextPaint;
        if (paint13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint13.setTypeface(AppTypefaces.INSTANCE.getMediumTypeface());
        Paint paint14 = this.mTextPaint;
        if (paint14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(CipherUtil.encrypt(""));
        }
        paint14.setTextAlign(Paint.Align.CENTER);
    }

    @NotNull
    public final ArrayList<String> letterCasePermutation(@NotNull String str) {
        // The scratch buffer has the same length as the input and the recursion starts at index 0.
        // An empty string yields a single empty entry.
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
        ArrayList<String> arrayList = new ArrayList<>();
        char[] charArray = str.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(charArray, CipherUtil.encrypt(""));
        backtrack(charArray, arrayList, new char[str.length()], 0);
        return arrayList;
    }

    @NotNull
    public final ArrayList<String> letterCasePermutation2(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
        ArrayList<String> arrayList = new ArrayList<>();
        char[] charArray = str.toCharArray();
        Intrinsics.checkExpressionValueIsNotNull(charArray, CipherUtil.encrypt(""));
        // Non-letters are copied into current once, before the loop. Only the positions of letters
        // are recorded, so punctuation does not double the output, unlike backtrack.
        int length = charArray.length;
        char[] current = new char[length];
        ArrayList letterIndices = new ArrayList();
        int length2 = charArray.length;
        int mask = 0;
        int letterCount = 0;
        for (int index = mask; index < length2; index++) {
            if (Character.isLetter(charArray[index])) {
                letterCount++;
                letterIndices.add(Integer.valueOf(index));
            } else {
                current[index] = charArray[index];
            }
        }
        // Each bit of the mask selects upper or lower case for one letter
        int combinations = 1 << letterCount;
        // Bit b of mask selects upper case for the b-th letter. For "a1b" the letters sit at
        // indices 0 and 2, and masks 0..3 give "a1b", "A1b", "a1B", "A1B". Java masks shift counts
        // to 0..31, so at 31 letters the count is negative and no entry is added. An empty input
        // gives one empty string.
        while (mask < combinations) {
            int bit = 0;
            while (bit < letterCount) {
                Object obj = letterIndices.get(bit);
                Intrinsics.checkExpressionValueIsNotNull(obj, CipherUtil.encrypt(""));
                int intValue = ((Number) obj).intValue();
                if ((mask & (1 << bit)) > 0) {
                    current[intValue] = Character.toUpperCase(charArray[intValue]);
                } else {
                    current[intValue] = Character.toLowerCase(charArray[intValue]);
                }
                bit++;
            }
            arrayList.add(new String(current));
            mask++;
        }
        return arrayList;
    }

    @Override // android.view.View
    protected void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, CipherUtil.encrypt(""));
        super.onDraw(canvas);
        drawBg(canvas);
        drawProgress(canvas);
        drawText(canvas);
    }

    @Override // android.view.View
    public void postInvalidate() {
        // Rebuilds sizes and paints on the calling thread, then posts the invalidate so onDraw
        // runs later with the fresh paints.
        initVariable();
        super.postInvalidate();
    }

    // Counts the numbers in 1..n whose digits all stay valid when rotated and at least one of them changes
    public final int rotatedDigits(int n) {
        // Digits 3, 4 and 7 break the inner loop early and leave rest above zero. Digits 2, 5, 6
        // and 9 set changes, while 0, 1 and 8 keep it unchanged. For n=10 the count is 4 (2, 5, 6,
        // 9), and any n below 1 gives 0.
        int count = 0;
        if (1 <= n) {
            int number = 1;
            while (true) {
                int rest = number;
                boolean changes = false;
                for (; rest > 0; rest /= 10) {
                    int digit = rest % 10;
                    if (digit == 3 || digit == 4 || digit == 7) {
                        break;
                    }
                    if (digit == 6 || digit == 9 || digit == 2 || digit == 5) {
                        changes = true;
                    }
                }
                if (rest == 0 && changes) {
                    count++;
                }
                if (number == n) {
                    break;
                }
                number++;
            }
        }
        // Both permutation routines run on the decimal text of n; their lists do not affect the
        // returned count.
        letterCasePermutation(String.valueOf(n));
        letterCasePermutation2(String.valueOf(n));
        return count;
    }

    public final void setProgress(int progress) {
        // Clamps to [0,100], so -5 becomes 0 and 150 becomes 100. It does not request a redraw;
        // postInvalidate does that.
        this.mProgress = progress;
        this.mProgress = Math.max(0, this.mProgress);
        rotatedDigits(126);
        this.mProgress = Math.min(100, this.mProgress);
    }

    public final void setRowAndColumn(boolean firstRowZero, boolean firstColumnZero, @NotNull int[][] matrix) {
        // Used last by setZeroes, because the first row and column held the markers until now. If
        // firstColumnZero is set, it stops at the first empty row and leaves the later rows
        // unchanged. If firstRowZero is set, the matrix must have at least one row.
        Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
        int column = 0;
        if (firstColumnZero) {
            int length = matrix.length;
            for (int row = 0; row < length; row++) {
                if (matrix[row].length == 0) {
                    return;
                }
                matrix[row][0] = 0;
            }
        }
        if (firstRowZero) {
            int length2 = matrix[0].length;
            while (column < length2) {
                int next = column + 1;
                if (matrix[0].length < next) {
                    return;
                }
                matrix[0][column] = 0;
                column = next;
            }
        }
    }

    public final void setZeroes(@NotNull int[][] matrix) {
        // Uses the first row and column as zero markers, so it needs no extra matrix. The two
        // flags must be read before marking, since marking writes zeros into that row and column.
        // An empty outer array fails at matrix[0]. Inner loops use matrix[0].length, so every row
        // must be at least that long. Example: [[1,1],[1,0]] marks matrix[1][0] and matrix[0][1]
        // and becomes [[1,0],[0,0]].
        int row = 1;
        Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
        rotatedDigits(126);
        int length = matrix.length;
        boolean firstColumnZero = false;
        for (int i = 0; i < length; i++) {
            // An empty row before any zero first cell ends the method with the matrix untouched.
            if (matrix[i].length <= 0) {
                return;
            }
            if (matrix[i][0] == 0) {
                firstColumnZero = true;
                break;
            }
        }
        int length2 = matrix[0].length;
        boolean firstRowZero = false;
        for (int i = 0; i < length2; i++) {
            if (matrix[0].length <= 0) {
                return;
            }
            if (matrix[0][i] == 0) {
                firstRowZero = true;
                break;
            }
        }
        if (matrix.length < 1) {
            return;
        }
        // Mark zero cells in the first row and column
        int length3 = matrix.length;
        for (int i = 1; i < length3; i++) {
            int length4 = matrix[0].length;
            for (int j = 1; j < length4; j++) {
                if (matrix[i][j] == 0) {
                    matrix[i][0] = 0;
                    matrix[0][j] = 0;
                }
            }
        }
        if (matrix.length < 1) {
            return;
        }
        int length5 = matrix.length;
        // Starts at row 1 and column 1 so the markers are read, not overwritten, while the inner
        // cells are cleared.
        while (row < length5) {
            int length6 = matrix[0].length;
            for (int column = 1; column < length6; column++) {
                if (matrix[row][0] == 0 || matrix[0][column] == 0) {
                    matrix[row][column] = 0;
                }
            }
            row++;
        }
        setRowAndColumn(firstRowZero, firstColumnZero, matrix);
    }
}
