/*
 * A plain, mutable day record. The setters for date, level and actions reject null, while the
 * numeric fields take any value.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.CalendarUtil;
import app.util.Intrinsics;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;

import java.util.ArrayList;

/** A day's training record: its date (today unless set), level, progress 0 to 100, time in ms, calories and actions. */
public final class RecordInfo {
   @NotNull
   private CalendarInfo date = CalendarUtil.INSTANCE.getToday();
   @NotNull
   private TrainLevel level = TrainLevel.Easy;
   private int progress;
   /**
    * Milliseconds.
    */
   private long time;
   private long calorie;
   @NotNull
   private ArrayList<RecordAction> actions = new ArrayList<>();

   @NotNull
   public final CalendarInfo getDate() {
      return this.date;
   }

   public final void setDate(@NotNull CalendarInfo date) {
      Intrinsics.checkParameterIsNotNull(date, CipherUtil.encrypt(""));
      this.date = date;
   }

   @NotNull
   public final TrainLevel getLevel() {
      return this.level;
   }

   public final void setLevel(@NotNull TrainLevel level) {
      Intrinsics.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
      this.level = level;
   }

   public final int getProgress() {
      return this.progress;
   }

   public final void setProgress(int progress) {
      this.progress = progress;
   }

   public final long getTime() {
      return this.time;
   }

   public final void setTime(long time) {
      this.time = time;
   }

   public final long getCalorie() {
      return this.calorie;
   }

   public final void setCalorie(long calorie) {
      this.calorie = calorie;
   }

   @NotNull
   public final ArrayList<RecordAction> getActions() {
      // Returns the list itself, not a copy, so adding to it changes this record.
      return this.actions;
   }

   public final void setActions(@NotNull ArrayList<RecordAction> actions) {
      Intrinsics.checkParameterIsNotNull(actions, CipherUtil.encrypt(""));
      // Keeps the caller's list as is, so later changes to it show here.
      this.actions = actions;
   }
}
