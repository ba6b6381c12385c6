/*
 * Starts the app's launcher activity under Robolectric, prints each screen's visible texts, saves
 * a PNG of it, then works through the taps listed in the app.click system property one by one.
 * Each tap is looked up in the showing dialog if there is one, otherwise in the activity's window.
 * Any activity the app starts is started in turn, so output follows the app from screen to screen.
 * The fields screen and stopped are shared across all steps. A crash prints one report, and the
 * run then ends after showing the last screen.
 */
package com.ralvovan.workout.abs.buttock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the launcher as Android would, prints the texts shown, saves a screenshot
 * under target/run-app/ and follows the taps named in -Dapp.click (texts or view id names, separated by '|').
 * It is the host's part only; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    /**
     * Counts the screens shown so far; it numbers both the printed heading and the screenshot
     * file, so the first screen is screen-1.png.
     */
    private int screen;
    /**
     * Set once the app has thrown; after that the current screen is still shown, and then run
     * returns without further taps.
     */
    private boolean stopped;

    @Test
    public void run() throws Exception {
        // Gives every media data source a 500 ms length and no preparation delay, so players the
        // app creates have media info under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent names the launcher activity's class in its component, which start
        // loads by name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = start(launch);
        show(activity);
        if (stopped) {
            return;
        }
        String clicks = System.getProperty("app.click", "");
        // An empty or absent property gives no taps at all, so only the first screen is shown;
        // otherwise labels are split on '|' and trimmed before matching.
        for (String label : clicks.isEmpty() ? new String[0] : clicks.split("\\|")) {
            View root = dialogRoot();
            // A showing dialog takes the search in place of the activity, so a label that appears
            // only behind the dialog is not found.
            View target = find(root != null ? root : activity.getWindow().getDecorView(), label.trim());
            if (target == null) {
                System.out.println("!! nothing to tap named: " + label);
                // The first label with no match ends the loop quietly; the remaining labels are
                // skipped and the test still passes.
                break;
            }
            System.out.println(">> tap " + label);
            // Moves the shadow clock forward one second before every tap, so each tap comes a
            // second after the step before it.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            try {
                target.performClick();
                // Running the main looper after the click lets posted work, such as a dialog or a
                // started activity, happen before the next screen is shown.
                idle();
            } catch (Exception e) {
                stopped(e);
            }
            // Runs even after a crash, so the screen printed next is the state the app was left
            // in.
            activity = follow(activity);
            show(activity);
            if (stopped) {
                return;
            }
        }
    }

    private Activity start(Intent intent) throws Exception {
        // The class named in the intent must be an Activity subclass on the test classpath, or
        // asSubclass and forName throw out of the run.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        try {
            controller.setup();
            idle();
        } catch (Exception e) {
            stopped(e);
            // A failed setup returns the half-built activity without following, so show prints
            // whatever it reached and run then stops.
            return controller.get();
        }
        // Chains: if this activity started another during setup, that one is started too and
        // returned instead.
        return follow(controller.get());
    }

    /** The app stopped, as Android would say: the exception and the app's own frame where it was thrown. */
    private void stopped(Throwable e) {
        stopped = true;
        Throwable cause = e;
        // Walks down the cause chain and stops at the first Exception whose stack has a frame
        // outside the listed library packages, or at the last cause; a wrapper thrown from library
        // code is passed over in favour of the app's own exception beneath it.
        while (cause.getCause() != null && !(cause instanceof Exception && cause.getStackTrace().length > 0
                && appFrame(cause) != null)) {
            cause = cause.getCause();
        }
        System.out.println("!! the app stopped: " + cause + "\n   at " + appFrame(cause));
    }

    /**
     * Returns the topmost frame whose class is outside the JDK, Android, Robolectric and sun
     * packages, or null when every frame is library code. The plain "java" prefix also excludes
     * "javax" classes.
     */
    private static StackTraceElement appFrame(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            String name = frame.getClassName();
            if (!name.startsWith("java") && !name.startsWith("android") && !name.startsWith("org.robolectric")
                    && !name.startsWith("jdk") && !name.startsWith("sun") && !name.startsWith("com.android")) {
                return frame;
            }
        }
        return null;
    }

    /** Starts what the activity started, as the system would; stays on the activity if it started nothing. */
    private Activity follow(Activity activity) throws Exception {
        // Takes the oldest intent this activity started that has not yet been taken; an intent
        // with no component is not followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? activity : start(next);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogRoot() {
        // Only the most recent dialog is checked, and only while it is showing, so a dismissed
        // dialog is not searched or drawn again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    private static View find(View view, String label) {
        // The id's resource name is tried before the text, so a label matches a view by its id
        // name as well as by what it says; hidden views match neither way.
        if (view.getId() != View.NO_ID && view.isShown()) {
            try {
                // Ids generated at runtime have no entry name, and the lookup then throws; the
                // catch lets the search go on to the text check.
                if (view.getResources().getResourceEntryName(view.getId()).equals(label)) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        // contentEquals compares the text's characters, so styled or spanned text still matches a
        // plain label.
        if (view instanceof TextView && view.isShown() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order, and the first match wins when several views
        // carry the same label.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        screen++;
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        View dialog = dialogRoot();
        if (dialog != null) {
            System.out.println("-- dialog");
            print(dialog);
            root = dialog;
        }
        // A view that has not been laid out has a zero size, and a zero-sized bitmap cannot be
        // created, so each side is at least one pixel.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the dialog's window when one is showing, otherwise the activity's, at the size
        // given by the screen qualifiers.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/run-app");
        // Creates the folder if needed, relative to the process's working directory.
        dir.mkdirs();
        File file = new File(dir, "screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    private static void print(View view) {
        // Hidden views cut off their whole subtree, so texts inside a gone container are never
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = "";
            try {
                // A view without an id prints no #name; a runtime id with no resource name also
                // prints none, because the catch leaves id empty.
                id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
            // Only an empty EditText prints its hint, marked "(hint)"; an empty plain TextView
            // prints an empty text.
            boolean hint = text.getText().length() == 0 && text instanceof EditText;
            System.out.println("   [" + view.getClass().getSimpleName() + id + "] " + (hint ? "(hint) " + text.getHint() : text.getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
