/*
 * The adapter keeps the very list the store returns and sorts it in place, then binds each row's
 * time, tips and switch. Switch changes write the shared AlarmInfo back to the store. A delete
 * removes the reminder from the store and from the local list, then calls notifyItemRemoved so the
 * positions of both stay in step.
 */
package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.model.AlarmInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The stored reminders of ReminderActivity, earliest time first (the store keeps them without order).
 * Each row turns its reminder on or off (SettingsStore.updateAlarm) or deletes it (SettingsStore.removeAlarm).
 */
public final class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {
    private final RecyclerView recyclerView;
    private final ArrayList<AlarmInfo> alarms;

    public ReminderAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.alarms = SettingsStore.instance.getAlarms();
        // The sort orders by minutes since midnight. For example 7:30 is 450 and 21:05 is 1265, so
        // 7:30 comes first. Collections.sort is stable, so reminders set for the same minute keep
        // their store order.
        Collections.sort(this.alarms, new Comparator<AlarmInfo>() {
            @Override
            public int compare(AlarmInfo first, AlarmInfo second) {
                return (first.getHour() * 60 + first.getMinute()) - (second.getHour() * 60 + second.getMinute());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.alarms.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached here (false) because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(this.recyclerView.getContext()).inflate(R.layout.item_reminder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AlarmInfo info = this.alarms.get(position);
        holder.timeTv.setText(info.getFormatString());
        holder.tipsTv.setText(info.getTips());
        // A recycled holder still carries the listener of the reminder it showed before. Without
        // clearing it, setChecked would fire that listener and save the old reminder with this
        // row's state.
        holder.switchView.setOnCheckedChangeListener(null);
        holder.switchView.setChecked(info.getOn());
        holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // This changes the same AlarmInfo that the list holds. The time is unchanged, so
                // the sort order still holds.
                info.setOn(checked);
                SettingsStore.instance.updateAlarm(info);
            }
        });
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsStore.instance.removeAlarm(info);
                // The index is looked up at click time because earlier deletes shift the rows
                // without rebinding this one, so the position given at bind time may be out of
                // date.
                int index = ReminderAdapter.this.alarms.indexOf(info);
                ReminderAdapter.this.alarms.remove(index);
                ReminderAdapter.this.notifyItemRemoved(index);
            }
        });
    }

    /**
     * Each holder looks up its four views once, so rebinding does not search the layout again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView timeTv;
        final TextView tipsTv;
        final CompoundButton switchView;
        final View deleteBtn;

        ViewHolder(View view) {
            super(view);
            this.timeTv = view.findViewById(R.id.reminderTimeTv);
            this.tipsTv = view.findViewById(R.id.reminderTipsTv);
            this.switchView = view.findViewById(R.id.reminderSwitch);
            this.deleteBtn = view.findViewById(R.id.reminderDeleteBtn);
        }
    }
}
