/*
 * Every method has an empty or forwarding default, so an implementer overrides only what it needs.
 */
package app.util;

/**
 * The answer of a two-button dialog. Dialogs call onPause/onNo for "no" and onResume/onYes for "yes";
 * a listener implements either pair, or onCancel and onConfirm, which the others lead to.
 */
public interface PauseResumeCallback {

    default void onCancel() {
    }

    default void onConfirm() {
    }

    default void onPause() {
        onCancel();
    }

    default void onResume() {
        onConfirm();
    }

    default void onNo() {
        onPause();
    }

    /**
     * With no overrides, onYes passes through onResume to onConfirm, which does nothing.
     */
    default void onYes() {
        onResume();
    }
}
