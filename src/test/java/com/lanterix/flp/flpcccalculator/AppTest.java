package com.lanterix.flp.flpcccalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanterix.flp.flpcccalculator.utilities.Globall;

import catalogserver.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Host helpers for the tests and the start: Android starts the launcher activity, then each
 * activity that the app asks for. Globall's process-wide state starts anew for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    CatalogServer server;
    Path products;

    @Before
    public void newProcess() {
        Globall.products.clear();
        Globall.cart_products.clear();
        Globall.Single_selected_Product.clear();
        Globall.user_unique_uuid = null;
        Globall.Price_Mode = "MRP";
        Globall.Price_Menu_Item_No = 0;
        Globall.is_forced_reload = false;
        Globall.Loaded_Offline = false;
        Globall.now_scrolled_position = 0;
        Globall.now_scrolled_position_cart = 0;
        Globall.UpdateTopBarContent();
        pointAt("http://127.0.0.1:1/item_api/"); // no test reaches past this machine
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the catalogue server on a free loopback port, with a copy of its products file. */
    void serve() throws IOException {
        products = Files.createTempFile("products", ".json");
        Files.copy(Paths.get("stubs/java/catalogserver/products.json"), products,
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        server = new CatalogServer(0, products.toFile());
        pointAt("http://127.0.0.1:" + server.port() + "/item_api/");
    }

    static void drawer(FLPCatalog catalog, int item) {
        ((NavigationView) catalog.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /** The row shown at this position of a screen's list. */
    static View row(Activity screen, int list, int position) {
        return ((RecyclerView) screen.findViewById(list)).getChildAt(position);
    }

    /** The uuid that the app stored, or null. */
    static String storedUuid() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE)
                .getString("THE_UUID", null);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The next activity that the app asked for, without starting it. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the app's progress dialog is dismissed by the server's reply. */
    static void awaitReply() {
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && !d.isShowing();
        });
    }

    /** Runs the main looper until work done on other threads has come back to it. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        for (ShadowLooper.idleMainLooper(); !done.getAsBoolean(); ShadowLooper.idleMainLooper()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The setting for the catalogue server: its base URL, such as http://127.0.0.1:8080/item_api/. */
    static void pointAt(String base) {
        Globall.NEW_USER_URL = base + "insert-user.php";
        Globall.FETCH_ALL_PRODUCTS_URL = base + "all-products.php";
        Globall.MAKE_USER_PROFILE_URL = base + "make-profile.php";
    }

    /** Starts the app from its launcher activity and returns the screen that the splash opens. */
    static FLPCatalog launch() {
        start(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        return (FLPCatalog) next();
    }

    /** Starts the activity that the app asked for last, as Android would. */
    static Activity next() {
        ShadowLooper.idleMainLooper();
        Intent intent = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intent = i;
        }
        return intent == null ? null : start(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(c, intent).setup().get();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
