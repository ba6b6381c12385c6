/*
 * Describes one exercise and works out its time and calories at a level. getLevel picks the easy,
 * mid or hard count, and the cur methods multiply that count by the per-count cost or calories.
 * clone gives each caller its own level objects, which ActionResources relies on when it hands out
 * actions.
 */
package com.ralvovan.workout.abs.buttock.model.action;

import app.util.Intrinsics;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

/**
 * One exercise of a plan: its file name (its key), name, description and images, the time of one count in ms,
 * the calories of one count, and its count at each level.
 */
public final class Action implements Cloneable {
   @NotNull
   private String filename;
   @NotNull
   private String name;
   @NotNull
   private String description;
   @NotNull
   private String image;
   @NotNull
   private String thumbnail;
   /**
    * Milliseconds for one count.
    */
   private long cost;
   /**
    * Calories for one count, which may be fractional.
    */
   private double calorie;
   @NotNull
   private ActionLevel easy;
   @NotNull
   private ActionLevel mid;
   @NotNull
   private ActionLevel hard;

   public Action(@NotNull String filename, @NotNull String name, @NotNull String description, @NotNull String image,
                 @NotNull String thumbnail, long cost, double calorie,
                 @NotNull ActionLevel easy, @NotNull ActionLevel mid, @NotNull ActionLevel hard) {
      // Only filename is checked for null here.
      Intrinsics.checkParameterIsNotNull(filename, CipherUtil.encrypt(""));
      this.filename = filename;
      this.name = name;
      this.description = description;
      this.image = image;
      this.thumbnail = thumbnail;
      this.cost = cost;
      this.calorie = calorie;
      this.easy = easy;
      this.mid = mid;
      this.hard = hard;
   }

   @NotNull
   public final String getFilename() {
      return this.filename;
   }

   @NotNull
   public final String getName() {
      return this.name;
   }

   @NotNull
   public final String getDescription() {
      return this.description;
   }

   @NotNull
   public final String getImage() {
      return this.image;
   }

   @NotNull
   public final String getThumbnail() {
      return this.thumbnail;
   }

   /** The time of one count, in ms. */
   public final long getCost() {
      return this.cost;
   }

   @NotNull
   public final ActionLevel getEasy() {
      return this.easy;
   }

   @NotNull
   public final ActionLevel getMid() {
      return this.mid;
   }

   @NotNull
   public final ActionLevel getHard() {
      return this.hard;
   }

   @NotNull
   public final ActionLevel getLevel(@NotNull TrainLevel level) {
      Intrinsics.checkParameterIsNotNull(level, CipherUtil.encrypt(""));
      switch (level) {
         case Easy:
            return this.easy;
         case Mid:
            return this.mid;
         // Hard reaches this default branch.
         default:
            return this.hard;
      }
   }

   public final int getCurRepeat(@NotNull TrainLevel level) {
      return this.getLevel(level).getRepeat();
   }

   /** The time of the whole action at that level, in ms. */
   public final long getCurCost(@NotNull TrainLevel level) {
      // The int count times the long cost is worked in long, so 12 counts at 3000 ms give 36000
      // ms.
      return this.getCurRepeat(level) * this.cost;
   }

   public final double getCurCalorie(@NotNull TrainLevel level) {
      // 12 counts at 0.5 give 6.0, kept fractional here; ActionResources truncates when summing.
      return this.getCurRepeat(level) * this.calorie;
   }

   /** A copy with its own levels, so that changing the copy's counts leaves this action as it is. */
   @NotNull
   @Override
   public Action clone() {
      // The strings are shared, since they cannot change; only the level objects are new.
      return new Action(this.filename, this.name, this.description, this.image, this.thumbnail, this.cost, this.calorie,
              this.easy.clone(), this.mid.clone(), this.hard.clone());
   }
}
