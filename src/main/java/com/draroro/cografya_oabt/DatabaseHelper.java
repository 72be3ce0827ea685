/*
 * Opens the app's prepackaged SQLite file read-write by its path in the app's databases directory
 * and keeps one handle in mDatabase, which openDatabase reuses while it is open and closeDatabase
 * closes.
 */
package com.draroro.cografya_oabt;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    //veritabanı iki defa açılmasın diye oluşturuyoruz
    private SQLiteDatabase mDatabase;

        private Context mContext;

    //aynı isimdeki klasörün içine kaydediyoruz;
    public static final String DBLOCATION = "/data/data/com.draroro.cografya_oabt/databases/";
    public  static final String DBNAME = "CografyaOabtDeneme.db";

    public DatabaseHelper(Context context) {
        // Version 2 is passed, but onCreate and onUpgrade are empty, so this helper builds no
        // tables itself.
        super(context,DBNAME,null,2);
        this.mContext = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //veritabana erişimi sağlarken 2 kere açmasın diye
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if (mDatabase == null || !mDatabase.isOpen() ) {

            mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
    }
    //veritabanını kapatacağız
    public void closeDatabase() {
        // mDatabase is not reset to null, so the next openDatabase finds it closed and opens a
        // fresh handle.
        if (mDatabase != null ) {
            mDatabase.close();
        }
    }






}
