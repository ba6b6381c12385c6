/*
 * A named subclass of ActionListAdapter that adds nothing and hands its part and level straight to
 * the parent.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;
import com.ralvovan.workout.abs.buttock.model.action.TrainPart;

/** ActionListAdapter under the name the guide's plan screen uses. */
public final class ScheduleMainAdapter extends ActionListAdapter {
   public ScheduleMainAdapter(@NotNull TrainPart part, @NotNull TrainLevel level) {
      super(part, level);
   }
}
