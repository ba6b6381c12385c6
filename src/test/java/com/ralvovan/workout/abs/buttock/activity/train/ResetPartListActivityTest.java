/*
 * Builds ResetPartListActivity without an explicit intent and checks that its hip, abs and body
 * root views exist after setup.
 */
package com.ralvovan.workout.abs.buttock.activity.train;

import com.ralvovan.workout.abs.buttock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ResetPartListActivityTest {

    @Test
    public void showsTheThreeParts() {
        // buildActivity without an intent gives the activity a default intent naming its own
        // class.
        ResetPartListActivity activity = Robolectric.buildActivity(ResetPartListActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.hipRoot));
        assertNotNull(activity.findViewById(R.id.absRoot));
        assertNotNull(activity.findViewById(R.id.bodyRoot));
    }
}
