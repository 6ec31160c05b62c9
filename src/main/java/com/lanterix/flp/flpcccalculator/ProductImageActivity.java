/*
 * Shows a single product's image at full size, titled with the product's name, using the
 * "selected_product_name" and "selected_product_image" extras from the launching screen. It then
 * loads banner ads at the top and bottom.
 */
package com.lanterix.flp.flpcccalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ProductImageActivity extends AppCompatActivity {

    ImageView product_image_full;
    private Context context;
    private AdView mAdView_top, mAdView_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_image);

        // Initialization
        context = this;
        ActionBar ab = getSupportActionBar();

        product_image_full = findViewById(R.id.product_image_full);

        Intent intent = getIntent();
        // Both extras are required. Without them, onBackPressed closes the screen, yet onCreate
        // carries on and still loads the two ads.
        if (intent.hasExtra("selected_product_name") && intent.hasExtra("selected_product_image")) {
            String product_pic = intent.getStringExtra("selected_product_image");
            ab.setTitle(intent.getStringExtra("selected_product_name"));

            final String DRAWABLE_PATH = "@drawable/";
            // The drawable is looked up by name as "@drawable/" plus the extra, so "abc" becomes
            // "@drawable/abc"; an empty name goes straight to no_product.
            String image_resource_name = DRAWABLE_PATH + (product_pic.isEmpty() ? "no_product" : product_pic);
            int imgResource = context.getResources().getIdentifier(image_resource_name,null,context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, so any unknown name also
            // falls back to no_product.
            imgResource = imgResource == 0 ? (context.getResources().getIdentifier("@drawable/no_product",null, context.getPackageName())) : imgResource;

            product_image_full.setImageDrawable(context.getResources().getDrawable(imgResource));

        } else {
            onBackPressed();
        }

        // AdMob Ads
        // First Ad
        mAdView_top = findViewById(R.id.single_image_adView_top);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView_top.loadAd(adRequest);

        // Second Ad
        mAdView_bottom = findViewById(R.id.single_image_adView_bottom);
        AdRequest adRequest_bottom = new AdRequest.Builder().build();
        mAdView_bottom.loadAd(adRequest_bottom);

    }
}
