/*
 * Shows the about-us layout and loads a banner ad into each of its two ad views when the activity
 * is created.
 */
package com.lanterix.flp.flpcccalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActivityAboutUs extends AppCompatActivity {

    private AdView about_us_banner_ad;
    private AdView about_us_banner_ad_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        about_us_banner_ad = findViewById(R.id.about_us_banner_ad);
        about_us_banner_ad_bottom = findViewById(R.id.about_us_banner_ad_bottom);

        // Each banner gets its own AdRequest built with default settings, and the ad view IDs must
        // exist in activity_about_us for loadAd to be reached.
        AdRequest about_us_AdRequest = new AdRequest.Builder().build();
        about_us_banner_ad.loadAd(about_us_AdRequest);
        AdRequest about_us_AdRequest_bottom = new AdRequest.Builder().build();
        about_us_banner_ad_bottom.loadAd(about_us_AdRequest_bottom);

    }
}
