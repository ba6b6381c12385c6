/*
 * Holds one named detail line as a label string paired with a value string, both readable and
 * replaceable after construction; it has the same shape as Niutri, with different field names.
 */
package com.ralvovan.workout.abs.buttock.model;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/ralvovan/workout/abs/buttock/model/NiutriDetail;", "", "nuDetailName", "", "nuDetailValue", "(Ljava/lang/String;Ljava/lang/String;)V", "getNuDetailName", "()Ljava/lang/String;", "setNuDetailName", "(Ljava/lang/String;)V", "getNuDetailValue", "setNuDetailValue", "app_release"}, k = 1, mv = {1, 1, 15})
public final class NiutriDetail {
    @NotNull
    private String nuDetailName = "";
    // A plain string, so a number and its unit are stored together exactly as the caller formats
    // them.
    @NotNull
    private String nuDetailValue = "";

    // Each argument passes the not-null check before the fields, which start as empty strings, are
    // set.
    public NiutriDetail(@NotNull String nuDetailName, @NotNull String nuDetailValue) {
        Intrinsics.checkParameterIsNotNull(nuDetailName, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(nuDetailValue, CipherUtil.encrypt(""));
        this.nuDetailName = nuDetailName;
        this.nuDetailValue = nuDetailValue;
    }

    @NotNull
    public final String getNuDetailName() {
        return this.nuDetailName;
    }

    public final void setNuDetailName(@NotNull String nuDetailName) {
        Intrinsics.checkParameterIsNotNull(nuDetailName, CipherUtil.encrypt(""));
        this.nuDetailName = nuDetailName;
    }

    @NotNull
    public final String getNuDetailValue() {
        return this.nuDetailValue;
    }

    // Like the other setters, checks its argument for null before replacing the stored value.
    public final void setNuDetailValue(@NotNull String nuDetailValue) {
        Intrinsics.checkParameterIsNotNull(nuDetailValue, CipherUtil.encrypt(""));
        this.nuDetailValue = nuDetailValue;
    }
}
