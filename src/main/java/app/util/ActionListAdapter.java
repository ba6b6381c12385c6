/*
 * Shows the actions of one part and level in a RecyclerView. The constructor fetches the action
 * list once from ActionResources, and each bind fills a row with that action's name, repeat count
 * and image. The level is kept because the repeat count differs per level, while the part is
 * needed only for the fetch.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.model.action.Action;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

import java.util.ArrayList;

/** The action list of a plan (part + level): picture, name and repeats of each action, in the plan's order. */
public class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ViewHolder> {
   /**
    * Kept so each row can ask its action for the repeat count at this level.
    */
   private final TrainLevel level;
   private final ArrayList<Action> actions;

   public ActionListAdapter(@NotNull TrainPart part, @NotNull TrainLevel level) {
      // Kotlin's Intrinsics check throws at once when the argument is null, before any field is
      // set.
      Intrinsics.checkParameterIsNotNull(part, CipherUtil.encrypt(""));
      Intrinsics.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
      this.level = level;
      // Fetched once, so the adapter does not follow later changes to the action lists in
      // ActionResources.
      this.actions = ActionResources.INSTANCE.getActions(part, level);
   }

   @Override
   public int getItemCount() {
      return this.actions.size();
   }

   @NotNull
   @Override
   public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, CipherUtil.encrypt(""));
      // Passing parent with attachToRoot false lets the row use the parent's layout params while
      // the RecyclerView still attaches it.
      return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_list, parent, false));
   }

   @Override
   public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, CipherUtil.encrypt(""));
      // Both the name and the image are looked up by the action's filename, so the filename is the
      // key into ActionResources.
      Action action = this.actions.get(position);
      holder.nameTv.setText(ActionResources.INSTANCE.getActionName(action.getFilename()));
      // Prefixes the repeat count with "x"; a count of 12 shows as "x12".
      holder.countTv.setText("x" + action.getCurRepeat(this.level));
      ImageLoader.displayImage(holder.actionIv, ActionResources.INSTANCE.getImage(action.getFilename()));
   }

   /**
    * Looks up the three views once per inflated row, so binding a recycled row does no further
    * findViewById calls.
    */
   public static final class ViewHolder extends RecyclerView.ViewHolder {
      private final ImageView actionIv;
      private final TextView nameTv;
      private final TextView countTv;

      public ViewHolder(@NotNull View view) {
         super(view);
         this.actionIv = view.findViewById(R.id.actionIv);
         this.nameTv = view.findViewById(R.id.actionNameTv);
         this.countTv = view.findViewById(R.id.actionCountTv);
      }
   }
}
