/*
 * Three levels, whose declared order also indexes each plan's lesson lists.
 */
package com.ralvovan.workout.abs.buttock.model.action;

import app.util.NotNull;

/** A plan's level. getValue() is the stored form, read back with valueOf. */
public enum TrainLevel {
   Easy,
   Mid,
   Hard;

   @NotNull
   public final String getValue() {
      return this.name();
   }
}
