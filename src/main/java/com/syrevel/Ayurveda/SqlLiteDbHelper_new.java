/*
 * Opens ayurveda.db at version 1. SQLiteOpenHelper calls onCreate only when the database does not
 * yet exist, and onCreate builds it by running each statement of the entries.sql asset.
 */
package com.syrevel.Ayurveda;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * The app's database: one table, entries(name, text). It is filled by assets/entries.sql, whose
 * statements each end with ";" at the end of a line, when the database is created.
 */
public class SqlLiteDbHelper_new extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ayurveda.db";
    private static final int DATABASE_VERSION = 1;
    private final Context context;

    public SqlLiteDbHelper_new(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Splitting on a semicolon followed by a newline keeps any other semicolon inside its
            // statement. Empty or blank pieces, such as the one after the last separator, are
            // skipped.
            for (String statement : MainActivity.readAsset(context, "entries.sql").split(";\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so a missing script becomes an unchecked
            // exception. The database then fails to open.
            throw new IllegalStateException("Cannot read entries.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
