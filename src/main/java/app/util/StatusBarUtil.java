/*
 * A singleton that lays the activity's content under a transparent status bar and switches the
 * bar's icon colour by setting and clearing system UI flags on the decor view.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The window's status bar: transparent over the screen's own title row, with light or dark icons. */
public final class StatusBarUtil {
    public static final StatusBarUtil INSTANCE = new StatusBarUtil();

    private StatusBarUtil() {
    }

    public final void initStatusBar(@NotNull Activity activity) {
        Window window = activity.getWindow();
        // Without this flag the window ignores setStatusBarColor, so the bar would not turn
        // transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // OR-ing keeps flags that are already set. LAYOUT_FULLSCREEN lets content draw under the
        // bar, and LAYOUT_STABLE keeps the insets steady when bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark icons on a light screen when lightMode is true, light icons otherwise. */
    public final void setStatusBarMode(@NotNull Activity activity, boolean lightMode) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Clearing with & ~ removes only the light-bar bit and leaves the fullscreen layout flags
        // intact.
        decor.setSystemUiVisibility(lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public final void setTransparent(@NotNull Activity activity) {
        initStatusBar(activity);
    }

    public final void setLightMode(@NotNull Activity activity) {
        setStatusBarMode(activity, true);
    }

    public final void setClickListeners(@NotNull View.OnClickListener listener, @NotNull View... views) {
        // Null entries in the varargs are skipped instead of failing.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
