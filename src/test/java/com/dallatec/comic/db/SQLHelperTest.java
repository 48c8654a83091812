package com.dallatec.comic.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SQLHelperTest {

    @Test
    public void historyKeepsOneRowPerSearchTerm() {
        SQLiteDatabase db = new SQLHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String term : new String[]{"a", "b", "a"}) {
            ContentValues values = new ContentValues();
            values.put("content", term);
            db.insertWithOnConflict(SQLConstant.HISTORY_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        Cursor cursor = db.query(SQLConstant.HISTORY_TABLE_NAME, new String[]{"content"}, null, null, null, null, "id desc");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("a", cursor.getString(0));
        cursor.close();
    }
}
