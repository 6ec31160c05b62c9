/*
 * Tests the catalogue's navigation drawer. Each menu item must close the drawer and then start the
 * expected screen or outside intent. The package manager is faked to add a browser or an installed
 * sister app, and that changes which intent the app chooses. The back button must close the drawer
 * first and then ask before exiting. select and settledOpen give the drawer a second to finish
 * moving before its state is read.
 */
package com.lanterix.flp.flpcccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DrawerTest extends AppTest {

    private static final String PACKAGE = "com.lanterix.flp.flpcccalculator";

    private static ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Something on this device that opens web pages. */
    private static void browserInstalled() {
        // One fake activity that resolves the Play web pages of both apps.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "web.browser";
        browser.activityInfo.name = "web.browser.Main";
        for (String page : new String[] {PACKAGE, "com.lanterix.flp.flpusacatalog"}) {
            packages().addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + page)), browser);
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static Intent select(FLPCatalog catalog, int item) {
        DrawerLayout drawer = catalog.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is already open when the item is chosen.
        drawer.openDrawer(GravityCompat.START, false);
        drawer(catalog, item);
        // Choosing any item must leave the drawer closed.
        assertFalse(settledOpen(drawer));
        return started();
    }

    /** A frame some time later: DrawerLayout moves its drawer while it draws. */
    private static boolean settledOpen(DrawerLayout drawer) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // computeScroll moves the drawer one step, as drawing would, after a second of looper time
        // has passed.
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void shareTheAppSendsTheStoreLink() {
        Intent chooser = select(launch(), R.id.share_url);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void staticScreensShowTheirTextAndTwoBanners() {
        // The two arrays are parallel, so items[i] must open screens[i].
        int[] items = {R.id.privacy_policy, R.id.about_us, R.id.how_to_use, R.id.our_other_apps};
        Class<?>[] screens = {ActivityPrivacyPolicy.class, ActivityAboutUs.class, HowToUseActivity.class,
                ActivityOurApps.class};
        for (int i = 0; i < items.length; i++) {
            // A fresh catalogue is used for each item, and start runs the screen that the drawer
            // requested.
            Activity screen = start(select(launch(), items[i]));
            assertEquals(screens[i], screen.getClass());
            List<View> views = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), views);
            int banners = 0;
            boolean text = false;
            for (View v : views) {
                banners += v instanceof AdView ? 1 : 0;
                // Any TextView over 20 characters counts as the screen's real content.
                text |= v instanceof TextView && ((TextView) v).getText().length() > 20;
            }
            assertEquals(screens[i].getSimpleName(), 2, banners);
            assertTrue(screens[i].getSimpleName(), text);
        }
    }

    /**
     * Depth-first walk that adds the view itself before its children.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void storeLinksUseTheMarketElseTheWebPage() {
        FLPCatalog catalog = launch();
        assertEquals("market://details?id=" + PACKAGE, select(catalog, R.id.check_for_update).getDataString());
        // The official site is always a plain web link.
        assertEquals("https://foreverliving.com", select(catalog, R.id.go_to_official).getDataString());
        assertEquals("market://details?id=com.lanterix.flp.flpusacatalog",
                select(catalog, R.id.go_to_flp_usa).getDataString());

        browserInstalled();
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
                select(catalog, R.id.check_for_update).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanterix.flp.flpusacatalog",
                select(catalog, R.id.go_to_flp_usa).getDataString());
    }

    @Test
    public void installedSisterAppIsLaunched() {
        ComponentName main = new ComponentName("com.lanterix.flp.flpcatalog", "com.lanterix.flp.flpcatalog.Main");
        // Registers an activity with a MAIN/LAUNCHER filter in the sister app's package, so the
        // app sees that package as installed and launchable.
        packages().addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages().addIntentFilterForActivity(main, launcher);
        assertEquals(main, select(launch(), R.id.go_to_flp_india).getComponent());
    }

    @Test
    public void backClosesTheDrawerThenAsksToExit() {
        FLPCatalog catalog = launch();
        DrawerLayout drawer = catalog.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // While the drawer is open, back only closes it and shows no dialog.
        catalog.onBackPressed();
        assertFalse(settledOpen(drawer));
        assertEquals(null, ShadowDialog.getLatestDialog());

        catalog.onBackPressed();
        MaterialDialog exit = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit App", exit.getTitleView().getText().toString());
        // Declining the exit dialog keeps the catalogue running.
        exit.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(catalog.isFinishing());

        catalog.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming finishes the catalogue.
        assertTrue(catalog.isFinishing());
    }
}
