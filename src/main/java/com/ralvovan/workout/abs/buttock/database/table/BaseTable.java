/*
 * Base for each database table. A subclass creates and upgrades its table on the database it is
 * handed, and reads and writes through the shared DatabaseHelper, which it reaches with the app's
 * context.
 */
package com.ralvovan.workout.abs.buttock.database.table;

import android.database.sqlite.SQLiteDatabase;

import app.util.DatabaseHelper;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.app.VApp;

/** A table of the app's database: DatabaseHelper creates and upgrades it; it reads and writes through the helper. */
public abstract class BaseTable {

    public abstract void createTable(@NotNull SQLiteDatabase sqLiteDatabase);

    public abstract void upgradeTable(@NotNull SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);

    @NotNull
    protected final SQLiteDatabase getWriteAbleDb() {
        // Asks the helper for the database on every call rather than keeping one.
        return DatabaseHelper.companion.getInstance(VApp.Companion.getContext()).getWritableDatabase();
    }

    @NotNull
    protected final SQLiteDatabase getReadAbleDb() {
        return DatabaseHelper.companion.getInstance(VApp.Companion.getContext()).getReadableDatabase();
    }
}
