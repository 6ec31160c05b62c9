/*
 * Lets the user create or edit a locally stored profile. On creation it opens a DBManager, fills
 * the form from the stored row if one exists, and loads two banner ads. Submitting runs
 * set_validation; if that passes, the fields are sent through ApiCall when the device is online
 * and then written locally, updating row 1 if a profile exists or inserting one otherwise. A
 * successful save restarts the activity so the form reloads from the database, and the DBManager
 * opened in onCreate is closed in onDestroy.
 */
package com.lanterix.flp.flpcccalculator;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanterix.flp.flpcccalculator.utilities.ApiCall;
import com.lanterix.flp.flpcccalculator.utilities.DBManager;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

public class ActivityMakeProfile extends AppCompatActivity {
    private EditText user_name, user_email, user_phone1, user_phone2, user_phone_whatsapp, user_fb_id, user_insta_id, user_linkdin_id, user_twitter_id;
    private Button make_account_submit;
    private TextView flp_user_points;
    /**
     * Opened in onCreate and closed in onDestroy; every profile read and write in this activity
     * goes through it.
     */
    private DBManager dbManager;
    private Context context;
    private AdView profile_banner_ad;
    private AdView profile_banner_ad_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_profile);

        context = this;
        dbManager = new DBManager(context);
        dbManager.open();

        //set values
        user_name = findViewById(R.id.flp_user_name);
        user_email = findViewById(R.id.flp_user_email);
        user_phone1 = findViewById(R.id.flp_user_phone1);
        user_phone2 = findViewById(R.id.flp_user_phone2);
        user_phone_whatsapp = findViewById(R.id.flp_user_phone_whatsapp);
        user_fb_id = findViewById(R.id.flp_user_fb_account);
        user_insta_id = findViewById(R.id.flp_user_insta_account);
        user_linkdin_id = findViewById(R.id.flp_user_linkdin_account);
        user_twitter_id = findViewById(R.id.flp_user_twitter_account);
        make_account_submit = findViewById(R.id.make_account_submit);
        flp_user_points = findViewById(R.id.flp_user_points);

        profile_banner_ad = findViewById(R.id.profile_banner_ad);
        profile_banner_ad_bottom = findViewById(R.id.profile_banner_ad_bottom);

        AdRequest profile_AdRequest = new AdRequest.Builder().build();
        profile_banner_ad.loadAd(profile_AdRequest);
        AdRequest profile_AdRequest_bottom = new AdRequest.Builder().build();
        profile_banner_ad_bottom.loadAd(profile_AdRequest_bottom);

        hideSoftKeyboard();

        // get old values
        if (dbManager.CheckUserHasProfile()) {
            Cursor c = dbManager.GetUserRow();
            user_name.setText(c.getString(2));
            user_email.setText(c.getString(3));
            user_phone1.setText(c.getString(4));
            user_phone2.setText(c.getString(5));
            user_phone_whatsapp.setText(c.getString(6));
            user_fb_id.setText(c.getString(7));
            user_insta_id.setText(c.getString(8));
            user_linkdin_id.setText(c.getString(9));
            user_twitter_id.setText(c.getString(10));
            flp_user_points.setText(c.getString(13));
            c.close();
        }

        make_account_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field check runs even after one fails, so all errors are marked at once. A
                // failing form only gets a dialog, and nothing is saved.
                boolean is_form_filled = set_validation();
                if (is_form_filled) {
                    String cur_name = user_name.getText().toString();
                    // Email and the four social handles are trimmed, while name and phone numbers
                    // are stored as typed.
                    String cur_email = user_email.getText().toString().trim();
                    String cur_phone1 = user_phone1.getText().toString();
                    String cur_phone2 = user_phone2.getText().toString();
                    String cur_phone_whatsapp = user_phone_whatsapp.getText().toString();
                    String cur_fb_id = user_fb_id.getText().toString().trim();
                    String cur_insta_id = user_insta_id.getText().toString().trim();
                    String cur_linkdin_id = user_linkdin_id.getText().toString().trim();
                    String cur_twitter_id = user_twitter_id.getText().toString().trim();
                    // Points are read back from the TextView filled from the stored row, so a save
                    // keeps the existing value. The text must parse as an int, or parseInt throws
                    // NumberFormatException.
                    int cur_points = Integer.parseInt(flp_user_points.getText().toString());
                    // Falls back to an empty key when no UUID has been set in Globall.
                    String user_unique_key = "";
                    if (Globall.user_unique_uuid != null) {
                        user_unique_key = Globall.user_unique_uuid;
                    }
                    // The remote call is made only when a connection exists, but the local save
                    // below runs either way, so an offline edit is stored only on the device.
                    if (Globall.isConnectedToInternet(context)) {
                        ApiCall.MakeUserProfile(context, cur_name, cur_email, cur_phone1, cur_phone2, cur_phone_whatsapp,
                                cur_fb_id, cur_insta_id, cur_linkdin_id, cur_twitter_id);
                    }
                    if (dbManager.CheckUserHasProfile()) {
                        // Updates the row with id 1. A return above zero means at least one row
                        // changed, and the activity is then relaunched with its own intent to
                        // reload the form.
                        int update_val = dbManager.update_user_profile_data(1, user_unique_key, cur_name, cur_email, cur_phone1, cur_phone2, cur_phone_whatsapp,
                                cur_fb_id, cur_insta_id, cur_linkdin_id, cur_twitter_id, cur_points);
                        if (update_val > 0) {
                            Toast.makeText(ActivityMakeProfile.this.context, "Profile data updated successfully.", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        } else {
                            Toast.makeText(ActivityMakeProfile.this.context, "Sorry can't update profile data.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The insert result is treated as a new row id, and any value of zero or
                        // below takes the error branch.
                        long id_inserted = dbManager.insert_user_profile_data(user_unique_key, cur_name, cur_email, cur_phone1, cur_phone2, cur_phone_whatsapp,
                                cur_fb_id, cur_insta_id, cur_linkdin_id, cur_twitter_id, cur_points);
                        if (id_inserted > 0) {
                            Toast.makeText(ActivityMakeProfile.this.context, "Profile data inserted successfully.", Toast.LENGTH_SHORT).show();
                            finish();
                            startActivity(getIntent());
                        } else {
                            Toast.makeText(ActivityMakeProfile.this.context, "Sorry can't insert profile data.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    new MaterialDialog.Builder(ActivityMakeProfile.this.context).title("Validation Failure")
                            .content("Please fill the form carefully.")
                            .positiveText("OK")
                            .show();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the connection opened in onCreate does not outlive the
        // activity.
        dbManager.close();
        super.onDestroy();
    }

    // set validations on form
    private boolean set_validation() {
        boolean validate_correct = true;
        // Only name, email and the first phone number are required; the other fields may be left
        // blank.
        if (user_name.getText().toString().isEmpty()) {
            user_name.setError("Name is required.");
            validate_correct = false;
        }
        if (user_email.getText().toString().isEmpty()) {
            user_email.setError("Email is required.");
            validate_correct = false;
        } else {
            if (!user_email.getText().toString().trim().matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+")) {
                user_email.setError("Email address is invalid.");
                validate_correct = false;
            }
        }
        if (user_phone1.getText().toString().isEmpty()) {
            user_phone1.setError("Phone 1 is required.");
            validate_correct = false;
        }
        return validate_correct;
    }

    // hide soft keyboard
    private void hideSoftKeyboard() {
        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the window first takes focus, so
        // it does not open over the form on entry.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
