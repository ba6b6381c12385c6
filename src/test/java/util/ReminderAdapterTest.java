/*
 * Checks that ReminderAdapter lists the alarms in SettingsStore sorted by time, shows each as
 * zero-padded hh:mm with its tip, and writes switch and delete actions back to the store. The
 * store is a shared singleton, so the final counts assume it holds only the two alarms added here.
 */
package util;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.AlarmInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ReminderAdapterTest {

    @Test
    public void listsTheRemindersByTimeAndTurnsOffAndDeletesThem() {
        SettingsStore.instance.addAlarm(new AlarmInfo(21, 5, true, "evening"));
        // Added after the 21:05 alarm, yet expected at position 0, which shows the adapter sorts
        // by time rather than by insertion order.
        SettingsStore.instance.addAlarm(new AlarmInfo(7, 30, true, "morning"));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        ReminderAdapter adapter = new ReminderAdapter(list);
        ReminderAdapter.ViewHolder first = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(first, 0);
        // The hour is padded to two digits, so 7:30 shows as "07:30".
        assertEquals("07:30", ((TextView) first.itemView.findViewById(R.id.reminderTimeTv)).getText().toString());
        assertEquals("morning", ((TextView) first.itemView.findViewById(R.id.reminderTipsTv)).getText().toString());

        ((CompoundButton) first.itemView.findViewById(R.id.reminderSwitch)).setChecked(false);
        ReminderAdapter.ViewHolder second = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(second, 1);
        // Position 1 is the 21:05 evening alarm; deleting it must remove it from both the adapter
        // and the store.
        second.itemView.findViewById(R.id.reminderDeleteBtn).performClick();

        assertEquals(1, adapter.getItemCount());
        assertEquals(1, SettingsStore.instance.getAlarms().size());
        AlarmInfo left = SettingsStore.instance.getAlarms().get(0);
        // The one alarm left is the 7:30 alarm, still turned off by the earlier switch change.
        assertEquals(7, left.getHour());
        assertFalse(left.getOn());
    }
}
