/*
 * Shows the product held first in Globall.Single_selected_Product and lets the user pick a
 * quantity from 1 to 100. That quantity is merged into the shared Globall cart. A user with a
 * saved profile can also share the product as text plus an image, at the cost of one stored point.
 * onCreate opens a DBManager that the activity uses until onDestroy closes it, reads the user's
 * points, fills the views and wires the click handlers. Sharing subtracts a point, a completed
 * rewarded video adds three, and when the user has no points and no video is ready one point is
 * credited; each change is saved through update_user_points and refreshes the low-points alert.
 */
package com.lanterix.flp.flpcccalculator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lanterix.flp.flpcccalculator.models.Products;
import com.lanterix.flp.flpcccalculator.utilities.DBManager;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import java.text.DecimalFormat;

/**
 * Registers itself as the rewarded video listener in onCreate, so onRewarded and the other ad
 * callbacks below are delivered to this activity.
 */
public class ViewProductActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Taken from the first entry of Globall.Single_selected_Product; stays null when that list is
     * empty, and in that case none of the handlers that read it are registered.
     */
    private Products SelectedProduct;
    /**
     * Set to this activity in onCreate and used for database access, resources, toasts and
     * intents.
     */
    private Context context;
    // Results of the last cart availability check
    private static boolean AlreadyAdded;
    /**
     * Reset to false at the start of every checkAvailability_nw call and set only when a matching
     * cart entry ends at 100; the add-to-cart handler reads it right after that call.
     */
    private static boolean ReachedMaxLimit;
    /**
     * Static fields, so every instance of this activity shares them; each onCreate reassigns them
     * to its own layout's views, and RefreshTopBarSingleP writes the Globall cart totals into
     * them.
     */
    static TextView single_p_total_items, single_p_total_quantity, single_p_total_points, single_p_total_price;
    /**
     * flp_user_points_nw shows the stored point count; flp_user_points_alert is visible only while
     * that count is zero or below, as decided by CheckPointsAndShowMessage.
     */
    TextView flp_user_points_nw, flp_user_points_alert;
    // For checkout fab
    FloatingActionButton fab_single_view;
    // Single product text view for Product data
    TextView single_product_name, single_product_id, single_product_cat_id, single_product_code, single_product_cat_name,
            single_product_price_mrp, single_product_price_ncp, single_product_price_fbo, single_product_desc, single_product_quantity, single_product_points, single_product_benefits, single_product_precautions;
    // ImageButton for add to cart, quantity increment & decrement, and product refer btn in single product view
    ImageButton single_add_to_cart, single_up_quantity, single_down_quantity, refer_product_btn;
    // ImageView for single product
    ImageView single_product_image;
    // Database object
    private DBManager mydbManager;
    // Variable for storing user's FLP points
    private int user_flp_points = 0;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_ALL = 1;
    /**
     * Both storage permissions are checked before ReferProduct runs, since it writes the product
     * image into MediaStore.
     */
    String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Reloaded after each video closes, and after a failed show attempt while online, so a later
     * share attempt with no points can play it.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Shown when the product image is tapped; its onAdClosed then opens the image screen.
     */
    private InterstitialAd SingleProductViewFullAd;
    /**
     * Three banner views, each loaded once with its own request in onCreate.
     */
    private AdView mAdViewtop, mAdViewmiddle, mAdViewbottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_product);

        // Kept in a field so the anonymous click listeners below can use the activity as a
        // Context.
        context = this;

        // Create the FullAd and request it to load the ad
        SingleProductViewFullAd = new InterstitialAd(this);
        SingleProductViewFullAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Loading starts here so the ad may be ready by the time the user taps the image; until it
        // reports loaded, taps open the image screen directly.
        SingleProductViewFullAd.loadAd(new AdRequest.Builder().build());

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // The listener is set before loading starts, so load callbacks reach this activity.
        loadRewardedVideoAd();

        // Initiate the database instance
        mydbManager = new DBManager(context);
        // Opened once here and closed in onDestroy; every handler below, including the share and
        // reward paths, uses this open connection.
        mydbManager.open();

        // Action Bar for toolbar
        ActionBar actionBar = getSupportActionBar();

        // Single product text view for Product data
        single_product_name = findViewById(R.id.single_product_name);
        single_product_image = findViewById(R.id.single_product_image);
        single_product_id = findViewById(R.id.single_product_id);
        single_product_cat_id = findViewById(R.id.single_product_cat_id);
        single_product_code = findViewById(R.id.single_product_code);
        single_product_points = findViewById(R.id.single_product_points);
        single_product_price_mrp = findViewById(R.id.single_product_price_mrp);
        single_product_price_ncp = findViewById(R.id.single_product_price_ncp);
        single_product_price_fbo = findViewById(R.id.single_product_price_fbo);
        single_product_desc = findViewById(R.id.single_product_desc);
        single_product_cat_name = findViewById(R.id.single_product_cat_name);
        single_product_quantity = findViewById(R.id.single_product_quantity);
        single_add_to_cart = findViewById(R.id.single_add_to_cart);
        single_up_quantity = findViewById(R.id.single_up_quantity);
        single_down_quantity = findViewById(R.id.single_down_quantity);
        refer_product_btn = findViewById(R.id.refer_product_btn);
        fab_single_view = findViewById(R.id.single_product_page_fab);
        single_p_total_items = findViewById(R.id.single_p_total_products_count);
        single_p_total_quantity = findViewById(R.id.single_p_quant_products_count);
        single_p_total_points = findViewById(R.id.single_p_products_points_total);
        single_p_total_price = findViewById(R.id.single_p_products_price_count);
        flp_user_points_nw = findViewById(R.id.flp_user_points_nw);
        flp_user_points_alert = findViewById(R.id.flp_user_points_alert);
        single_product_benefits = findViewById(R.id.single_product_benefits);
        single_product_precautions = findViewById(R.id.single_product_precautions);

        // Check if user already has profile
        if(mydbManager.CheckUserHasProfile()){
            // Read only when a profile exists; column 13 of the user row goes into
            // user_flp_points. With no profile the count stays 0, so the alert below is shown.
            Cursor userProfile = mydbManager.GetUserRow();
            user_flp_points = userProfile.getInt(13);
            flp_user_points_nw.setText(String.valueOf(user_flp_points));
            userProfile.close();
        }
        // Run the points message alert function
        CheckPointsAndShowMessage();

        // AdView Init for top
        mAdViewtop = findViewById(R.id.view_product_adView_top);
        AdRequest adRequesttop = new AdRequest.Builder()
                .build();
        mAdViewtop.loadAd(adRequesttop);

        // AdView Init for middle
        mAdViewmiddle = findViewById(R.id.view_product_adView_middle);
        AdRequest adRequestmiddle = new AdRequest.Builder()
                .build();
        mAdViewmiddle.loadAd(adRequestmiddle);

        // AdView Init for bottom
        mAdViewbottom = findViewById(R.id.view_product_adView_bottom);
        AdRequest adRequestbottom = new AdRequest.Builder()
                .build();
        mAdViewbottom.loadAd(adRequestbottom);

        // With no selected product nothing is filled and the activity backs out; the checkout
        // button listener after this block is still set in both cases.
        if (Globall.Single_selected_Product.size() > 0){
            // Initiate selected product from Global
            SelectedProduct = Globall.Single_selected_Product.get(0);

            // Initiate variables to handle variable data
            String product_pic = SelectedProduct.get_product_pic(),
                    p_name = SelectedProduct.getName(),
                    p_desc = SelectedProduct.get_desc(),
                    p_benefits = SelectedProduct.getProduct_benefits(),
                    p_precautions = SelectedProduct.getProduct_precautions(),
                    p_cat_name = SelectedProduct.get_cat_name();
            int p_id = SelectedProduct.getId(),
                    p_cat_id = SelectedProduct.get_category_id(),
                    p_code = SelectedProduct.get_code();
            double p_points = SelectedProduct.get_points(),
                    p_mrp = SelectedProduct.get_price_mrp(),
                    p_ncp = SelectedProduct.get_price_ncp(),
                    p_fbo = SelectedProduct.get_price_fbo();

            // Define formats for decimal
            DecimalFormat priceFormat = new DecimalFormat("#0.00");
            // "#0.00" always prints two decimals and at least one integer digit, so 0.5 becomes
            // "0.50" and 1234.5 becomes "1234.50"; "#0.000" turns 12.5 points into "12.500".
            DecimalFormat pointFormat = new DecimalFormat("#0.000");

            // Format price values to 2 decimal points and points to 3 to view on screen
            String p_code_nw = String.valueOf(p_code),
                    p_points_nw = pointFormat.format(p_points),
                    p_mrp_nw = "INR " + priceFormat.format(p_mrp),
                    p_ncp_nw = "INR " + priceFormat.format(p_ncp),
                    p_fbo_nw = "INR " + priceFormat.format(p_fbo);

            // If product image is not available
            if(product_pic.isEmpty()){
                // An empty picture name falls back to the placeholder drawable named no_product.
                product_pic = "no_product";
            }
            // Concatenate product image name to add it to resource id location
            product_pic = "@drawable/" + product_pic;
            // Look up the product image resource, falling back to the placeholder image
            int productImage = context.getResources().getIdentifier(product_pic, null, context.getPackageName());
            // getIdentifier returns 0 when no drawable of that name exists, so the placeholder is
            // looked up instead; getDrawable would throw on id 0.
            if (productImage == 0){
                productImage = context.getResources().getIdentifier("@drawable/no_product", null, context.getPackageName());
            }
            // The drawable set from here is what ReferProduct later casts to BitmapDrawable to
            // share.
            Drawable drawableimage = context.getResources().getDrawable(productImage);

            // Setting data for product
            single_product_image.setImageDrawable(drawableimage);
            // The product name is shown as the action bar title.
            actionBar.setTitle(p_name);
            single_product_id.setText(String.valueOf(p_id));
            single_product_cat_id.setText(String.valueOf(p_cat_id));
            single_product_code.setText(p_code_nw);
            single_product_points.setText(p_points_nw);
            single_product_cat_name.setText(p_cat_name);
            single_product_price_mrp.setText(p_mrp_nw);
            single_product_price_ncp.setText(p_ncp_nw);
            single_product_price_fbo.setText(p_fbo_nw);

            // Displaying text in html if any
            String p_desc_html = p_desc.replace("\r\n", "<br/>").replace(" ", "&nbsp;");
            // Html.fromHtml collapses line breaks and runs of spaces, so each CRLF pair becomes
            // <br/> and each space becomes &nbsp; first; "Take 2\r\ndaily" then renders on two
            // lines. The flag overload exists only from API 24 (N), so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                single_product_desc.setText(Html.fromHtml(p_desc_html,Html.FROM_HTML_MODE_COMPACT));
            } else{
                single_product_desc.setText(Html.fromHtml(p_desc_html));
            }

            // Check if Product benefits is empty
            if(p_benefits.isEmpty()){
                // Benefits and precautions get the same CRLF and space conversion as the
                // description; empty text shows a fixed apology message instead of an empty view.
                single_product_benefits.setText("Sorry, product benefits data is not available.");
            }else{
                // Replacing line breaks with the HTML <br> tag
                p_benefits = p_benefits.replace("\r\n", "<br/>");
                // Replacing spaces with &nbsp; character
                p_benefits = p_benefits.replace(" ", "&nbsp;");
                // Set Text to TextView component
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    single_product_benefits.setText(Html.fromHtml(p_benefits,Html.FROM_HTML_MODE_COMPACT));
                } else{
                    single_product_benefits.setText(Html.fromHtml(p_benefits));
                }
            }

            // Check if Product precautions is empty
            if(p_precautions.isEmpty()){
                single_product_precautions.setText("Sorry, product precautions data is not available.");
            }else{
                // Replacing line breaks with the HTML <br> tag
                p_precautions = p_precautions.replace("\r\n", "<br/>");
                // Replacing spaces with &nbsp; character
                p_precautions = p_precautions.replace(" ", "&nbsp;");
                // Set Text to TextView component
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    single_product_precautions.setText(Html.fromHtml(p_precautions,Html.FROM_HTML_MODE_COMPACT));
                } else{
                    single_product_precautions.setText(Html.fromHtml(p_precautions));
                }
            }

            // Define formats for decimal
            DecimalFormat top_priceFormat = new DecimalFormat("#0.00");
            // Same formats as above, applied to the cart totals held in Globall so the bar shows
            // the current cart when the screen opens.
            DecimalFormat top_pointFormat = new DecimalFormat("#0.000");

            // Add new text values to TextViews
            single_p_total_items.setText(String.valueOf(Globall.total_items_in_cart));
            single_p_total_quantity.setText(String.valueOf(Globall.total_items_quantity));
            single_p_total_points.setText(top_pointFormat.format(Globall.total_points));
            single_p_total_price.setText(top_priceFormat.format(Globall.total_price));

            single_product_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the interstitial is ready, the image screen is started from onAdClosed
                    // after the user dismisses the ad, not here.
                    if (SingleProductViewFullAd.isLoaded()) {
                        SingleProductViewFullAd.show();
                    } else {
                        Log.i("TAG", "The interstitial wasn't loaded yet.");
                        // Passes the product name and the raw picture name, which may be empty;
                        // the placeholder substitution done above is not carried over.
                        Intent ProductImage = new Intent(context, ProductImageActivity.class);
                        ProductImage.putExtra("selected_product_name", SelectedProduct.getName());
                        ProductImage.putExtra("selected_product_image", SelectedProduct.get_product_pic());
                        context.startActivity(ProductImage);
                    }
                }
            });

            //  Add to Cart event for product
            single_add_to_cart.setOnClickListener(new View.OnClickListener() {
                // Reads the on-screen quantity (1 to 100, kept there by the up and down buttons)
                // and copies SelectedProduct into a new Products with that quantity.
                // checkAvailability_nw merges it into any cart entry with the same id, and only
                // when none exists is the copy appended, so adding here never creates a second
                // entry for an id already in the cart. The totals and both top bars are then
                // redrawn.
                @Override
                public void onClick(View v) {

                    // Get the selected product quantity on screen
                    int selected_product_quantity = Integer.parseInt(single_product_quantity.getText().toString());

                    // Instantiate products with same details as SelectedProduct
                    Products products = new Products(SelectedProduct.getId(), SelectedProduct.get_category_id(), SelectedProduct.getName(), SelectedProduct.get_desc(), SelectedProduct.get_product_pic(), SelectedProduct.get_code(),
                                                SelectedProduct.get_points(), SelectedProduct.get_price_mrp(), SelectedProduct.get_price_ncp(), SelectedProduct.get_price_fbo(), SelectedProduct.get_cat_name(), selected_product_quantity);

                    // Check if product is already added and quantity is max limit
                    boolean isAdded = ViewProductActivity.checkAvailability_nw(products,selected_product_quantity);

                    // If product is not already added add product to cart
                    if (!isAdded) {
                        // Add product to cart
                        Globall.cart_products.add(products);
                    } else {
                        // A merge that stays under 100 gives no message; one that ends at 100
                        // shows this toast, e.g. 95 in the cart plus 7 chosen ends at 100.
                        if(ReachedMaxLimit){
                            Toast.makeText(context, "Sorry! You have reached the max quantity limit for " + products.getName(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Update the product Counts in top bar
                    Globall.UpdateTopBarContent();
                    // UpdateTopBarContent runs first, then the catalog's top bar and this screen's
                    // bar are refreshed; RefreshTopBarSingleP reads the Globall totals.
                    FLPCatalog.RefreshTopBar();
                    RefreshTopBarSingleP();
                }
            });

            //  Increase quantity event for product
            single_up_quantity.setOnClickListener(new View.OnClickListener() {
                // Quantity is capped at 100: from 100 the next value 101 is rejected with a toast
                // and the view keeps 100.
                @Override
                public void onClick(View v) {
                    // Get the selected product quantity on screen
                    int i = Integer.parseInt(single_product_quantity.getText().toString());
                    // Add 1 to the current value
                    i++;
                    // Compare the new value with limit 100
                    if(i>=101){
                        Toast.makeText(context, "Sorry! You have reached the max quantity limit.", Toast.LENGTH_SHORT).show();
                    }else{
                        single_product_quantity.setText(String.valueOf(i));
                    }
                }
            });

            //  Decrease quantity event for product
            single_down_quantity.setOnClickListener(new View.OnClickListener() {
                // Quantity never drops below 1: from 1 the new value 0 fails the check and the
                // view is left unchanged, with no message.
                @Override
                public void onClick(View v) {
                    // Get the selected product quantity on screen
                    int i = Integer.parseInt(single_product_quantity.getText().toString());
                    // Subtract 1 from the current value
                    i--;
                    if(i>0){
                        single_product_quantity.setText(String.valueOf(i));
                    }
                }
            });

            //  Share Product button click event
            refer_product_btn.setOnClickListener(new View.OnClickListener() {
                // Sharing needs a saved profile. With at least one point it asks for storage
                // access if needed, and ReferProduct then spends a point. With zero or fewer
                // points it shows the rewarded video instead, and the user taps again after being
                // credited.
                @Override
                public void onClick(View v) {
                    // Check if user already has profile
                    if(mydbManager.CheckUserHasProfile()){
                        if(user_flp_points > 0){
                            // When permission is missing, sharing continues from
                            // onRequestPermissionsResult once the user answers, not from this tap.
                            if(hasPermissions(context, PERMISSIONS)){
                                ReferProduct(SelectedProduct);
                            }else{
                                ActivityCompat.requestPermissions(ViewProductActivity.this, PERMISSIONS, PERMISSION_ALL);
                            }
                        }else{
                            // Then load RewardedVideoAd.
                            if (mRewardedVideoAd.isLoaded())
                                mRewardedVideoAd.show();
                            else {
                                // If no rewarded video is ready, one point is credited and saved,
                                // so the next tap can share; e.g. 0 points becomes 1, the alert
                                // hides, and a share brings the count back to 0.
                                Toast.makeText(context, "Ad can't be loaded please check network connection and try again.", Toast.LENGTH_SHORT).show();
                                user_flp_points++;
                                mydbManager.update_user_points(1, user_flp_points);
                                flp_user_points_nw.setText(String.valueOf(user_flp_points));
                                CheckPointsAndShowMessage();

                                // Load ad so the next attempt can show it
                                if(Globall.isConnectedToInternet(context)){
                                    // A reload is attempted only when
                                    // Globall.isConnectedToInternet reports a connection.
                                    loadRewardedVideoAd();
                                }
                            }
                        }
                    }else{
                        Toast.makeText(context, "Please add your profile first.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Registered after loadAd was called in onCreate; failures are only logged, so a
            // failed load leaves isLoaded false and image taps open the screen directly.
            SingleProductViewFullAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("Failed", "Google ad loading before single image activity");
                }

                @Override
                public void onAdClosed() {
                    // User has clicked on Product Image to view it
                    Intent ProductImage = new Intent(context, ProductImageActivity.class);
                    // Same extras as the direct path in the image click handler, so the image
                    // screen gets the same input whether or not the ad was shown.
                    ProductImage.putExtra("selected_product_name", SelectedProduct.getName());
                    ProductImage.putExtra("selected_product_image", SelectedProduct.get_product_pic());
                    context.startActivity(ProductImage);
                }
            });

        }else{
            // No product handlers were set, so leaving right away avoids any use of a null
            // SelectedProduct.
            onBackPressed();
        }

        // Redirect user to ActivityCart Class
        fab_single_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Initiate a new ActivityCart for load
                Intent j = new Intent(context, ActivityCart.class);
                // Starts ActivityCart on top of this screen; this activity is not finished.
                context.startActivity(j);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate; nothing may use mydbManager after this.
        mydbManager.close();
        super.onDestroy();
    }

    /**
     * Called once the user earns the reward; three points are added to the in-memory count and
     * saved, e.g. 0 becomes 3, which allows three shares before the alert shows again.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        Toast.makeText(this, "Product sharing points has been added to your account.", Toast.LENGTH_SHORT).show();
        // Reward the user
        user_flp_points += 3;
        // Update user points to database and on device
        mydbManager.update_user_points(1, user_flp_points);
        flp_user_points_nw.setText(String.valueOf(user_flp_points));
        // Run the points message alert function
        CheckPointsAndShowMessage();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.i("Rewarded Video", "Left Application");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("Rewarded Video", "Closed");
        // Loads the next video as soon as one is dismissed, so a later share attempt with no
        // points can show it.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only logged; the refer handler then finds isLoaded false and falls back to crediting one
        // point.
        Log.e("Rewarded Video", "Failed to load");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i("Rewarded Video", "Loaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.i("Rewarded Video", "Opened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.i("Rewarded Video", "Started");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.i("Rewarded Video", "Completed");
    }

    // Method used to check if product is already added or not in cart
    public static boolean checkAvailability_nw(Products new_product, int quantity){
        // Scans every cart entry, not only the first match, so each entry with the same id is
        // updated in place. For a match the new quantity is the old one plus the requested one,
        // clamped to 100. For example, 40 plus 3 gives 43, while 95 plus 7 and also 97 plus 3 both
        // give 100 and set ReachedMaxLimit. An entry already at 100 or more is set back to 100.
        // Returns true when any entry matched, and the caller then does not append new_product.
        AlreadyAdded = false;
        ReachedMaxLimit = false;
        for(int i=0; i<Globall.cart_products.size(); i++){
            Products single_p = Globall.cart_products.get(i);
            if(new_product.getId()==single_p.getId()){
                AlreadyAdded = true;
                int chk_quant = single_p.get_quantity() + quantity;
                if(single_p.get_quantity() >= 100){
                    single_p.setQuantity(100);
                    ReachedMaxLimit = true;
                }else if(chk_quant >= 100){
                    single_p.setQuantity(100);
                    ReachedMaxLimit = true;
                }else{
                    single_p.setQuantity(chk_quant);
                }
            }
        }
        return AlreadyAdded;
    }

    // This method is for after request permissions is done
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults){
        // Only the first result is checked, which belongs to the first entry of PERMISSIONS; a
        // grant there starts ReferProduct for the current product. Any other request code is
        // ignored.
        switch(permsRequestCode){
            case PERMISSION_ALL:
                boolean readAccepted = grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED;
                if(readAccepted){
                    ReferProduct(SelectedProduct);
                }else{
                    Log.i("PERMISSION", "Permissions denied by user.");
                }
                break;
        }
    }

    // This method checks whether all the given permissions are granted
    private boolean hasPermissions(Context context, String... permissions){
        // With a null context or array the loop is skipped and true is returned; otherwise it
        // returns false at the first permission not granted, e.g. read granted but write denied
        // gives false.
        if(context != null && permissions != null){
            for (String permission: permissions){
                if(ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return true;
    }

    // Method to refer product to other users
    private void ReferProduct(Products ProductToRefer){
        // Get All user Details from database
        Cursor user_profile = mydbManager.GetUserRow();
        // Reads the profile columns by index into the share fields, then closes the cursor before
        // any text is built.
        String u_name = user_profile.getString(2);
        String u_email = user_profile.getString(3);
        String u_contact = user_profile.getString(4);
        String u_whatsapp = user_profile.getString(6);
        String u_facebook = user_profile.getString(7);
        String u_instagram = user_profile.getString(8);
        String u_linkedin = user_profile.getString(9);
        String u_twitter = user_profile.getString(10);
        user_profile.close();

        // Banner Message
        String banner_title = "\n\n=======================\n\n";

        // Contact details of the referring user
        String product_details = "To buy this product contact " +  u_name + "\n\n";
        // Name, contact and email are always included; each social line after them is added only
        // when non-empty, followed by a blank line.
        product_details += "Contact: " + u_contact + "\n\n";
        product_details += "Email: " + u_email + "\n\n";
        product_details += (!u_whatsapp.isEmpty() ? "Whatsapp No: " + u_whatsapp + "\n\n" : "" );
        product_details += (!u_facebook.isEmpty() ? "Facebook: " + u_facebook + "\n\n" : "" );
        product_details += (!u_instagram.isEmpty() ? "Instagram: " + u_instagram + "\n\n" : "" );
        product_details += (!u_linkedin.isEmpty() ? "LinkdIn: " + u_linkedin + "\n\n" : "" );
        product_details += (!u_twitter.isEmpty() ? "Twitter: " + u_twitter + "\n\n" : "" );

        // Product information shown before the contact details
        String share_text = "";

        // Benefits, precautions and description are appended in that order, each only when
        // non-empty and with <strong> tags stripped; other markup and the stored line breaks are
        // kept as they are.
        if(!ProductToRefer.getProduct_benefits().isEmpty()){
            share_text +=   "\n\nBenefits: \n" + ProductToRefer.getProduct_benefits().replace("<strong>", "").replace("</strong>","");
        }

        if(!ProductToRefer.getProduct_precautions().isEmpty()){
            share_text +=   "\n\nPrecautions: \n" + ProductToRefer.getProduct_precautions().replace("<strong>", "").replace("</strong>","");
        }

        if(!ProductToRefer.get_desc().isEmpty()){
            share_text +=   "\n\nDetails: \n" + ProductToRefer.get_desc().replace("<strong>", "").replace("</strong>","");
        }

        // Any failure while getting the bitmap, saving it or starting the chooser lands in the
        // catch below; because the point deduction comes after startActivity in the same block,
        // points stay unchanged when sharing fails.
        try {
            // Getting product image Drawable
            BitmapDrawable drawable = (BitmapDrawable) single_product_image.getDrawable();
            // The cast above needs the shown drawable to be a BitmapDrawable; otherwise the
            // exception is caught and the toast below is shown.
            Bitmap bitmap = drawable.getBitmap();
            // insertImage adds the bitmap to MediaStore's image collection on every share and
            // returns its content URI as a string, which is parsed for the stream extra.
            String binaryFilesDir = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "FLP PRODUCT IMAGE", ProductToRefer.getName());
            Uri BitmapUri = Uri.parse(binaryFilesDir);

            Intent share = new Intent(Intent.ACTION_SEND);
            // A wildcard type is used because the intent carries both text and an image stream.
            share.setType("*/*");
            // *** set the subject ***
            share.putExtra(Intent.EXTRA_SUBJECT, "FLP Catalog Referred Product");
            // *** set the content ***
            share.putExtra(Intent.EXTRA_TEXT, "\n" + ProductToRefer.getName() + "\n\n" +  share_text + banner_title + product_details + "\n\n");
            // *** attach the product image ***
            share.putExtra(Intent.EXTRA_STREAM, BitmapUri);
            // *** invoke chooser ***
            startActivity(Intent.createChooser(share, "Choose One"));

            // Reduce one point of user and update on device value
            user_flp_points--;
            // Update user points to database and on device
            mydbManager.update_user_points(1, user_flp_points);
            // The point is spent as soon as the chooser opens, whether or not the user completes a
            // share; e.g. 1 becomes 0 and the alert appears.
            flp_user_points_nw.setText(String.valueOf(user_flp_points));
            // Run the points message alert function
            CheckPointsAndShowMessage();
        } catch(Exception ex) {
            Log.e("Sharing Error", ex.toString());
            Toast.makeText(context, "Sorry! This product can't be shared.", Toast.LENGTH_SHORT).show();
        }
    }

    // Method used to update the top bar for total products in cart in single product page
    private void RefreshTopBarSingleP(){
        // Define formats for decimal
        DecimalFormat priceFormat = new DecimalFormat("#0.00");
        // Same formats and fields as the initial fill in onCreate, so the add-to-cart handler can
        // redraw the bar after the totals change.
        DecimalFormat pointFormat = new DecimalFormat("#0.000");

        // Add new text values to TextViews
        single_p_total_items.setText(String.valueOf(Globall.total_items_in_cart));
        single_p_total_quantity.setText(String.valueOf(Globall.total_items_quantity));
        single_p_total_points.setText(pointFormat.format(Globall.total_points));
        single_p_total_price.setText(priceFormat.format(Globall.total_price));
    }

    /**
     * Builds a new request on each call; it is called from onCreate, after a video closes, and
     * after a failed show attempt while online.
     */
    private void loadRewardedVideoAd() { mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build()); }

    public void CheckPointsAndShowMessage(){
        // Zero or negative points show the alert; e.g. a share with 1 point leaves 0 and the alert
        // appears, and a reward of 3 hides it again.
        if (user_flp_points <= 0){
            flp_user_points_alert.setVisibility(View.VISIBLE);
        }else{
            flp_user_points_alert.setVisibility(View.GONE);
        }
    }
}
