/*
 * Pairs a body part with one title per training level, choosing the title by the level's position
 * in its enum.
 */
package com.ralvovan.workout.abs.buttock.model.action;

import app.util.NotNull;

/** The part a plan trains and its title at each level (easy, mid, hard). */
public final class TrainPlan {
   @NotNull
   private final TrainPart part;
   @NotNull
   private final String[] titles;

   public TrainPlan(@NotNull TrainPart part, @NotNull String[] titles) {
      this.part = part;
      this.titles = titles;
   }

   @NotNull
   public final TrainPart getPart() {
      return this.part;
   }

   @NotNull
   public final String getTitle(@NotNull TrainLevel level) {
      // titles needs an entry at every TrainLevel ordinal; a shorter array throws
      // ArrayIndexOutOfBoundsException for the levels it lacks.
      return this.titles[level.ordinal()];
   }

   @Override
   public String toString() {
      return this.part.getValue();
   }
}
