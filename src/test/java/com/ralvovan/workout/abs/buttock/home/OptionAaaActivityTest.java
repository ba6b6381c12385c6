/*
 * Starts OptionAaaActivity through both its launcher and its Companion start form, then builds the
 * screen from the recorded intent. It checks that the title and action count come from
 * ActionResources for the part and level that were passed. The back button must finish the screen.
 */
package com.ralvovan.workout.abs.buttock.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.activity.train.OptionAaaActivity;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionAaaActivityTest {

    @Test
    public void launcherOpensThePlanExplanationAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launcher and Companion are two entry points that must both carry the part and level into
        // the same screen's intent.
        OptionAaaActivity.launcher.start(host, TrainPart.Abs, TrainLevel.Hard);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(OptionAaaActivity.class.getName(), started.getComponent().getClassName());

        // Building from the recorded intent is what gives the screen the part and level that start
        // put there.
        OptionAaaActivity option = Robolectric.buildActivity(OptionAaaActivity.class, started).setup().get();
        assertEquals(ActionResources.INSTANCE.getTitle(TrainPart.Abs, TrainLevel.Hard),
                ((TextView) option.findViewById(R.id.titleTv)).getText().toString());
        int count = ActionResources.INSTANCE.getActionCount(TrainPart.Abs, TrainLevel.Hard);
        // The count text is produced by the home_option_actions resource with the count as its
        // format argument, so a change of wording in that resource keeps the test passing.
        assertEquals(option.getString(R.string.home_option_actions, count),
                ((TextView) option.findViewById(R.id.actionCountTv)).getText().toString());

        option.findViewById(R.id.backBtn).performClick();
        assertTrue(option.isFinishing());
    }

    @Test
    public void companionFormStartsTheSameScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OptionAaaActivity.Companion.start(host, TrainPart.Hip, TrainLevel.Easy);
        // Only the title is checked on this path, for a different part and level.
        OptionAaaActivity option = Robolectric.buildActivity(OptionAaaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(ActionResources.INSTANCE.getTitle(TrainPart.Hip, TrainLevel.Easy),
                ((TextView) option.findViewById(R.id.titleTv)).getText().toString());
    }
}
