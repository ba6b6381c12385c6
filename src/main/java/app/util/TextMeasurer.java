/*
 * Estimates the pixel width and height of a TextView's text from its Paint. Each result is clamped
 * to the view's size minus the sizes the caller passes in. The single instance is created lazily
 * by getInstance and holds no state, so results depend only on the view's current text, paint and
 * size.
 */
package app.util;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * @description 测量TextView文字的宽高
 */
public class TextMeasurer {

    private TextMeasurer() {
    }

    private static TextMeasurer instance;

    public static TextMeasurer getInstance() {
        if (instance == null) {
            synchronized (TextMeasurer.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new TextMeasurer();
                }
            }
        }
        return instance;
    }

    public float measureTextWidth(TextView textView, int leftPadding, int rightPadding,
                                  int leftDrawableWidth, int rightDrawableWidth) {
        if (textView == null) {
            return 0;
        }
        String tex = textView.getText().toString();
        float textWidth;
        // Only explicit newlines split the text, and the widest piece is taken. Wrapping done by
        // the view itself is not measured.
        if (tex.contains("\n")) {
            String[] texts = tex.split("\n");
            ArrayList<Float> measureTexts = new ArrayList<>(texts.length);
            for (int i = 0; i < texts.length; i++) {
                measureTexts.add(textView.getPaint().measureText(texts[i]));
            }
            textWidth = Collections.max(measureTexts);
        } else {
            textWidth = textView.getPaint().measureText(tex);
        }
        //可用宽度：控件宽度减去内边距和图标宽度
        float maxWidth = textView.getWidth() - leftPadding - rightPadding - leftDrawableWidth - rightDrawableWidth;
        if (textWidth > maxWidth) {
            //超出可用宽度时取可用宽度
            textWidth = maxWidth;
        }
        return textWidth;
    }


    public float measureTextHeight(TextView textView, int topPadding, int bottomPadding,
                                   int leftDrawableWidth, int rightDrawableWidth) {
        if (textView == null) {
            return 0;
        }
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        // Line height is fm.bottom minus fm.top, multiplied by getLineCount, which is 0 before
        // layout. Example: top -30 and bottom 8 give 38 per line, so 3 lines give 114. Extra line
        // spacing is not counted.
        float textHeight = Math.abs(fm.bottom - fm.top) * textView.getLineCount();
        //可用高度：控件高度减去内边距和传入的尺寸
        float maxHeight = textView.getHeight() - topPadding - bottomPadding - leftDrawableWidth - rightDrawableWidth;
        if (textHeight > maxHeight) {
            //超出可用高度时取可用高度
            textHeight = maxHeight;
        }
        return textHeight;
    }
}
