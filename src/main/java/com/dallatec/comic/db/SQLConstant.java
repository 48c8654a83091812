/*
 * Holds the database name and version that SQLHelper opens, plus the table names and the CREATE
 * and DROP statements SQLHelper runs to build or rebuild the schema.
 */
package com.dallatec.comic.db;

public class SQLConstant {

    /*数据库名称和版本号*/
    public static final String SQL_NAME = "ezm";
    /**
     * Changing this number makes SQLHelper drop and recreate both tables, discarding every stored
     * row.
     */
    public static final int SQL_VERSION = 2;

    /*搜索记录表*/
    public static final String HISTORY_TABLE_NAME = "history";
    /**
     * content is UNIQUE, so an insert that uses CONFLICT_REPLACE deletes the old row and adds a
     * new one with a fresh id.
     */
    public static final String CREATE_HISTORY_TABLE = "CREATE TABLE " + HISTORY_TABLE_NAME + " ("
            + "id INTEGER PRIMARY KEY, "
            + "content TEXT UNIQUE"
            + ")";
    public static final String DELETE_HISTORY_TABLE = "DROP TABLE IF EXISTS " + HISTORY_TABLE_NAME;

    /*青少年模式观看时间表*/
    public static final String TEENAGERS_MODE_TABLE_NAME = "teenagers_mode";
    public static final String CREATE_TEENAGERS_MODE_TABLE = "CREATE TABLE " + TEENAGERS_MODE_TABLE_NAME + " ("
            + "id INTEGER PRIMARY KEY, "
            + "uid INTEGER, "
            + "day INTEGER, "
            + "curPosition INTEGER"
            + ")";
    public static final String DELETE_TEENAGERS_MODE_TABLE = "DROP TABLE IF EXISTS " + TEENAGERS_MODE_TABLE_NAME;

}
