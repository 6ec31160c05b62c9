/*
 * Tests the product page's refer button against the local database. Each test opens a one-product
 * catalogue, clicks the first row's name to reach ViewProductActivity, and presses refer. Without
 * a profile, refer only shows a toast. With a zero balance and no ad, it earns one point, hides
 * the points alert and starts nothing. With a balance and storage permissions, it spends one point
 * and opens a chooser around a text-and-image ACTION_SEND. Without those permissions, it first
 * asks for them; a denial keeps the balance and a grant shares.
 */
package com.lanterix.flp.flpcccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.lanterix.flp.flpcccalculator.utilities.DBManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReferTest extends AppTest {

    /**
     * Both storage permissions the share asks for; the result arrays built later have one entry
     * per element, in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Each call opens a new handle on the Robolectric application's database, so inserts and reads
     * here need no shared instance.
     */
    private DBManager db() {
        return new DBManager(RuntimeEnvironment.getApplication()).open();
    }

    /** A catalogue of one product with benefits and precautions, opened on its page. */
    private ViewProductActivity productPage() {
        // The HTML in description and benefits lets the share-text checks show that tags are
        // stripped ("<strong>tablets</strong>" arrives as "tablets").
        db().insert(4, 2, "Forever Royal Jelly", "Royal jelly <strong>tablets</strong>.", "", 36, 0.133,
                14.82, 27.08, 28.51, "BEE PRODUCTS", "<strong>Energy:</strong> stamina.", "Not for bee allergies.");
        // Clicking the name in row 0 opens the product page, which next() then returns.
        row(launch(), R.id.all_products_rcv, 0).findViewById(R.id.product_name).performClick();
        return (ViewProductActivity) next();
    }

    private void profile(int points) {
        // Facebook, LinkedIn and Twitter stay empty so the share text can be checked to omit them;
        // the last argument is the starting points balance.
        db().insert_user_profile_data("", "Asha", "asha@example.com", "98765", "", "12345", "", "asha.insta", "",
                "", points);
    }

    private int points() {
        // Column 13 of the user row holds the points balance that refer earns into or spends from.
        return db().GetUserRow().getInt(13);
    }

    private static void refer(ViewProductActivity page) {
        page.findViewById(R.id.refer_product_btn).performClick();
    }

    @Test
    public void needsAProfile() {
        refer(productPage());
        assertEquals("Please add your profile first.", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void withoutPointsAndNoAdOnePointIsEarned() {
        profile(0);
        ViewProductActivity page = productPage();
        // The alert is shown while the balance is zero and must be gone once a point is earned.
        assertEquals(View.VISIBLE, page.findViewById(R.id.flp_user_points_alert).getVisibility());
        refer(page);
        assertEquals(1, points());
        assertEquals("1", text(page, R.id.flp_user_points_nw));
        assertEquals(View.GONE, page.findViewById(R.id.flp_user_points_alert).getVisibility());
        assertNull(started());
    }

    @Test
    public void withPointsAndPermissionsSharesTextAndImageForOnePoint() {
        profile(2);
        // Granting before the page opens lets refer share straight away instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ViewProductActivity page = productPage();
        refer(page);
        Intent send = shared();
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Forever Royal Jelly"));
        assertTrue(text.contains("Benefits: \nEnergy: stamina."));
        assertTrue(text.contains("Precautions: \nNot for bee allergies."));
        assertTrue(text.contains("Details: \nRoyal jelly tablets."));
        assertTrue(text.contains("To buy this product contact Asha\n\nContact: 98765\n\nEmail: asha@example.com"));
        assertTrue(text.contains("Whatsapp No: 12345") && text.contains("Instagram: asha.insta"));
        // Profile fields left empty drop their labels from the text entirely.
        assertFalse(text.contains("Facebook") || text.contains("LinkdIn") || text.contains("Twitter"));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, points());
        assertEquals("1", text(page, R.id.flp_user_points_nw));
    }

    @Test
    public void permissionsAreAskedAndTheShareFollowsTheAnswer() {
        profile(2);
        ViewProductActivity page = productPage();
        refer(page);
        // Both permissions go out in one request, which Robolectric records as a started
        // REQUEST_PERMISSIONS intent; nothing else starts before the answer.
        assertEquals(STORAGE.length, shadowOf(page).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started().getAction());
        assertNull(started());

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode, STORAGE, denied);
        assertNull(started());
        // A denial spends nothing: the balance stays at the starting 2.
        assertEquals(2, points());

        // The grant is set on the application as well as passed in the reply, so later permission
        // checks agree with the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode, STORAGE, granted);
        assertNotNull(shared());
        assertEquals(1, points());
    }

    /**
     * Fails the test unless the started intent is a chooser wrapping ACTION_SEND, then returns
     * that inner intent for its extras.
     */
    private static Intent shared() {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }
}
