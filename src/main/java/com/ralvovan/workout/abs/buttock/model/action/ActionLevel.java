/*
 * Holds one level's count, the one mutable number of an action. clone gives a separate holder with
 * the same count.
 */
package com.ralvovan.workout.abs.buttock.model.action;

/** How many counts an action takes at one level. */
public final class ActionLevel implements Cloneable {
   private int repeat;

   public ActionLevel(int repeat) {
      this.repeat = repeat;
   }

   public final int getRepeat() {
      return this.repeat;
   }

   public final void setRepeat(int repeat) {
      this.repeat = repeat;
   }

   @Override
   public ActionLevel clone() {
      return new ActionLevel(this.repeat);
   }
}
