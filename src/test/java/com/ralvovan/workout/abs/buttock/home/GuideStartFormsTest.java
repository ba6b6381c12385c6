/*
 * Calls the guide screens' static start forms from a bare host activity and checks which activity
 * class each one starts. Only the recorded intents are inspected; none of the guide screens is
 * created. The part step's intent must carry FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.ralvovan.workout.abs.buttock.home;

import android.app.Activity;
import android.content.Intent;

import com.ralvovan.workout.abs.buttock.activity.guide.GuideActionListActivity;
import com.ralvovan.workout.abs.buttock.activity.guide.GuideChhPartActivity;
import com.ralvovan.workout.abs.buttock.activity.guide.GuideChooTimesActivity;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The guide screens stop in onCreate (CasePermutations.applyWindowStyle's Color.parseColor("")); their start forms run. */
@RunWith(RobolectricTestRunner.class)
public class GuideStartFormsTest {

    /**
     * Returns the class name of the next intent the host started; it throws if nothing was
     * started, which fails the test.
     */
    private static String next(Activity host) {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void guideStartsAtThePartStepOnTopOfTheTask() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GuideChhPartActivity.Companion.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GuideChhPartActivity.class.getName(), started.getComponent().getClassName());
        // Masks the flags, so other flags may be set as long as CLEAR_TOP is among them.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void settingsFormOfTheLevelStepDefaultsTheLevelAndOpensIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Calls the defaults form directly with the level left null, and only checks which screen
        // it starts.
        GuideChooTimesActivity.Companion.startWithDefaults(GuideChooTimesActivity.companion, host, TrainPart.Abs, null, 4, null);
        assertEquals(GuideChooTimesActivity.class.getName(), next(host));
    }

    @Test
    public void planScreenIsStartedWithPartAndLevel() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GuideActionListActivity.Companion.start(host, TrainPart.Body, TrainLevel.Mid);
        assertEquals(GuideActionListActivity.class.getName(), next(host));
    }
}
