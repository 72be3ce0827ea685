/*
 * Defines the answers database and, on first creation, builds twenty tables with one identical
 * layout: an auto-increment ID, a question id SoruID, a nullable text answer yCevap and an integer
 * isaretDurum. Callers choose a table through the VT_TABLO constants, which hold the names
 * isaretleme1 to isaretleme20. SQLiteOpenHelper calls onCreate only when the file does not exist
 * yet, and onUpgrade is empty, so a device that already has the file at a lower version keeps its
 * old tables unchanged.
 */
package com.draroro.cografya_oabt;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelperCevap extends SQLiteOpenHelper {
    /**
     * File name given to SQLiteOpenHelper; it is separate from the question database that
     * DatabaseHelper opens.
     */
    public static final String VT_ADI = "Cevaplarim.db";
    /**
     * Each of the twenty names below is a table built in onCreate with the same columns; a new
     * constant needs a matching CREATE TABLE there, or SQLite reports no such table when it is
     * queried.
     */
    public static final String VT_TABLO1 = "isaretleme1";
    public static final String VT_TABLO2 = "isaretleme2";
    public static final String VT_TABLO3 = "isaretleme3";
    public static final String VT_TABLO4 = "isaretleme4";
    public static final String VT_TABLO5 = "isaretleme5";
    public static final String VT_TABLO6 = "isaretleme6";
    public static final String VT_TABLO7 = "isaretleme7";
    public static final String VT_TABLO8 = "isaretleme8";
    public static final String VT_TABLO9 = "isaretleme9";
    public static final String VT_TABLO10 = "isaretleme10";
    public static final String VT_TABLO11 = "isaretleme11";
    public static final String VT_TABLO12 = "isaretleme12";
    public static final String VT_TABLO13 = "isaretleme13";
    public static final String VT_TABLO14 = "isaretleme14";
    public static final String VT_TABLO15 = "isaretleme15";
    public static final String VT_TABLO16 = "isaretleme16";
    public static final String VT_TABLO17 = "isaretleme17";
    public static final String VT_TABLO18 = "isaretleme18";
    public static final String VT_TABLO19 = "isaretleme19";
    public static final String VT_TABLO20 = "isaretleme20";

    public DatabaseHelperCevap(Context cntx) {
        // Schema version 3; raising it makes SQLiteOpenHelper call onUpgrade on existing files,
        // which here changes nothing.
        super(cntx, VT_ADI, null, 3);

    }




    @Override
    public void onCreate(SQLiteDatabase VT) {
        String sql;
        // AUTOINCREMENT keeps SQLite from reusing the ID of a deleted row, so IDs only grow;
        // SoruID and isaretDurum must be given on every insert because they are NOT NULL, while
        // yCevap may be left null.
        sql = "CREATE TABLE " + VT_TABLO1 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO2 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO3 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO4 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO5 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO6 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO7 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO8 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO9 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        // The statement is split across two source lines, but the joined string is the same as for
        // the other tables.
        sql = "CREATE TABLE " + VT_TABLO10 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," +
                " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO11 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO12 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO13 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO14 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO15 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO16 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO17 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO18 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO19 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," + " isaretDurum INTEGER   NOT NULL )";
        VT.execSQL(sql);
        sql = "CREATE TABLE " + VT_TABLO20 + "( ID INTEGER PRIMARY KEY AUTOINCREMENT , SoruID INTEGER   NOT NULL," + " yCevap TEXT   NULL," +
                " isaretDurum INTEGER   NOT NULL )";
        // All twenty statements run inside the transaction SQLiteOpenHelper opens around onCreate,
        // so an exception in any one rolls back the tables created before it.
        VT.execSQL(sql);


    }

    /**
     * Left empty: when the stored version is below 3, the existing tables and rows are kept as
     * they are and no table is added or dropped.
     */
    @Override
    public void onUpgrade(SQLiteDatabase vt, int EskiSurum, int YeniSurum) {


    }
}
