/*
 * Fixed set of trainable body parts; getValue returns the constant's own name, so renaming a
 * constant changes its stored form.
 */
package com.ralvovan.workout.abs.buttock.model.action;

import app.util.NotNull;

/** The body part a plan trains. getValue() is the stored form, read back with valueOf. */
public enum TrainPart {
   Hip,
   Abs,
   Body,
   Stretch,
   Warm;

   @NotNull
   public final String getValue() {
      return this.name();
   }
}
