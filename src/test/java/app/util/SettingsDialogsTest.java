/*
 * Drives the settings dialogs through their views. Each test clicks a shown dialog's buttons, then
 * checks which activity starts, which callback runs and whether the dialog closes. Every test gets
 * a freshly set-up plain Activity, and the callback answers are collected into one list in the
 * order they arrive.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {
    private Activity activity;
    /**
     * The callbacks in a test share this list, so the order of the answers can be asserted.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        // The activity is rebuilt before every test, so started intents and shown dialogs from one
        // test do not leak into the next.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void permissionDialogOpensTheAppSettings() {
        new PermissionDialog(activity).show();
        // The shown dialog is taken from Robolectric's record of the latest one, and its buttons
        // are looked up there.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_verify).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data URI uses the package scheme with this app's own package name, which is how the
        // app details screen knows which app to show.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionDialogCancelStartsNothing() {
        new PermissionDialog(activity).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancle).performClick();
        // Cancel only dismisses the dialog: no intent is queued.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leaveDialogShowsTheDaysLeftAndConfirms() {
        LeaveDialog dialog = new LeaveDialog(activity);
        dialog.setCallBack(new LeaveDialog.CallBack() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        });
        dialog.show();
        // The count view already reads 4 once the dialog is shown, with nothing set by the test.
        assertEquals("4", ((TextView) dialog.findViewById(R.id.vacateCountTv)).getText().toString());
        dialog.findViewById(R.id.yesTv).performClick();
        // Only onConfirm ran, and the yes button does not leave the dialog open.
        assertEquals(List.of("confirm"), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quitPlanDialogAnswersThroughPauseResumeCallback() {
        QuitPlanDialog dialog = new QuitPlanDialog(activity);
        dialog.setCallback(new PauseResumeCallback() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.tvNo).performClick();
        // The dialog is shown again before the yes click so each answer comes from a showing
        // dialog; the list proves No maps to onCancel and Yes to onConfirm, in click order.
        dialog.show();
        dialog.findViewById(R.id.tvYes).performClick();
        assertEquals(List.of("cancel", "confirm"), answers);
    }
}
