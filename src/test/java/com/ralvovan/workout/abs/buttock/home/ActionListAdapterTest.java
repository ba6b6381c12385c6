/*
 * Fills a RecyclerView with an ActionListAdapter for the hip plan at the mid level and checks the
 * row count and the first row. Expected values come from ActionResources for the same part and
 * level. The first row must show the action's name and its repeat count for that level.
 */
package com.ralvovan.workout.abs.buttock.home;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActionListAdapter;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.model.action.Action;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActionListAdapterTest {

    @Test
    public void listsThePlansActionsWithTheLevelsRepeats() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Plain views are enough here; the list is added as the activity's whole content after its
        // layout manager and adapter are set.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ActionListAdapter adapter = new ActionListAdapter(TrainPart.Hip, TrainLevel.Mid);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // RecyclerView only creates and binds rows during layout, so without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        // 720x1280 px is tall enough that position 0 is laid out.
        list.layout(0, 0, 720, 1280);

        Action first = ActionResources.INSTANCE.getActions(TrainPart.Hip, TrainLevel.Mid).get(0);
        assertEquals(ActionResources.INSTANCE.getActionCount(TrainPart.Hip, TrainLevel.Mid), adapter.getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(first.getName(), ((TextView) row.itemView.findViewById(R.id.actionNameTv)).getText().toString());
        // The count text is "x" followed by the action's repeat count for the mid level.
        assertEquals("x" + first.getCurRepeat(TrainLevel.Mid),
                ((TextView) row.itemView.findViewById(R.id.actionCountTv)).getText().toString());
    }
}
