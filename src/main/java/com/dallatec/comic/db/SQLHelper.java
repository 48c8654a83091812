/*
 * Opens the database named in SQLConstant, creates both tables on first use, and rebuilds them
 * from scratch whenever the stored version differs from SQL_VERSION.
 */
package com.dallatec.comic.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

public class SQLHelper extends SQLiteOpenHelper {

    public SQLHelper(@Nullable Context context) {
        super(context, SQLConstant.SQL_NAME, null, SQLConstant.SQL_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQLConstant.CREATE_HISTORY_TABLE);
        db.execSQL(SQLConstant.CREATE_TEENAGERS_MODE_TABLE);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Sending downgrades to onUpgrade means a lower version also drops and recreates the
        // tables instead of failing to open.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQLConstant.DELETE_HISTORY_TABLE);
        db.execSQL(SQLConstant.DELETE_TEENAGERS_MODE_TABLE);
        onCreate(db);
    }
}
