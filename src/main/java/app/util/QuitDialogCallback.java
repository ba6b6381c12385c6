package app.util;

/** PauseResumeCallback under another name. */
public interface QuitDialogCallback extends PauseResumeCallback {
}
