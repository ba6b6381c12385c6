/*
 * Models a day for the calendar views, built either from its four numbers or by parsing text.
 * curMonth and future are display flags that callers set after construction.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.Intrinsics;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Calendar;

/**
 * A calendar day: year, month (1 to 12), day of month and weekday (Monday 1 to Sunday 7).
 * format() writes it as year-month-day; the String constructor reads that form back.
 */
public final class CalendarInfo {
   public static final CalendarInfo.Companion Companion = new CalendarInfo.Companion();
   private static final String[] WEEK_NAMES = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
   private final int year;
   private final int month;
   private final int date;
   private final int day;
   private boolean curMonth;
   private boolean future;

   /**
    * No check is made that day matches the date.
    */
   public CalendarInfo(int year, int month, int date, int day) {
      this.year = year;
      this.month = month;
      this.date = date;
      this.day = day;
   }

   public CalendarInfo(@NotNull String text) {
      Intrinsics.checkParameterIsNotNull(text, CipherUtil.encrypt(""));
      // Expects three numbers separated by dashes. Fewer parts throw
      // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
      String[] parts = text.split("-");
      this.year = Integer.parseInt(parts[0]);
      this.month = Integer.parseInt(parts[1]);
      this.date = Integer.parseInt(parts[2]);
      Calendar calendar = Calendar.getInstance();
      // Clears every field, the time of day included, so only the given date is set.
      calendar.clear();
      // Calendar months start at 0, hence month - 1.
      calendar.set(this.year, this.month - 1, this.date);
      // Calendar counts Sunday as 1 and Saturday as 7. Subtracting 1 gives Monday 1 and Sunday 0,
      // and Sunday's 0 becomes 7.
      int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
      this.day = weekday == 0 ? 7 : weekday;
   }

   @NotNull
   public final String format() {
      // Zero-padded so that the text splits back into the same three numbers in the String
      // constructor.
      return String.format("%04d-%02d-%02d", this.year, this.month, this.date);
   }

   public final int getYear() {
      return this.year;
   }

   public final int getMonth() {
      return this.month;
   }

   public final int getDate() {
      return this.date;
   }

   public final int getDay() {
      return this.day;
   }

   @NotNull
   public final String getWeekEnglishSimpleName() {
      // Maps weekday 1 to 7 onto index 0 to 6: Monday (1) gives 7 % 7 = 0, "Mon", and Sunday (7)
      // gives 13 % 7 = 6, "Sun".
      return WEEK_NAMES[(this.day + 6) % 7];
   }

   public final boolean isCurMonth() {
      return this.curMonth;
   }

   public final void setCurMonth(boolean curMonth) {
      this.curMonth = curMonth;
   }

   public final boolean isFuture() {
      return this.future;
   }

   public final void setFuture(boolean future) {
      this.future = future;
   }

   @Override
   public String toString() {
      return format();
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
