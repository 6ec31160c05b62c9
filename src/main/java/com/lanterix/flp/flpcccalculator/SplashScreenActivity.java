/*
 * Prepares shared state before the catalog opens. It initializes the ads library, seeds the local
 * database from Globall's static product list when the database is empty, and loads any stored
 * uuid into Globall.user_unique_uuid, which the catalog checks before calling the product API. It
 * then starts FLPCatalog. Both uuid branches set Loaded_Offline, so the catalog first builds its
 * list from the database; the branches differ only in the "Offline Mode Enabled." toast shown when
 * no uuid is stored.
 */
package com.lanterix.flp.flpcccalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.lanterix.flp.flpcccalculator.models.Products;
import com.lanterix.flp.flpcccalculator.utilities.DBManager;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

public class SplashScreenActivity extends AppCompatActivity {

    private Context context;
    private DBManager dbManager;
    private static String uniqueID = null;
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    private static boolean has_uuid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);

        // Initialization
        context = this;

        // set AdMob Ads
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        dbManager = new DBManager(context);
        dbManager.open();

        // Fill the static Values
        Globall.MakeProductsStaticList();
        // "Globall.Products_Static_List" will contain all static data

        int dbManager_items_count = dbManager.getAllData().size();
        // Seeding happens only when the table has no rows, so later launches do not insert the
        // static products again. Each product's fields are copied out and passed one by one to
        // insert.
        if (dbManager_items_count == 0) {
            Log.i("Database Data", "Static Filled");
            for (int product_int = 0; product_int < Globall.Products_Static_List.size(); product_int++) {
                Products current_product = Globall.Products_Static_List.get(product_int);
                int id = current_product.getId();
                int _category_id = current_product.get_category_id();
                String name = current_product.getName();
                String _desc = current_product.get_desc();
                String _product_pic = current_product.get_product_pic();
                int _code = current_product.get_code();
                double _points = current_product.get_points();
                double _price_mrp = current_product.get_price_mrp();
                double _price_ncp = current_product.get_price_ncp();
                double _price_fbo = current_product.get_price_fbo();
                String _cat_name = current_product.get_cat_name();
                String _product_benefits = current_product.getProduct_benefits();
                String _product_precautions = current_product.getProduct_precautions();
                // Now Insert into Database
                dbManager.insert(id, _category_id, name, _desc,
                        _product_pic, _code, _points, _price_mrp,
                        _price_ncp, _price_fbo, _cat_name,
                        _product_benefits, _product_precautions);
            }
        }
        // Closed before the catalog starts, which opens its own DBManager.
        dbManager.close();

        // Get UUID
        if (get_unique_uuid(context)) {
            // Already have UUID
            Globall.Loaded_Offline = true;
            Intent main_activity_intent = new Intent(context, FLPCatalog.class);
            context.startActivity(main_activity_intent);
        } else {
            // No UUID stored
            Toast.makeText(context, "Offline Mode Enabled.", Toast.LENGTH_SHORT).show();
            Globall.Loaded_Offline = true;
            Intent main_activity_intent_2 = new Intent(context, FLPCatalog.class);
            context.startActivity(main_activity_intent_2);
        }
    }

    /**
     * Reads "THE_UUID" from the private preferences file PREF_UNIQUE_ID. A null value gives false
     * and leaves Globall unchanged; otherwise the value is stored in Globall.user_unique_uuid and
     * the result is true. Nothing here writes a uuid, and the static uniqueID and has_uuid fields
     * are overwritten on each call.
     */
    public static boolean get_unique_uuid(Context context) {
        has_uuid = false;
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        uniqueID = sharedPrefs.getString("THE_UUID", null);
        if (uniqueID == null) {
            // No uuid found
            has_uuid = false;
        } else {
            // uuid found
            Globall.user_unique_uuid = uniqueID;
            has_uuid = true;
        }
        return has_uuid;
    }
}
