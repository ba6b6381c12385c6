/*
 * A plain holder for one action's result in a record, with every field open to change. action
 * stays null until set, and count and time start at 0.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.Nullable;

/** One action done in a day's record: the action's file name, its count and its time in milliseconds. */
public final class RecordAction {
   @Nullable
   private String action;
   private int count;
   private long time;

   @Nullable
   public final String getAction() {
      return this.action;
   }

   public final void setAction(@Nullable String action) {
      this.action = action;
   }

   public final int getCount() {
      return this.count;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final long getTime() {
      return this.time;
   }

   public final void setTime(long time) {
      this.time = time;
   }
}
