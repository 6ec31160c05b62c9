/*
 * Inflates the activity_our_apps layout in onCreate, then finds the top and bottom banner views
 * and starts one ad load on each, keeping no other state and setting no callbacks.
 */
package com.lanterix.flp.flpcccalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Static Our Other Apps screen. Its only logic is loading the top and bottom banner ads declared
 * in activity_our_apps.
 */
public class ActivityOurApps extends AppCompatActivity {

    private AdView our_apps_banner_ad;
    private AdView our_apps_banner_ad_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_apps);

        // These look-ups only find the banners after setContentView has run; called earlier they
        // return null, and the loadAd calls below would throw.
        our_apps_banner_ad = findViewById(R.id.our_apps_banner_ad);
        our_apps_banner_ad_bottom = findViewById(R.id.our_apps_banner_ad_bottom);

        AdRequest our_apps_AdRequest = new AdRequest.Builder().build();
        our_apps_banner_ad.loadAd(our_apps_AdRequest);
        AdRequest our_apps_AdRequest_bottom = new AdRequest.Builder().build();
        our_apps_banner_ad_bottom.loadAd(our_apps_AdRequest_bottom);
    }
}
