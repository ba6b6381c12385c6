/*
 * Two weight units, each carrying the short label used for display and storage.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.NotNull;

/** A unit of weight. getValue() is the label shown in the picker and stored in UserInfo. */
public enum UnitWeight {
   KG("kg"),
   LB("lb");

   @NotNull
   private final String value;

   UnitWeight(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
