/*
 * Shows a dialog that Back cannot close and sends the two button taps to a PauseResumeCallback set
 * beforehand. oninitUI points both buttons at this listener, and onClick picks the callback method
 * from the id of the tapped view.
 */
package app.util;

import android.content.Context;
import android.view.View;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;

/** The quit-training question: "no" answers the callback's onPause, "yes" its onResume. */
public final class ConfirmDialog extends AbsDialog implements View.OnClickListener {
    /**
     * Stays null until setCallback is called, and until then taps do nothing.
     */
    private PauseResumeCallback callback;

    public ConfirmDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, CipherUtil.encrypt(""));
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public final ConfirmDialog setCallback(@NotNull PauseResumeCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, CipherUtil.encrypt(""));
        this.callback = callback;
        return this;
    }

    @Override
    protected int onInflateLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected boolean canBack() {
        // False keeps the dialog open on Back, so only a button can answer it.
        return false;
    }

    @Override
    protected void oninitUI() {
        findViewById(R.id.tvNo).setOnClickListener(this);
        findViewById(R.id.tvYes).setOnClickListener(this);
    }

    @Override
    public void onClick(@NotNull View v) {
        if (this.callback == null) {
            return;
        }
        // Any id other than tvYes falls through to onPause.
        if (v.getId() == R.id.tvYes) {
            this.callback.onResume();
        } else {
            this.callback.onPause();
        }
    }
}
