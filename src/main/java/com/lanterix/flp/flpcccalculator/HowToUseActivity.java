/*
 * Shows the how-to-use layout and loads a banner ad into each of its two ad views, top and bottom,
 * giving each view its own freshly built AdRequest. Nothing else happens on this screen, which
 * holds no state and reads nothing from its intent.
 */
package com.lanterix.flp.flpcccalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HowToUseActivity extends AppCompatActivity {

    private AdView how_to_banner_ad, how_to_banner_ad_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        // AdMob Banner Ads
        how_to_banner_ad = findViewById(R.id.how_banner_ad);
        how_to_banner_ad_bottom = findViewById(R.id.how_banner_ad_bottom);

        // First
        AdRequest adRequest = new AdRequest.Builder().build();
        how_to_banner_ad.loadAd(adRequest);

        // Second
        AdRequest adRequest_bottom = new AdRequest.Builder().build();
        how_to_banner_ad_bottom.loadAd(adRequest_bottom);


    }
}
