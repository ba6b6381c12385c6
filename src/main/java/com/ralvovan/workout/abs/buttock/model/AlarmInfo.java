/*
 * Holds one reminder. Its time is fixed at construction, while the on switch and the note can
 * change later.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.Intrinsics;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

/** A daily reminder: its time, whether it is on, and its note. Stored as JSON by SettingsStore. */
public final class AlarmInfo {
   private final int hour;
   private final int minute;
   private boolean on;
   @NotNull
   private String tips;

   /**
    * Only tips is checked for null; hour and minute are stored with no range check.
    */
   public AlarmInfo(int hour, int minute, boolean on, @NotNull String tips) {
      Intrinsics.checkParameterIsNotNull(tips, CipherUtil.encrypt(""));
      this.hour = hour;
      this.minute = minute;
      this.on = on;
      this.tips = tips;
   }

   public final int getHour() {
      return this.hour;
   }

   public final int getMinute() {
      return this.minute;
   }

   public final boolean getOn() {
      return this.on;
   }

   public final void setOn(boolean on) {
      this.on = on;
   }

   @NotNull
   public final String getTips() {
      return this.tips;
   }

   public final void setTips(@NotNull String tips) {
      Intrinsics.checkParameterIsNotNull(tips, CipherUtil.encrypt(""));
      this.tips = tips;
   }

   /** The time as hours and minutes, "HH:mm". */
   @NotNull
   public final String getFormatString() {
      // Each part is padded to two digits, so 7 and 5 give "07:05".
      return String.format("%02d:%02d", this.hour, this.minute);
   }
}
