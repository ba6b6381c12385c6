/*
 * Two height units, each carrying the short label used for display and storage.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.NotNull;

/** A unit of height. getValue() is the label shown in the picker and stored in UserInfo. */
public enum UnitHeight {
   CM("cm"),
   IN("in");

   @NotNull
   private final String value;

   UnitHeight(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
