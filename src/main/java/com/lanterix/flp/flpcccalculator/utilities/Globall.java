/*
 * Holds the app's process-wide static state and helpers in one class that is never instantiated. A
 * network check reports whether any network interface is connected. String fields hold service
 * endpoints, a picture base path and table column names, and four shared product lists carry
 * catalogue and cart data between screens. UpdateTopBarContent reads cart_products and Price_Mode
 * and rewrites the four cart total fields, so it must run again after either of those changes.
 * MakeProductsStaticList refills Products_Static_List with a fixed, hard-coded product set that
 * needs no network.
 */
package com.lanterix.flp.flpcccalculator.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanterix.flp.flpcccalculator.FLPCatalog;
import com.lanterix.flp.flpcccalculator.models.Products;

import java.util.ArrayList;

/**
 * Every member is static, so all callers share one copy of each field for the life of the process,
 * and a write from one screen is seen by every other. None of the fields is final, so any caller
 * can reassign even the URL and column name strings. The ArrayList fields are not synchronized, so
 * any caller that touches them from more than one thread has to coordinate access itself.
 */
public class Globall
{
    /*CHECK FOR INTERNET CONNECTIVITY*/
    public static boolean isConnectedToInternet(Context context) {
        // getSystemService can return null, so the result is checked before use rather than
        // dereferenced directly. The caller's app needs the ACCESS_NETWORK_STATE permission for
        // ConnectivityManager to report network state.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the method skips the scan and falls through to return
        // false, so a device without the service counts as offline.
        if (connectivity != null) {
            // getAllNetworkInfo returns one entry per network the platform knows about, whether or
            // not it is in use. The loop below checks each entry, not just the default network.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            // A null array is treated like an empty one: no entry can match, and the method
            // returns false.
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        // The scan stops at the first entry whose state is CONNECTED. For example,
                        // if Wi-Fi is disconnected but mobile data is connected, the mobile entry
                        // returns true and any later entries are not examined. States such as
                        // CONNECTING or SUSPENDED do not count.
                        return true;
                    }
        }
        // Reached when there is no service, no info array, an empty array, or no entry in the
        // CONNECTED state.
        return false;
    }
    /*GET ALL ITEMS*/
    public static String FETCH_ALL_PRODUCTS_URL = "https://www.catalog-service.example/item_api/all-products.php";
    /**
     * Endpoint strings are absolute URLs kept as plain static fields, so a reassignment at runtime
     * changes the target for every later request that reads them.
     */
    public static String NEW_USER_URL = "https://www.catalog-service.example/item_api/insert-user.php";


    /**
     * Like the other endpoints, this value is only stored here; the request that uses it is built
     * elsewhere.
     */
    public static String MAKE_USER_PROFILE_URL = "https://www.catalog-service.example/item_api/make-profile.php";
    /*ARRAY LISTS*/
    public static ArrayList<Products> products = new ArrayList<>();
    /**
     * UpdateTopBarContent reads this list and is its only consumer in this class. Each element's
     * quantity is multiplied into the totals, so changing the list or a quantity leaves the total
     * fields stale until UpdateTopBarContent runs again.
     */
    public static ArrayList<Products> cart_products = new ArrayList<>();
    /**
     * MakeProductsStaticList clears and repopulates this list, so it holds the hard-coded
     * catalogue only after that method has run at least once; before then it is empty.
     */
    public static ArrayList<Products> Products_Static_List = new ArrayList<>();
    /**
     * Declared as a list although the name speaks of one product; this class never reads or writes
     * it, so how many elements it holds depends entirely on callers.
     */
    public static ArrayList<Products> Single_selected_Product = new ArrayList<>();
    /**
     * Left null until some caller assigns it, so any reader must handle the unassigned case.
     */
    public static String user_unique_uuid;
    /*INITIAL PHOTOS PATH*/
    public static String Our_Domain_Pics_Url = "https://www.catalog-service.example/item_api/Product-Pics/";
    /**
     * UpdateTopBarContent recognises only three values: "MRP", "NCP" and "FBO". It compares them
     * with == (reference identity). Assigning one of those literals from any class works, because
     * Java interns string literals. A string with the same text built at runtime, for example from
     * parsing, matches no branch, so the cart price adds nothing per item and total_price stays 0.
     */
    public static String Price_Mode = "MRP";
    /*WHETHER TO FORCE RE-LOAD OF DATA FROM INTERNET*/
    public static boolean is_forced_reload = false;
    /**
     * UpdateTopBarContent sets this to the number of distinct entries in cart_products, not the
     * number of units. Three of one product and two of another gives 2 here.
     */
    public static int total_items_in_cart = 0;
    /**
     * Sum of get_quantity across all cart entries. For the same cart of three units plus two
     * units, this is 5.
     */
    public static int total_items_quantity = 0;
    /**
     * Sum over the cart of the price selected by Price_Mode times quantity. It is reset to the
     * freshly computed value on every UpdateTopBarContent call, not added to.
     */
    public static double total_price = 0;
    /**
     * Sum over the cart of get_points times quantity. It does not depend on Price_Mode, so
     * switching price modes leaves it unchanged.
     */
    public static double total_points = 0;
    /**
     * Only declared here with a starting value of 0; this class never reads or changes it.
     */
    public static int Price_Menu_Item_No = 0;
    /**
     * Starts false and is only stored here; whatever sets or reads it lives outside this class.
     */
    public static boolean Loaded_Offline = false;
    /**
     * Stored position values start at 0 and keep their last assignment while the process lives,
     * since they are static.
     */
    public static int now_scrolled_position = 0;
    public static int now_scrolled_position_cart = 0;
    /**
     * Product table column names, grouped four per line in numbered order. Readers use these
     * strings as keys, so changing one here changes it for every query and parse that refers to
     * the field.
     */
    public static String PTABLE_COL_1 = "id", PTABLE_COL_2 = "product_categories", PTABLE_COL_3 = "product_code", PTABLE_COL_4 = "product_name";
    /**
     * Continues the product column names; there are three separate price columns, matching the
     * three price getters that UpdateTopBarContent switches between.
     */
    public static String PTABLE_COL_5 = "product_points", PTABLE_COL_6 = "product_price_mrp", PTABLE_COL_7 = "product_price_ncp", PTABLE_COL_8 = "product_price_fbo";
    /**
     * Date and description columns for the product table, still stored as plain mutable strings.
     */
    public static String PTABLE_COL_9 = "product_pic", PTABLE_COL_10 = "product_description", PTABLE_COL_11 = "product_add_date", PTABLE_COL_12 = "product_update_date";
    /**
     * The last four product column names, completing sixteen.
     */
    public static String PTABLE_COL_13 = "product_id", PTABLE_COL_14 = "cat_name", PTABLE_COL_15 = "product_benefits", PTABLE_COL_16 = "product_precautions";
    /*UTABLE COLUMNS*/
    public static String UTABLE_COL_1 = "id", UTABLE_COL_2 = "device_id", UTABLE_COL_3 = "name", UTABLE_COL_4 = "email";
    /**
     * User table column names continue in the same numbered pattern as the product columns.
     */
    public static String UTABLE_COL_5 = "phone_1", UTABLE_COL_6 = "phone_2", UTABLE_COL_7 = "phone_wp", UTABLE_COL_8 = "fb_id";
    /**
     * Further user table columns, including two date columns that mirror the product table's add
     * and update dates.
     */
    public static String UTABLE_COL_9 = "insta_id", UTABLE_COL_10 = "linkdin_id", UTABLE_COL_11 = "twitter_id", UTABLE_COL_12 = "add_date", UTABLE_COL_13 = "update_date";
    /**
     * Final user column, making fourteen user column names in all.
     */
    public static String UTABLE_COL_14 = "user_points";

    /*AT THE TOP*/
    public static void UpdateTopBarContent() {
        // Totals build up in local variables and are copied to the static fields only after the
        // loop. Until the loop finishes, the static fields keep their previous values, and all
        // four change together at the end.
        double tot_price = 0;
        double tot_points = 0;
        int tot_items_qt = 0;
        // Walks cart_products by index. An empty cart skips the loop, and all four totals are set
        // to zero.
        for (int i = 0; i < cart_products.size(); i++) {
            Products tmp = cart_products.get(i);
            // The quantity is read once into qt for the multiplications below; the running unit
            // count calls the getter again.
            int qt = tmp.get_quantity();
            tot_items_qt += tmp.get_quantity();
            // Only one of the three price getters adds to the total for each item. Worked example
            // in MRP mode: an entry with quantity 2 and MRP price 10.0 adds 20.0, and an entry
            // with quantity 3 and MRP price 5.0 adds 15.0, so total_price becomes 35.0.
            if (Price_Mode == "MRP") {
                tot_price += tmp.get_price_mrp() * qt;
            } else if (Price_Mode == "NCP") {
                // NCP mode uses get_price_ncp for every cart entry in this pass, so a mode switch
                // needs another call before total_price reflects the new prices.
                tot_price += tmp.get_price_ncp() * qt;
            } else if (Price_Mode == "FBO") {
                // FBO is the last recognised mode; any other Price_Mode value falls past all three
                // branches and adds no price for the item.
                tot_price += tmp.get_price_fbo() * qt;
            }
            // Points accumulate whatever the price mode. In the worked example, points of 0.1 at
            // quantity 2 and 0.2 at quantity 3 give 0.2 + 0.6 = 0.8.
            tot_points += tmp.get_points() * qt;
        }
        // Set from the list size rather than a loop counter, so it counts entries even when an
        // entry's quantity is zero.
        total_items_in_cart = cart_products.size();
        total_points = tot_points;
        total_items_quantity = tot_items_qt;
        // Published last; after this call the four totals describe the same snapshot of
        // cart_products and Price_Mode.
        total_price = tot_price;


    }

    /*REOPEN*/
    public static void ReopenMainActivity(Context cn) {
        // Builds an explicit Intent that targets FLPCatalog directly and adds no flags. It is
        // started from whatever context was passed in.
        Intent i = new Intent(cn, FLPCatalog.class);
        // With no FLAG_ACTIVITY_NEW_TASK set, cn should be an Activity context, because Android
        // rejects starting an activity from a non-Activity context without that flag. Each call
        // starts a new launch of FLPCatalog under the flags used.
        cn.startActivity(i);
    }
    /*MAKE PRODUCTS */

    public static void MakeProductsStaticList() {
        // The list is cleared first, so calling this method again replaces the catalogue instead
        // of appending a second copy. Any reference a caller holds to an element from an earlier
        // fill is no longer in the list.
        Products_Static_List.clear();
        // Every entry uses the same thirteen-argument Products constructor, and they are added one
        // by one in the order written. Changing the argument order of that constructor would
        // silently shift values in every line below.
        Products PC = new Products(4, 2, "Forever Royal Jelly", " ", "forever_royal_jelly", 36, 0.133, 14.82, 27.08, 28.51, "BEE PRODUCTS", "", "");
        // add stores the reference to the newly built object, so reassigning PC on the next line
        // creates a distinct object and leaves this entry unchanged.
        Products_Static_List.add(PC);
        PC = new Products(5, 2, "Forever Bee Honey", " ", "forever_bee_honey", 207, 0.068, 7.65, 13.97, 14.71, "BEE PRODUCTS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(9, 3, "Forever Active HA", " ", "forever_active_ha", 264, 0.136, 15.16, 27.71, 29.17, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(11, 3, "Vitolize Men's", " ", "vitolize_mens", 374, 0.12, 13.38, 24.46, 25.75, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(14, 4, "Forever Garcinia Plus", " ", "forever_garcinia_plus", 71, 0.129, 14.37, 26.29, 27.67, "WEIGHT MANAGEMENT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(17, 6, "Forever Aloe Lips with Jojoba", " ", "forever_aloe_lips_with_jojoba", 22, 0.015, 1.72, 3.14, 0, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(18, 5, "Forever Bright Toothgel", " ", "forever_bright_toothgel", 28, 0.034, 3.79, 6.92, 7.28, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(20, 6, "Aloe Propolis Creme", " ", "aloe_propolis_creme", 51, 0.080, 8.91, 16.30, 17.16, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(22, 6, "Aloe Body Toner", " ", "aloe_body_toner", 56, 0.117, 13.04, 23.81, 25.06, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(23, 6, "Aloe Body Conditioning Creme", " ", "aloe_body_conditioning_creme", 57, 0.146, 16.27, 26.62, 31.33, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(24, 6, "Aloe Vera Gelly", " ", "aloe_vera_gelly", 61, 0.059, 6.57, 12.03, 12.66, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(25, 6, "Aloe Lotion", " ", "aloe_lotion", 62, 0.059, 6.57, 12.03, 12.66, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(26, 6, "Aloe Moisturizing Lotion", " ", "aloe_moisturizing_lotion", 63, 0.059, 6.57, 12.03, 12.66, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(28, 6, "Aloe Heat Lotion", " ", "aloe_heat_lotion", 64, 0.059, 6.57, 12.03, 12.66, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(29, 6, "R3 Factor", " ", "r3_factor", 69, 0.129, 14.37, 26.29, 27.67, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(30, 6, "Gentleman's Pride", " ", "gentlemans_pride", 70, 0.059, 6.57, 12.03, 12.66, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(33, 6, "Aloe MSM Gel", " ", "aloe_msm_gel", 205, 0.08, 8.91, 16.03, 0, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(34, 5, "25th Edition Perfume Spray - Women", " ", "edition_perfume_spray_women", 208, 0.177, 19.92, 36.39, 38.30, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(35, 5, "25th Edition Cologne Spray - Men", " ", "edition_cologne_spray_men", 209, 0.177, 19.92, 36.39, 38.30, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(36, 6, "Forever Alluring Eyes", " ", "forever_alluring_eyes", 233, 0.082, 9.14, 14.93, 17.57, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(37, 6, "Forever Marine Mask", " ", "forever_marine_mask", 234, 0.087, 9.70, 17.70, 18.63, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(38, 6, "Forever Epiblanc", " ", "forever_epiblanc", 236, 0.077, 8.61, 15.73, 16.56, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(39, 6, "Forever Aloe Scrub", " ", "forever_aloe_scrub", 238, 0.064, 7.13, 13.04, 13.73, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(41, 5, "Aloe Avocado Face & Body Soap", " ", "avocado_face_body_soap", 284, 0.027, 3.01, 5.49, 5.78, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(42, 6, "Relaxation Bath Salts", " ", "relaxation_bath_salts", 286, 0.106, 11.82, 19.31, 22.72, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(44, 6, "Relaxation Massage Lotion", " ", "relaxation_massage_lotion", 288, 0.099, 11.08, 18.12, 21.32, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        // From this entry on, some rows repeat the name in the second string argument while others
        // keep a single-space string there. Code reading that argument gets either form depending
        // on the row.
        PC = new Products(125, 10, "Forever Essential Oils Carrier Oil", "Forever Essential Oils Carrier Oil", "carrier_oil", 505, 0.062, 6.86, 12.52, 13.18, "FOREVER ESSENTIAL OILS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(126, 10, "Forever Essential Oils Lavender", "Forever Essential Oils Lavender", "lavender_single_note", 506, 0.098, 10.87, 19.87, 20.92, "FOREVER ESSENTIAL OILS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(127, 10, "Forever Essential Oils Lemon", "Forever Essential Oils Lemon", "lemon_single_note", 507, 0.052, 5.77, 10.53, 10.53, "FOREVER ESSENTIAL OILS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(128, 10, "Forever Essential Oils Peppermint", " ", "peppermint_single_note", 508, 0.073, 8.06, 14.72, 15.49, "FOREVER ESSENTIAL OILS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(129, 10, "At Ease", " ", "at_ease", 509, 0.116, 12.90, 21.07, 24.79, "FOREVER ESSENTIAL OILS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(130, 10, "Forever Essential Oils Defense", "Forever Essential Oils Defense", "defense", 510, 0.101, 11.28, 20.62, 21.70, "FOREVER ESSENTIAL OILS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(131, 10, "Soothe", " ", "soothe", 511, 0.193, 21.51, 35.15, 41.35, "FOREVER ESSENTIAL OILS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(132, 10, "Tri-Pak", " ", "tri_pak", 512, 0.145, 16.12, 26.35, 31.00, "FOREVER ESSENTIAL OILS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(133, 10, "Bundle", " ", "bundle", 513, 0.741, 82.39, 134.64, 158.4, "FOREVER ESSENTIAL OILS", "", "");
        Products_Static_List.add(PC);
        // This entry's first argument, 134, is added before entries starting at 47. List indices
        // therefore follow the order of the source lines, not ascending first argument, so code
        // that needs a particular order must sort the list itself.
        PC = new Products(134, 5, "Aloe Bath Gelee", " ", "aloe_bath_gelee", 14, 0.072, 8.07, 14.75, 15.53, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(47, 6, "Aloe Sunscreen Spray", " ", "aloe_sunscreen_spray", 319, 0.084, 9.37, 15.31, 18.01, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(49, 6, "Rehydrating Toner", " ", "rehydrating_toner", 338, 0.057, 6.35, 10.38, 12.21, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(50, 6, "Aloe Cleanser", " ", "aloe_cleanser", 339, 0.057, 6.35, 10.38, 12.21, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(51, 6, "Firming Day Lotion", " ", "firming_day_lotion", 340, 0.088, 9.90, 16.19, 19.04, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(52, 6, "Mask Powder", " ", "mask_powder", 341, 0.081, 9.03, 16.49, 17.36, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(54, 6, "Aloe Activator", " ", "aloe_activator", 612, 0.064, 7.09, 12.96, 13.64, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(55, 6, "Forever Sun Lips", " ", "forever_sun_lips", 462, 0.019, 2.15, 3.52, 4.14, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        // The same name text and third string appear again further down with different numbers, so
        // a lookup by name or by that string can match more than one entry.
        PC = new Products(58, 5, "Aloe Jojoba Conditioning Rinse", " ", "aloe_jojoba_conditioning_rinse", 522, 0.071, 7.91, 12.94, 12.94, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(59, 5, "Aloe Hand Soap ", " ", "aloe_hand_soap", 523, 0.062, 6.88, 11.24, 13.23, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(60, 6, "Sonya Aloe Purifying Cleanser", " ", "sonya_aloe_purifying_cleanser", 277, 0.123, 13.70, 22.41, 26.37, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(61, 6, "Sonya Aloe Deep-Cleansing Exfoliator", " ", "sonya_aloe_deep_cleansing_exfoliator", 278, 0.092, 10.33, 18.88, 19.87, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(62, 6, "Sonya Aloe Refreshing Toner", " ", "sonya_aloe_refreshing_toner", 279, 0.128, 14.27, 23.34, 27.44, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(63, 6, "Sonya Aloe Balancing Cream", " ", "sonya_aloe_balancing_cream", 280, 0.117, 13.04, 21.30, 25.06, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(64, 6, "Sonya Aloe Nourishing Serum", " ", "sonya_aloe_nourishing_serum", 281, 0.153, 17.12, 27.98, 32.91, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(65, 6, "Sonya Aloe Deep Moisturizing Cream", " ", "sonya_aloe_deep_moisturizing_cream", 311, 0.128, 14.27, 26.07, 27.44, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(67, 1, "Forever Freedom", " ", "forever_freedom", 196, 0.136, 15.61, 28.54, 30.05, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(68, 1, "Aloe Blossom Herbal Tea  (25 individual bags)", "Aloe Blossom Herbal Tea (25 individual bags)", "aloe_blossom_herbal_tea", 200, 0.071, 7.91, 14.48, 15.24, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(69, 1, "Forever Pomesteen Power", " ", "forever_pomesteen_power", 262, 0.096, 11.02, 20.16, 21.22, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(70, 1, "Forever Aloe2Go-30 pouches", " ", "forever_aloe_pouches", 270, 0.358, 39.89, 65.30, 76.83, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(71, 1, "Forever Freedom2Go-30 pouches", " ", "forever_freedom_go_pouch", 306, 0.447, 49.91, 81.52, 95.91, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(72, 1, "FAB X Forever Active Boost -case of 12", " ", "fab_x_forever_active_boost_case_of_12", 440, 0.228, 25.41, 46.47, 48.92, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(73, 1, "Forever Aloe Vera Gel", " ", "forever_aloe_vera_gel", 715, 0.090, 10.34, 18.89, 19.89, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(74, 1, "Forever Aloe Berry Nectar", "Forever Aloe Berry Nectar", "forever_aloe_berry_nectar", 734, 0.090, 10.34, 18.89, 19.89, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(75, 1, "Forever Aloe Peaches", " ", "forever_aloe_peaches", 777, 0.090, 10.34, 18.89, 19.89, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(76, 1, "Forever Freedom2Go-Pouch", " ", "forever_freedom_one_pouch", 323, 0.015, 1.67, 2.73, 3.22, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(77, 1, "Forever Aloe2Go-Pouch", " ", "forever_aloe2_go_pouch", 322, 0.012, 1.34, 2.16, 2.56, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(78, 2, "Forever Bee Pollen", " ", "forever_bee_pollen", 26, 0.065, 7.24, 13.23, 13.93, "BEE PRODUCTS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(79, 2, "Forever Bee Propolis", " ", "forever_bee_propolis", 27, 0.127, 14.15, 25.88, 27.24, "BEE PRODUCTS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(80, 3, "Forever Nature-Min", " ", "forever_nature_min", 37, 0.076, 8.48, 15.49, 16.30, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(81, 3, "Forever Gin-Chia", " ", "forever_gin_chia", 47, 0.076, 8.48, 15.49, 16.30, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(82, 3, "Forever Absorbent-C", " ", "forever_absorbent_c", 48, 0.071, 7.91, 14.48, 15.24, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(83, 3, "Forever A-Beta-CarE", " ", "forever_a_beta_care", 54, 0.122, 13.60, 22.23, 26.16, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(84, 3, "Forever Garlic-Thyme", " ", "forever_garlic_thyme", 65, 0.076, 8.48, 15.49, 16.30, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(85, 3, "Forever Fields of Greens", " ", "forever_fields_of_greens", 68, 0.051, 5.71, 10.42, 0, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(86, 3, "Forever Lycium Plus", " ", "forever_lycium_plus", 72, 0.129, 14.37, 26.29, 27.67, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(87, 3, "Forever Ginkgo Plus", " ", "forever_ginkgo_plus", 73, 0.122, 13.60, 22.23, 26.16, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(88, 3, "\tForever B12 Plus with Folic Acid", " ", "forever_b12_plus_with_folic_acid", 188, 0.057, 6.35, 11.60, 0, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(89, 3, "Forever Calcium", " ", "forever_calcium", 206, 0.087, 9.70, 17.70, 18.63, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(90, 3, "Forever Multi-Maca", " ", "forever_multi_maca", 215, 0.106, 11.82, 21.58, 22.72, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(91, 3, "Forever Vision", " ", "forever_vision", 235, 0.106, 11.82, 19.31, 22.72, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(92, 3, "Forever Cardio Health", " ", "forever_cardio_health", 312, 0.133, 14.82, 27.08, 28.51, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(93, 3, "Forever Kids Chewable Multivitamin", " ", "forever_kids_chewable_multivitamin", 354, 0.060, 6.68, 12.24, 12.88, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(94, 3, "Forever Immublend", " ", "forever_immublend", 355, 0.093, 10.36, 18.95, 19.95, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(95, 3, "Vitolize Women's", " ", "vitolize_womens", 375, 0.127, 14.15, 25.88, 27.24, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(96, 3, "Forever Daily", " ", "forever_daily", 439, 0.076, 8.48, 15.49, 16.30, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(97, 3, "Forever Fiber - 30 packets", " ", "forever_fiber_30_packets", 464, 0.115, 12.81, 23.44, 24.67, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(98, 3, "ARGI+ 30 Stick packs", " ", "argi_30_stick_packs", 504, 0.293, 32.61, 59.58, 62.72, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(99, 3, "Forever Move", " ", "forever_move", 551, 0.290, 32.27, 58.95, 62.05, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(100, 3, "Forever Active Pro-B", " ", "forever_active_pro_b", 610, 0.147, 16.33, 29.85, 31.42, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(101, 4, "Forever Lean", " ", "forever_lean", 289, 0.167, 18.61, 34.04, 35.83, "WEIGHT MANAGEMENT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(102, 4, "Forever Therm", " ", "forever_therm", 463, 0.110, 12.26, 22.41, 23.59, "WEIGHT MANAGEMENT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(103, 4, "Lite Ultra w/ Amino - Vanilla - Pouch", " ", "lite_ultra_w_amino_vanilla_pouch", 470, 0.122, 14.01, 25.60, 26.94, "WEIGHT MANAGEMENT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(104, 4, "Lite Ultra w/ Amino-Chocolate-Pouch", " ", "lite_ultra_w_amino_chocolate_pouch", 471, 0.122, 14.01, 25.60, 26.94, "WEIGHT MANAGEMENT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(105, 4, "Forever PRO X2 -Cinnamon - box of 10", " ", "forever_prx2_cinnamon_box_of_10", 518, 0.200, 22.29, 36.47, 42.92, "WEIGHT MANAGEMENT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(106, 4, "Forever PRO X2-Chocolate - box of 10", " ", "forever_pro_x2_chocolate_box_of_10", 519, 0.200, 22.29, 36.47, 42.92, "WEIGHT MANAGEMENT", "", "");
        Products_Static_List.add(PC);
        // Another out-of-sequence pair: 109 is added before 108. Index positions stay in insertion
        // order.
        PC = new Products(109, 7, "Vital5 Pak-Aloe2Go-Month Supply", " ", "vital5_pak_aloe2go_month_supply", 454, 1.000, 111.48, 181.90, 214.00, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(108, 4, "Forever Fast Break Bar (box of 12)", "Forever Fast Break Bar (box of 12)", "forever_fast_break_bar", 520, 0.252, 27.23, 49.68, 52.29, "WEIGHT MANAGEMENT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(110, 7, "Vital5 Pak-Freedom2Go-Month Supply", " ", "vital5_pak_freedom2go_month_supply", 455, 1.100, 122.96, 200.55, 235.95, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(111, 7, "Vital5 Aloe Vera Gel ENG (457 Berry Nectar ENG, 458 Aloe Peaches ENG", "Vital5 Aloe Vera Gel ENG (457 Berry Nectar ENG, 458 Aloe Peaches ENG", "vital5_pak_gel_457_nectar_458_peaches", 456, 1.000, 110.97, 202.55, 213.21, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(112, 7, "Vital5 Forever Freedom ENG (546 Vital5 Forever Freedom SPN)", "Vital5 Forever Freedom ENG (546 Vital5 Forever Freedom SPN)", "vital5_pak_freedom", 459, 1.200, 132.30, 241.69, 254.41, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(113, 7, "F15 Vanilla (529 F15 Chocolate)", "F15 Vanilla (529 F15 Chocolate)", "f15_528_529", 528, 0.586, 67.25, 123.01, 129.49, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(114, 7, "C9 Aloe Gel - Vanilla ENG (548 C9 Aloe Gel - Chocolate ENG", "C9 Aloe Gel - Vanilla ENG (548 C9 Aloe Gel - Chocolate ENG", "clean_9_547_550", 547, 0.482, 55.39, 101.23, 106.55, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        // This and the next three combo entries share the same sixth argument, so anything keyed
        // on that argument maps four entries to one key.
        PC = new Products(115, 8, "TOF Combo - ENG - 001E", "TOF Combo - ENG - 001E", "tof_combo_english", 45, 2.000, 229.65, 418.80, 440.84, "COMBO PAKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(116, 8, "TOF Combo - SPN - 001S", "TOF Combo - SPN - 001S", "tof_combo_spanish", 45, 2.000, 229.65, 418.80, 440.84, "COMBO PAKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(117, 8, "Mini TOF Personal Care - ENG - 076E", "Mini TOF Personal Care - ENG - 076E", "mini_tof_personal_care_english", 45, 1.000, 111.48, 203.30, 214.00, "COMBO PAKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(118, 8, "Mini TOF Personal Care - SPN - 076S", "Mini TOF Personal Care - SPN - 076S", "mini_tof_personel_care_spanish", 45, 1.000, 111.48, 203.30, 214.00, "COMBO PAKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(119, 8, "Start Your Journey Pak-English", " ", "start_your_journey_pak_english", 526, 1.400, 155.02, 253.00, 298.00, "COMBO PAKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(120, 8, "Start Your Journey Pak-Spanish", " ", "start_your_journey_pak_spanish", 527, 1.400, 155.02, 253.00, 298.00, "COMBO PAKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(121, 9, "Aloe Veterinary Formula", " ", "aloe_veterinary_formula", 30, 0.081, 9.03, 14.75, 17.36, "HOUSEHOLD", "", "");
        Products_Static_List.add(PC);
        PC = new Products(122, 9, "Aloe First", " ", "aloe_first", 32, 0.084, 9.37, 17.11, 18.01, "HOUSEHOLD", "", "");
        Products_Static_List.add(PC);
        PC = new Products(123, 9, "Forever Aloe MPD 2x", " ", "forever_aloe_mpd", 307, 0.103, 11.65, 20.17, 21.23, "HOUSEHOLD", "", "");
        Products_Static_List.add(PC);
        PC = new Products(124, 9, "Forever Hand Sanitizer", " ", "forever_hand_sanitizer", 318, 0.017, 1.89, 3.46, 3.64, "HOUSEHOLD", "", "");
        Products_Static_List.add(PC);
        PC = new Products(135, 5, "Aloe Ever-Shield Deodorant", " ", "aloe_ever_shield_deodorant", 67, 0.032, 3.57, 6.52, 6.86, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(136, 5, "Sonya Aloe Eye Makeup Remover", " ", "sonya_aloe_eye_makeup_remover", 186, 0.043, 4.79, 7.82, 9.21, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(137, 5, "Sonya Volume Conditioner", " ", "sonya_volume_conditioner", 352, 0.092, 10.33, 18.88, 19.87, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(138, 5, "Aloe Shave", " ", "aloe_shave_gel", 515, 0.069, 7.65, 12.50, 14.71, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(139, 5, "Aloe-Jojoba Shampoo", " ", "aloe_jojoba_shampoo", 521, 0.071, 7.91, 14.45, 15.21, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(140, 5, "Aloe-Jojoba Conditioning Rinse", " ", "aloe_jojoba_conditioning_rinse", 522, 0.071, 7.91, 14.45, 15.21, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        // This row repeats a name seen earlier in the list with different figures. Both rows stay
        // in the list, because add never checks for duplicates.
        PC = new Products(141, 5, "Aloe Hand Soap", " ", "aloe_hand_soap", 523, 0.062, 6.88, 12.57, 13.23, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(142, 5, "Sonya Precision Liquid Eyeliner", " ", "sonya_precision_liquid_eyeliner", 569, 0.072, 7.96, 13.02, 0.00, "PERSONAL CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(143, 6, "Aloe Body Toning Kit - 4 piece kit", " ", "aloe_body_toning_kit", 55, 0.350, 39.01, 63.84, 75.11, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(144, 6, "Forever Alpha-E Factor", " ", "forever_alpha_e_factor", 187, 0.112, 12.59, 23.01, 24.22, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(145, 6, "Sonya Skin Care Collection - 5 piece kit", " ", "sonya_skin_care_collection_5_piece_kit", 282, 0.599, 66.75, 109.26, 128.55, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(146, 6, "Aroma Spa Collection (3 piece kit)", " ", "aroma_spa_collection_3_piece_kit", 285, 0.303, 33.77, 51.76, 65.01, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(147, 6, "Recovering Night Cream", " ", "recovering_night_cream", 342, 0.124, 13.88, 22.70, 26.70, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(148, 6, "Forever Travel Kit", " ", "forever_travel_kit", 524, 0.121, 14.85, 18.11, 18.11, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(149, 6, "Infinite by Forever advanced skincare kit", " ", "infinite_by_forever_advanced_skincare", 553, 0.749, 83.40, 152.35, 0, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(150, 6, "Infinite by Forever hydrating cleanser", " ", "infinite_by_forever_hydrating_cleanser", 554, 0.131, 14.51, 26.50, 0, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(151, 6, "Infinite by Forever firming serum", " ", "infinite_by_forever_firming_serum", 555, 0.208, 23.12, 32.23, 44.45, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(152, 6, "Infinite by Forever firming complex", " ", "infinite_by_forever_firming_complex", 556, 0.207, 23.07, 42.13, 44.35, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(153, 6, "Infinite by Forever restoring creme", " ", "infinite_by_forever_restoring_creme", 558, 0.232, 25.81, 47.15, 49.63, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(154, 6, "Protecting Day Lotion SPF 20", " ", "protecting_day_lotion", 557, 0.145, 16.16, 29.51, 31.06, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(155, 6, "Smooting Exfoliator", " ", "smooting_exfoliator", 559, 0.073, 8.14, 14.85, 0, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(156, 6, "Balancing Toner", " ", "balancing_toner", 560, 0.087, 9.70, 17.70, 18.63, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(157, 6, "Awakening Eye Cream", " ", "awakening_eye_cream", 561, 0.073, 8.14, 14.85, 15.63, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(158, 6, "Sonya Refreshing Gel Cleanser", " ", "sonya_refreshing_gel_cleanser", 605, 0.094, 10.39, 18.99, 19.99, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(159, 6, "Sonya Illuminating Gel", " ", "sonya_illuminating_gel", 606, 0.089, 9.87, 18.04, 18.99, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(160, 6, "Sonya Refining Gel Mask", " ", "sonya_refining_gel_mask", 607, 0.094, 10.39, 18.99, 19.99, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(161, 6, "Sonya Soothing Gel Moisturizer", " ", "sonya_soothing_gel_moisturizer", 608, 0.103, 11.43, 20.89, 21.99, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(162, 6, "Sonya Daily Skincare System", " ", "sonya_daily_skincare_system", 609, 0.341, 37.95, 69.34, 72.99, "SKIN CARE ", "", "");
        Products_Static_List.add(PC);
        PC = new Products(163, 6, "Hydrating Serum", " ", "hydrating_serum", 618, 0.140, 15.58, 28.45, 29.95, "SKIN CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(164, 3, "Forever Focus", " ", "forever_focus", 622, 0.334, 37.13, 67.83, 71.40, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(165, 3, "Forever Ivision", " ", "forever_ivision", 624, 0.140, 15.58, 28.45, 29.95, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(166, 1, "Forever Aloe Vera Juice", "Forever Aloe Vera Juice", "forever_aloe_vera_juice", 2, 0.090, 10.34, 18.89, 19.89, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(167, 1, "FAB Forever Active Boost  (case of 12)", "FAB Forever Active Boost (case of 12)", "fab_forever_active_boost", 321, 0.228, 25.41, 46.47, 48.92, "DRINKS", "", "");
        Products_Static_List.add(PC);
        // Rows from here on fill their second string argument with the full name text instead of
        // the single-space string.
        PC = new Products(168, 1, "Forever Aloe Vera Gel Mini 330ml (pk of 12)", "Forever Aloe Vera Gel Mini 330ml (pk of 12)", "forever_aloe_aera_gel_mini_330ml_pk_of_12", 71612, 0.360, 41.34, 75.58, 0, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(169, 1, "ARGI+ and Aloe Mini Combo Pak", "ARGI+ and Aloe Mini Combo Pak", "argi_and_aloe_mini_combo_pak", 71633, 0.120, 13.68, 25.13, 26.45, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(170, 1, "Forever Aloe Berry Nectar 330ml (pk of 12)", "Forever Aloe Berry Nectar 330ml (pk of 12)", "forever_aloe_berry_nectar_330ml_pk_of_12", 73512, 0.360, 41.34, 0, 79.56, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(171, 1, "Forever Aloe Peaches 330ml (pk of 12)", "Forever Aloe Peaches 330ml (pk of 12)", "forever_aloe_peaches_330ml_pk_of_12", 77812, 0.360, 41.34, 0, 79.56, "DRINKS", "", "");
        Products_Static_List.add(PC);
        PC = new Products(172, 3, "Forever Arctic Sea", "Forever Arctic Sea", "forever_arctic_sea", 376, 0.127, 14.15, 25.88, 27.24, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(173, 3, "Forever Supergreens (30 packets)", "Forever Supergreens (30 packets)", "forever_supergreens_30_packets", 621, 0.154, 17.16, 31.35, 33.00, "NUTRITION", "", "");
        Products_Static_List.add(PC);
        PC = new Products(174, 7, "Vital5 Aloe Vera Gel SPN (544 Berry Nectar SPN, 545 Aloe Peaches SPN)", "Vital5 Aloe Vera Gel SPN (544 Berry Nectar SPN, 545 Aloe Peaches SPN)", "vital", 543, 1.000, 110.97, 202.55, 213.21, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        // This row reuses the third string "clean_9_547_550" already used above. Several later
        // rows repeat it too, so that string does not identify a single entry.
        PC = new Products(175, 7, "C9 Aloe Gel - Vanilla SPN (550 C9 Aloe Gel - Chocolate SPN)", "C9 Aloe Gel - Vanilla SPN (550 C9 Aloe Gel - Chocolate SPN)", "clean_9_547_550", 549, 0.482, 55.39, 101.23, 106.55, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(176, 7, "C9 Berry Nectar - Vanilla ENG (626 C9 Berry Nectar - Chocolate ENG)", "C9 Berry Nectar - Vanilla ENG (626 C9 Berry Nectar - Chocolate ENG)", "clean_9_547_550", 625, 0.482, 55.39, 101.23, 106.55, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(177, 7, "C9 Berry Nectar - Vanilla SPN (628 C9 Berry Nectar - Chocolate SPN)", "C9 Berry Nectar - Vanilla SPN (628 C9 Berry Nectar - Chocolate SPN)", "clean_9_547_550", 627, 0.482, 55.39, 101.23, 106.55, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(178, 7, "C9 Aloe Peaches - Vanilla ENG (630 C9 Aloe Peaches - Chocolate ENG)", "C9 Aloe Peaches - Vanilla ENG (630 C9 Aloe Peaches - Chocolate ENG)", "clean_9_547_550", 629, 0.482, 55.39, 101.23, 106.55, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        PC = new Products(179, 7, "C9 Aloe Peaches - Vanilla SPN (632 C9 Aloe Peaches - Chocolate SPN)", "C9 Aloe Peaches - Vanilla SPN (632 C9 Aloe Peaches - Chocolate SPN)", "clean_9_547_550", 631, 0.482, 55.39, 101.23, 106.55, "FOREVER FIT", "", "");
        Products_Static_List.add(PC);
        // The category string on these last rows is written without a trailing space, unlike the
        // earlier rows in the same group. An exact string comparison treats the two spellings as
        // different.
        PC = new Products(180, 6, "Aloe bio-cellulose mask", "Aloe bio-cellulose mask", "aloe_bio_cellulose_mask", 616, 0.210, 23.40, 42.75, 45.00, "SKIN CARE", "", "");
        Products_Static_List.add(PC);
        PC = new Products(181, 6, "Aloe Suncreen", "Aloe Suncreen", "aloe_suncreen", 617, 0.083, 9.24, 16.86, 17.75, "SKIN CARE", "", "");
        // After this final add the list holds 155 entries in source order, and it keeps them until
        // the next call clears it again.
        Products_Static_List.add(PC);
    }

}
