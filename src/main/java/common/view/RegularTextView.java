/*
 * Every constructor chains to the three-argument one. The regular typeface is set there, after the
 * superclass has applied XML attributes and style, so it replaces any typeface given in XML.
 */
package common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.AppTypefaces;

/** A TextView in the app's regular font. */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        this(context, null);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        // textViewStyle as the default makes code-built and XML-built views style like a plain
        // TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(AppTypefaces.INSTANCE.getRegularTypeface());
    }
}
