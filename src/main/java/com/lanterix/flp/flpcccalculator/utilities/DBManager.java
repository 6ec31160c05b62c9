/*
 * Runs the SQLite queries for two tables, products_table and user_profile_table, on one writable
 * database that open obtains through DatabaseHelper. A caller builds it with a Context and must
 * call open before any other method, because every query goes through the database field open
 * sets. Product rows are written field by field from the values ApiCall.GetAllProducts parses,
 * grouped there by beginTransaction and endTransaction, and read back by column position in
 * getAllData. The profile methods insert, update, count and read rows, and GetUserRow reads only
 * the row whose id is 1.
 */
package com.lanterix.flp.flpcccalculator.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lanterix.flp.flpcccalculator.models.Products;

import java.util.ArrayList;

public class DBManager {

    private DatabaseHelper dbHelper;

    private Context context;

    /**
     * Null until open runs, and every query method dereferences it.
     */
    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // dbHelper is set only in open, so close needs a prior open.
        dbHelper.close();
    }

    //Insertion query for products
    public void insert(int product_id,
                       int product_category_id,
                       String product_name,
                       String product_desc,
                       String product_pic,
                       int product_code,
                       double product_points,
                       double product_price_mrp,
                       double product_price_ncp,
                       double product_price_fbo,
                       String product_category_name,
                       String product_benefits,
                       String product_precautions) {
        // The product id goes into COL_13, the column update and delete match on. Nothing here
        // checks for an existing row with that id, so GetAllProducts clears the table before
        // inserting.
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.COL_2,product_category_id);
        contentValue.put(DatabaseHelper.COL_3, product_code);
        contentValue.put(DatabaseHelper.COL_4, product_name);
        contentValue.put(DatabaseHelper.COL_5, product_points);
        contentValue.put(DatabaseHelper.COL_6, product_price_mrp);
        contentValue.put(DatabaseHelper.COL_7, product_price_ncp);
        contentValue.put(DatabaseHelper.COL_8, product_price_fbo);
        contentValue.put(DatabaseHelper.COL_9, product_pic);
        contentValue.put(DatabaseHelper.COL_10, product_desc);
        contentValue.put(DatabaseHelper.COL_13, product_id);
        contentValue.put(DatabaseHelper.COL_14,product_category_name);
        contentValue.put(DatabaseHelper.COL_15,product_benefits);
        contentValue.put(DatabaseHelper.COL_16,product_precautions);

        database.insert("products_table", null, contentValue);
    }

    //Fetch all products from table
    public  Cursor fetch() {
        // Selects eleven columns: COL_2 to COL_10, COL_13 and COL_14. COL_15 and COL_16 are not
        // among them, while getAllData reads every column.
        String[] columns = new String[] { DatabaseHelper.COL_2, DatabaseHelper.COL_3, DatabaseHelper.COL_4,
                DatabaseHelper.COL_5,DatabaseHelper.COL_6,DatabaseHelper.COL_7,DatabaseHelper.COL_8,DatabaseHelper.COL_9,DatabaseHelper.COL_10,DatabaseHelper.COL_13,DatabaseHelper.COL_14};
        Cursor cursor = database.query("products_table", columns, null, null, null, null, null);
        if (cursor != null) {
            // Positioned on the first row so a caller can read it at once; on an empty table
            // moveToFirst returns false and there is no row to read.
            cursor.moveToFirst();
        }
        return cursor;
    }

    public int update(
            int product_id,
            int product_category_id,
            String product_name,
            String product_desc,
            String product_pic,
            int product_code,
            double product_points,
            double product_price_mrp,
            double product_price_ncp,
            double product_price_fbo,
            String product_category_name,
            String product_benefits,
            String product_precautions) {
        // Sets the same columns as insert except COL_13, which stays the key the row is found by.
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.COL_2,product_category_id);
        contentValue.put(DatabaseHelper.COL_3, product_code);
        contentValue.put(DatabaseHelper.COL_4, product_name);
        contentValue.put(DatabaseHelper.COL_5, product_points);
        contentValue.put(DatabaseHelper.COL_6, product_price_mrp);
        contentValue.put(DatabaseHelper.COL_7, product_price_ncp);
        contentValue.put(DatabaseHelper.COL_8, product_price_fbo);
        contentValue.put(DatabaseHelper.COL_9, product_pic);
        contentValue.put(DatabaseHelper.COL_10, product_desc);
        contentValue.put(DatabaseHelper.COL_14,product_category_name);
        contentValue.put(DatabaseHelper.COL_15,product_benefits);
        contentValue.put(DatabaseHelper.COL_16,product_precautions);

        // Matches on COL_13, the column insert fills with the product id. Returns the number of
        // rows changed, 0 when nothing matches.
        return database.update("products_table", contentValue,
                DatabaseHelper.COL_13 + " = ?", new String[] { String.valueOf(product_id) });
    }

    public void delete(long _id) {
        // The id is joined into the condition text, e.g. _id 42 gives "<COL_13>=42", and when no
        // row matches nothing is deleted.
        database.delete("products_table", DatabaseHelper.COL_13 + "=" + _id, null);
    }

    public void delete_all() {
        // Run inside the GetAllProducts transaction, so it is undone when parsing fails.
        database.execSQL("delete from products_table");
    }

    // Changes made between these two calls are kept only when endTransaction is told to keep them.
    public void beginTransaction() {
        // SQLite ties the transaction to the calling thread, so endTransaction must run on the
        // same thread.
        database.beginTransaction();
    }

    public void endTransaction(boolean keep) {
        // This check makes the call do nothing when no transaction is open, so a catch block may
        // call it whether or not beginTransaction ran.
        if (database.inTransaction()) {
            if (keep) {
                // Without this mark, endTransaction rolls back every change since
                // beginTransaction.
                database.setTransactionSuccessful();
            }
            database.endTransaction();
        }
    }

    public  ArrayList<Products> getAllData(){

        ArrayList<Products> productsList =new ArrayList<Products>();
        // Columns are read by position, so the indexes below depend on the order the table was
        // created with; for example, index 12 is taken as the id, and 13, 14 and 15 as category
        // name, benefits and precautions.
        Cursor cursor = database.rawQuery("select * from products_table", null);
        // The cursor starts before the first row, so the first moveToNext lands on row 0, and an
        // empty table gives an empty list.
        while (cursor.moveToNext()){
            int id = cursor.getInt(12);
            int category = cursor.getInt(1);
            String name = cursor.getString(3);
            String desc = cursor.getString(9);
            String pic = cursor.getString(8);
            int products_code = cursor.getInt(2);
            double points = cursor.getDouble(4);
            double price_mrp = cursor.getDouble(5);
            double price_ncp = cursor.getDouble(6);
            double price_fbo = cursor.getDouble(7);
            String category_name = cursor.getString(13);
            String benefits = cursor.getString(14);
            String precautions = cursor.getString(15);

            productsList.add(new Products(
                    id,
                    category,
                    name,
                    desc,
                    pic,
                    products_code,
                    points,
                    price_mrp,
                    price_ncp,
                    price_fbo,
                    category_name,
                    benefits,
                    precautions
            ));
        }
        cursor.close();
        return productsList;
    }
    //END PRODUCTS TABLE QUERIES


    //User profile table ...
    public long insert_user_profile_data(
            String u_name,
            String u_email,
            String u_phone_1,
            String u_phone_2,
            String u_wa,
            String u_facebook_id,
            String u_instagram_id,
            String u_linkedIn_id,
            String u_twitter_id,
            String unique_user_id,
            int   u_points
            ) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.U_COL_2,u_name);
        contentValue.put(DatabaseHelper.U_COL_3, u_email);
        contentValue.put(DatabaseHelper.U_COL_4, u_phone_1);
        contentValue.put(DatabaseHelper.U_COL_5, u_phone_2);
        contentValue.put(DatabaseHelper.U_COL_6, u_wa);
        contentValue.put(DatabaseHelper.U_COL_7, u_facebook_id);
        contentValue.put(DatabaseHelper.U_COL_8, u_instagram_id);
        contentValue.put(DatabaseHelper.U_COL_9, u_linkedIn_id);
        contentValue.put(DatabaseHelper.U_COL_10, u_twitter_id);
        contentValue.put(DatabaseHelper.U_COL_11, unique_user_id);
        contentValue.put(DatabaseHelper.U_COL_14, u_points);

        // Returns the new row's id, or -1 when SQLite could not insert.
        return database.insert("user_profile_table", null, contentValue);
    }

    public int update_user_profile_data(
            int user_id,
            String u_name,
            String u_email,
            String u_phone_1,
            String u_phone_2,
            String u_wa,
            String u_facebook_id,
            String u_instagram_id,
            String u_linkedin_id,
            String u_twitter_id,
            String unique_user_id,
            int  u_points) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.U_COL_2,u_name);
        contentValue.put(DatabaseHelper.U_COL_3, u_email);
        contentValue.put(DatabaseHelper.U_COL_4, u_phone_1);
        contentValue.put(DatabaseHelper.U_COL_5, u_phone_2);
        contentValue.put(DatabaseHelper.U_COL_6, u_wa);
        contentValue.put(DatabaseHelper.U_COL_7, u_facebook_id);
        contentValue.put(DatabaseHelper.U_COL_8, u_instagram_id);
        contentValue.put(DatabaseHelper.U_COL_9, u_linkedin_id);
        contentValue.put(DatabaseHelper.U_COL_10, u_twitter_id);
        contentValue.put(DatabaseHelper.U_COL_11, unique_user_id);
        contentValue.put(DatabaseHelper.U_COL_14, u_points);

        // user_id is joined into the WHERE text and matched against U_COL_1. Returns the number of
        // rows changed, or 0 when no row has that id.
        return database.update("user_profile_table", contentValue,
                DatabaseHelper.U_COL_1 + " = " + user_id, null);
    }

    public  Cursor fetch_user_profile_data() {
        String[] columns = new String[] { DatabaseHelper.U_COL_2, DatabaseHelper.U_COL_3, DatabaseHelper.U_COL_4,
                DatabaseHelper.U_COL_5,DatabaseHelper.U_COL_6,DatabaseHelper.U_COL_7,DatabaseHelper.U_COL_8,DatabaseHelper.U_COL_9,DatabaseHelper.U_COL_10,DatabaseHelper.U_COL_11,DatabaseHelper.U_COL_14};
        // Same shape as fetch: eleven columns, with the cursor moved to the first row if there is
        // one.
        Cursor cursor = database.query("user_profile_table", columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public void delete_user_profile_data(long _id) {
        database.delete("user_profile_table", DatabaseHelper.COL_1 + "=" + _id, null);
    }

    public void delete_all_user_profile_data() {
        // The rows go first; the next line then removes this table's entry in sqlite_sequence,
        // where SQLite keeps AUTOINCREMENT counters.
        database.execSQL("delete from user_profile_table");
        // The next profile takes id 1 again, the row that GetUserRow and the updates look for.
        database.delete("sqlite_sequence", "name = ?", new String[] { "user_profile_table" });
    }
    //End User Profile Table querys

    public boolean CheckUserHasProfile(){

        String count = "SELECT  * FROM user_profile_table";
        Cursor cursor = database.rawQuery(count, null);
        // Only the count matters: one stored profile gives 1 > 0, which is true, and the cursor is
        // closed before returning.
        int _count = cursor.getCount();
        cursor.close();

        return _count > 0;
    }

    public Cursor GetUserRow() {
        // Finds nothing when the profile row has any id other than 1, in which case the cursor is
        // empty after moveToFirst.
        String rowquery = "SELECT  * FROM user_profile_table WHERE id = 1 ";
        Cursor cursor = database.rawQuery(rowquery, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public void update_user_points(int user_id,int points) {
        // Writes only U_COL_14, the column the profile methods fill with points, so every other
        // field keeps its value.
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.U_COL_14, points);
        database.update("user_profile_table", contentValue,
                DatabaseHelper.U_COL_1 + " = " + user_id, null);
    }
}
