/*
 * hideSoftInput closes the keyboard through the view's window token, so it only acts while the
 * view is attached to a window.
 */
package common.utils.utilcode.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** The soft keyboard. */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideSoftInput(EditText view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
