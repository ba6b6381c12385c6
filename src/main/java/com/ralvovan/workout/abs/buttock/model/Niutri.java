/*
 * Holds one food entry as a pair of strings, a name and an energy value, each readable and
 * replaceable after construction.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/model/Niutri;", "", "food", "", "kcal", "(Ljava/lang/String;Ljava/lang/String;)V", "getFood", "()Ljava/lang/String;", "setFood", "(Ljava/lang/String;)V", "getKcal", "setKcal", "app_release"}, k = 1, mv = {1, 1, 15})
public final class Niutri {
    @NotNull
    private String food = "";
    // Kept as text, not a number, so any unit or formatting the caller supplies is stored as
    // given.
    @NotNull
    private String kcal = "";

    // Both arguments pass the not-null check before either field, which starts as an empty string,
    // is overwritten.
    public Niutri(@NotNull String food, @NotNull String kcal) {
        Intrinsics.checkParameterIsNotNull(food, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(kcal, CipherUtil.encrypt(""));
        this.food = food;
        this.kcal = kcal;
    }

    @NotNull
    public final String getFood() {
        return this.food;
    }

    public final void setFood(@NotNull String food) {
        Intrinsics.checkParameterIsNotNull(food, CipherUtil.encrypt(""));
        this.food = food;
    }

    @NotNull
    public final String getKcal() {
        return this.kcal;
    }

    public final void setKcal(@NotNull String kcal) {
        Intrinsics.checkParameterIsNotNull(kcal, CipherUtil.encrypt(""));
        this.kcal = kcal;
    }
}
