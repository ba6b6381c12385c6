/*
 * Passes both constructors straight to common.base.AbsDialog and adds nothing else.
 */
package app.util;

import android.content.Context;

/** common.base.AbsDialog under another name. */
public abstract class AbsDialog extends common.base.AbsDialog {

    public AbsDialog(Context context) {
        super(context);
    }

    public AbsDialog(Context context, int theme) {
        super(context, theme);
    }
}
