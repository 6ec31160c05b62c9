/*
 * Defines and opens the app's local SQLite database, which holds a product catalog table and a
 * user profile table, and exposes the table and column names as constants for building queries.
 * The Android framework drives it. The first open of a missing database file runs onCreate, which
 * builds both tables. Opening a file stored at a lower version than DB_VERSION runs onUpgrade
 * instead. Column names come from Globall, so the schema strings here and any queries using those
 * constants name the same columns.
 */
package com.lanterix.flp.flpcccalculator.utilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    static final String DB_NAME = "FLP_Catalog.DB";
    public static final String TABLE_NAME = "products_table";
    public static final String USER_TABLE_NAME = "user_profile_table";
    public static final String COL_1 = Globall.PTABLE_COL_1;
    public static final String COL_2 = Globall.PTABLE_COL_2;
    public static final String COL_3 = Globall.PTABLE_COL_3;
    public static final String COL_4 = Globall.PTABLE_COL_4;
    public static final String COL_5 = Globall.PTABLE_COL_5;
    public static final String COL_6 = Globall.PTABLE_COL_6;
    public static final String COL_7 = Globall.PTABLE_COL_7;
    public static final String COL_8 = Globall.PTABLE_COL_8;
    public static final String COL_9 = Globall.PTABLE_COL_9;
    public static final String COL_10 = Globall.PTABLE_COL_10;
    public static final String COL_11 = Globall.PTABLE_COL_11;
    public static final String COL_12 = Globall.PTABLE_COL_12;
    public static final String COL_13 = Globall.PTABLE_COL_13;
    public static final String COL_14 = Globall.PTABLE_COL_14;
    public static final String COL_15 = Globall.PTABLE_COL_15;
    public static final String COL_16 = Globall.PTABLE_COL_16;

    public static final String U_COL_1 = Globall.UTABLE_COL_1;
    public static final String U_COL_2 = Globall.UTABLE_COL_2;
    public static final String U_COL_3 = Globall.UTABLE_COL_3;
    public static final String U_COL_4 = Globall.UTABLE_COL_4;
    public static final String U_COL_5 = Globall.UTABLE_COL_5;
    public static final String U_COL_6 = Globall.UTABLE_COL_6;
    public static final String U_COL_7 = Globall.UTABLE_COL_7;
    public static final String U_COL_8 = Globall.UTABLE_COL_8;
    public static final String U_COL_9 = Globall.UTABLE_COL_9;
    public static final String U_COL_10 = Globall.UTABLE_COL_10;
    public static final String U_COL_11 = Globall.UTABLE_COL_11;
    public static final String U_COL_12 = Globall.UTABLE_COL_12;
    public static final String U_COL_13 = Globall.UTABLE_COL_13;
    public static final String U_COL_14 = Globall.UTABLE_COL_14;


    /**
     * Raising this value makes the framework call onUpgrade on the next open of an existing
     * database file, and that call discards every stored product row.
     */
    static final int DB_VERSION = 4;

    /**
     * SQLite does not enforce the declared lengths and precisions: int(11) columns get INTEGER
     * affinity, varchar columns TEXT, and decimal or datetime columns NUMERIC, so a 600-character
     * value still fits a varchar(500) column. AUTOINCREMENT keeps row ids of deleted rows from
     * being handed out again.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "(" + COL_1 +
                    " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_2 + " int(11) DEFAULT NULL, " +
                    COL_3 + " int(11) NOT NULL, " +
                    COL_4 + " varchar(500) NOT NULL, " +
                    COL_5 + " decimal(10,3) NOT NULL, " +
                    COL_6 + " decimal(10,2) NOT NULL, " +
                    COL_7 + " decimal(10,2) NOT NULL, " +
                    COL_8 + " decimal(10,2) NOT NULL, " +
                    COL_9 + " varchar(500) NOT NULL, " +
                    COL_10 + " varchar(5000)  NOT NULL, " +
                    COL_11 + " datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, " +
                    COL_12 + " datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, " +
                    COL_13 + " int(11) NOT NULL, " +
                    COL_14 + " varchar(500) NOT NULL, " +
                    COL_15 + " varchar(5000) NOT NULL, " +
                    COL_16 + " varchar(5000) NOT NULL " + ");";

    /**
     * Both datetime columns default to CURRENT_TIMESTAMP, which SQLite fills with the UTC time as
     * text in the form YYYY-MM-DD HH:MM:SS when an insert leaves them out. All columns except the
     * key and those two timestamps are NOT NULL with no default, so every insert has to supply
     * them.
     */
    private static final String CREATE_TABLE_USER_PROFILE =
            "CREATE TABLE " + USER_TABLE_NAME + "(" + U_COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            U_COL_2 + " varchar(500) NOT NULL, " +
            U_COL_3 + " varchar(500) NOT NULL, " +
            U_COL_4 + " varchar(500) NOT NULL, " +
            U_COL_5 + " varchar(500) NOT NULL, " +
            U_COL_6 + " varchar(500) NOT NULL, " +
            U_COL_7 + " varchar(500) NOT NULL, " +
            U_COL_8 + " varchar(500) NOT NULL, " +
            U_COL_9 + " varchar(500) NOT NULL, " +
            U_COL_10 + " varchar(500) NOT NULL, " +
            U_COL_11 + " varchar(500)  NOT NULL, " +
            U_COL_12 + " datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, " +
            U_COL_13 + " datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, " +
            U_COL_14 + " int(11) NOT NULL " + ");";

    public DatabaseHelper(Context context) {
        // Passing null as the factory makes the framework use its default cursors. The database
        // file is not opened here but on the first getReadableDatabase or getWritableDatabase
        // call.
        super(context, DB_NAME, null, DB_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The framework runs onCreate inside a transaction, so if the second statement throws, the
        // first table is rolled back too and no half-built schema is left.
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_USER_PROFILE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the product catalog is rebuilt; the user profile table is kept
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // The table comes back empty, so product rows stored before the upgrade are gone
        // afterwards.
        db.execSQL(CREATE_TABLE);

    }
}
