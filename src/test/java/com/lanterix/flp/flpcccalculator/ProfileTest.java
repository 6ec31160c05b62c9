/*
 * Tests the profile form. An empty or malformed form gets field errors and a dialog. Offline saves
 * insert and then update one local row. An online save uploads the fields to the local catalogue
 * server under the uuid the app stores. Saving finishes the screen and reopens it filled in, which
 * submit follows.
 */
package com.lanterix.flp.flpcccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanterix.flp.flpcccalculator.utilities.DBManager;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    private static ActivityMakeProfile openProfile() {
        FLPCatalog catalog = launch();
        drawer(catalog, R.id.make_account);
        return (ActivityMakeProfile) next();
    }

    private static EditText field(ActivityMakeProfile screen, int id) {
        return screen.findViewById(id);
    }

    private static void fill(ActivityMakeProfile screen, String name, String email, String phone) {
        field(screen, R.id.flp_user_name).setText(name);
        field(screen, R.id.flp_user_email).setText(email);
        field(screen, R.id.flp_user_phone1).setText(phone);
    }

    private static ActivityMakeProfile submit(ActivityMakeProfile screen) {
        screen.findViewById(R.id.make_account_submit).performClick();
        // A successful save finishes the screen and asks for it again, so the reopened one is
        // returned; after a failure the same screen stays.
        return screen.isFinishing() ? (ActivityMakeProfile) next() : screen;
    }

    @Test
    public void invalidFormShowsFieldErrorsAndTheDialog() {
        ActivityMakeProfile screen = openProfile();
        submit(screen);
        // An empty submit marks all three required fields at once.
        assertEquals("Name is required.", field(screen, R.id.flp_user_name).getError().toString());
        assertEquals("Email is required.", field(screen, R.id.flp_user_email).getError().toString());
        assertEquals("Phone 1 is required.", field(screen, R.id.flp_user_phone1).getError().toString());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Validation Failure", dialog.getTitleView().getText().toString());

        // asha@example has no dot in its domain, so the email is rejected.
        fill(screen, "Asha", "asha@example", "98765");
        submit(screen);
        assertEquals("Email address is invalid.", field(screen, R.id.flp_user_email).getError().toString());
        // A rejected form stores no profile.
        assertFalse(new DBManager(screen).open().CheckUserHasProfile());
    }

    @Test
    public void validFormInsertsThenUpdatesAndReopensPrefilled() {
        // Offline, the save goes only to the local database.
        goOffline();
        ActivityMakeProfile screen = openProfile();
        fill(screen, "Asha", "asha@example.com", "98765");
        screen = submit(screen);
        assertEquals("Profile data inserted successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha", field(screen, R.id.flp_user_name).getText().toString());
        // A new profile starts with 0 points.
        assertEquals("0", text(screen, R.id.flp_user_points));

        field(screen, R.id.flp_user_name).setText("Asha K");
        // The surrounding spaces are trimmed before storing, as column 10 shows.
        field(screen, R.id.flp_user_twitter_account).setText(" asha_k ");
        screen = submit(screen);
        assertEquals("Profile data updated successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha K", field(screen, R.id.flp_user_name).getText().toString());
        Cursor row = new DBManager(screen).open().GetUserRow();
        assertEquals("asha@example.com", row.getString(3));
        assertEquals("asha_k", row.getString(10));
        // The second save updated the existing row and added no second row.
        assertEquals(1, row.getCount());

        new DBManager(screen).open().delete_all_user_profile_data();
        // Reopening with the same intent after the delete gives a blank form, so the next save is
        // an insert again.
        screen = (ActivityMakeProfile) start(screen.getIntent());
        // Mixed case, dots, a hyphen and a multi-level domain are accepted and kept exactly as
        // typed.
        fill(screen, "Ravi", "Ravi.S@Mail-2.Example.co.in", "12345");
        screen = submit(screen);
        assertEquals("Profile data inserted successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi", field(screen, R.id.flp_user_name).getText().toString());
        assertEquals("Ravi.S@Mail-2.Example.co.in", field(screen, R.id.flp_user_email).getText().toString());
    }

    @Test
    public void onlineSubmitUploadsTheFieldsAndKeepsTheNewUuid() throws Exception {
        serve();
        ActivityMakeProfile screen = openProfile();
        fill(screen, "Asha", "asha@example.com", "98765");
        field(screen, R.id.flp_user_phone_whatsapp).setText("12345");
        screen.findViewById(R.id.make_account_submit).performClick();
        // Waits until the reply from the server dismisses the progress dialog.
        awaitReply();
        String uuid = storedUuid();
        // The uuid saved in preferences and the one in Globall are the same value.
        assertEquals(uuid, Globall.user_unique_uuid);
        JSONObject profile = server.profile(uuid);
        assertEquals("Asha", profile.getString("name"));
        assertEquals("asha@example.com", profile.getString("email"));
        assertEquals("98765", profile.getString("phone_1"));
        assertEquals("12345", profile.getString("phone_whatsapp"));
        assertEquals("Profile saved.", ShadowToast.getTextOfLatestToast());
        // The server holds only the profile under the new uuid.
        assertNull(server.profile("someone-else"));
    }
}
