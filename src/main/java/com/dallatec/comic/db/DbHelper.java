package com.dallatec.comic.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallatec.comic.util.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton holding one writable database, opened from the application context and
 * never closed here.
 */
public class DbHelper {
    private SQLiteDatabase database;
    private volatile static DbHelper dbHelper;

    private DbHelper() {
        this.database = new SQLHelper(ResUtil.getContext()).getWritableDatabase();
    }

    /**
     * Double-checked locking. The volatile field makes other threads see a fully built instance,
     * and the lock runs only while the instance is still null.
     */
    public static DbHelper getInstance() {
        if (dbHelper == null) {
            synchronized (DbHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new DbHelper();
                }
            }
        }
        return dbHelper;
    }


    // 删除搜索历史
    public void deleteHistory() {
        database.delete(SQLConstant.HISTORY_TABLE_NAME, null, null);
    }

    // 保存搜索记录
    public void insertHistory(String content) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("content", content);
        // content is UNIQUE, so re-saving an existing term replaces its row and gives it the
        // newest id. That moves the term to the top of queryHistory's order.
        database.insertWithOnConflict(SQLConstant.HISTORY_TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // 保存用户青少年模式时间
    public void insertTeenagersMode(long uid, long day, long curPosition) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("uid", uid);
        contentValues.put("day", day);
        contentValues.put("curPosition", curPosition);
        // Only id is a key in this table, so the replace never fires and each call adds another
        // row for the uid. updateTeenagersMode changes existing rows instead.
        database.insertWithOnConflict(SQLConstant.TEENAGERS_MODE_TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // 查询搜索历史，最多30条
    public List<String> queryHistory() {
        List<String> list = new ArrayList<>();
        Cursor cursor;
        // Newest first by id. The "30" limit caps only what is returned; the table itself is never
        // trimmed.
        String sortOrder = "id desc";
        cursor = database.query(
                SQLConstant.HISTORY_TABLE_NAME,  // The table to query
                new String[]{"content"},             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder,               // The sort order
                "30"
        );
        String content;
        while (cursor.moveToNext()) {
            content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
            list.add(content);
        }
        cursor.close();
        return list;
    }

    public Long[] queryTeenagersMode(long uid) {
        Cursor cursor;
        // The single string "curPosition, day" goes into the select list as written, so both
        // columns are returned.
        String[] projection = {"curPosition, day"};
        String selection = "uid = ?";
        String[] selectionArgs = {uid + ""};
        cursor = database.query(
                SQLConstant.TEENAGERS_MODE_TABLE_NAME,  // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        // Only the first matching row is read. Returns null when the uid has no row.
        if (cursor != null && cursor.moveToFirst()) {
            long curPosition = cursor.getLong(cursor.getColumnIndexOrThrow("curPosition"));
            long day = cursor.getLong(cursor.getColumnIndexOrThrow("day"));
            cursor.close();
            // The order is {day, curPosition}, the reverse of the select list.
            return new Long[]{day, curPosition};
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    public void updateTeenagersMode(long uid, long day, long curPosition) {
        ContentValues values = new ContentValues();
        values.put("curPosition", curPosition);
        values.put("day", day);
// Which row to update, based on the uid
        String selection = "uid = ?";
        String[] selectionArgs = {uid + ""};
        // Changes every row for the uid and creates none, so nothing is stored unless a row was
        // inserted first.
        database.update(
                SQLConstant.TEENAGERS_MODE_TABLE_NAME,
                values,
                selection,
                selectionArgs);
    }
}
