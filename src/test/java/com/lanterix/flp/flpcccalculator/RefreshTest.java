/*
 * Tests the catalogue refresh from the drawer item and the toolbar item against the catalogue
 * server that serve() starts. With no stored UUID, refresh registers the device, keeps the UUID in
 * preferences and Globall, and reopens the catalogue, which fetches the server's list into both
 * adapter and table. With a UUID, the toolbar item replaces list and table in place without
 * starting an activity or new Volley threads. Further tests cover offline toasts, an unknown
 * device, an unparseable reply, an unreachable server and DBManager.update keyed on the server id.
 */
package com.lanterix.flp.flpcccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.lanterix.flp.flpcccalculator.models.Products;
import com.lanterix.flp.flpcccalculator.utilities.DBManager;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

public class RefreshTest extends AppTest {

    private static RecyclerView rows(FLPCatalog catalog) {
        return catalog.findViewById(R.id.all_products_rcv);
    }

    private static String firstName(FLPCatalog catalog) {
        return text(row(catalog, R.id.all_products_rcv, 0), R.id.product_name);
    }

    private static int tableSize() {
        return new DBManager(RuntimeEnvironment.getApplication()).open().getAllData().size();
    }

    /**
     * Writes the UUID under the preference the app reads; commit is synchronous, so it is stored
     * before launch.
     */
    private static void storeUuid(String uuid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE)
                .edit().putString("THE_UUID", uuid).commit();
    }

    /** The first refresh registers the device, and the catalogue reopens online with the server's list. */
    private FLPCatalog registeredAndOnline() throws Exception {
        // Two replies are awaited: registration from the first catalogue, then the fetch made by
        // the reopened one.
        serve();
        drawer(launch(), R.id.refresh_products_list);
        awaitReply();
        FLPCatalog online = (FLPCatalog) next();
        awaitReply();
        return online;
    }

    @Test
    public void withoutUuidRegistersThenReopensOnlineAndFetches() throws Exception {
        serve();
        FLPCatalog catalog = launch();
        drawer(catalog, R.id.refresh_products_list);
        awaitReply();
        String uuid = storedUuid();
        assertNotNull(uuid);
        assertEquals(uuid, Globall.user_unique_uuid);
        assertEquals("Device registered.", ShadowToast.getTextOfLatestToast());

        FLPCatalog online = (FLPCatalog) next();
        awaitReply();
        // The served products.json holds four products, and the fetch replaces the seeded table
        // with exactly those.
        assertEquals(4, rows(online).getAdapter().getItemCount());
        assertEquals("Forever Royal Jelly (PC : 36)", firstName(online));
        assertEquals(4, tableSize());
    }

    @Test
    public void withUuidTheToolbarItemReplacesListAndTable() throws Exception {
        FLPCatalog online = registeredAndOnline();

        // Rewrites the served file to hold only its fourth product, so a refetch must show one row
        // named after it.
        String one = new org.json.JSONArray(new String(Files.readAllBytes(products))).getJSONObject(3).toString();
        Files.write(products, ("[" + one + "]").getBytes());
        // Starting a new Volley request queue starts dispatcher threads of its own, so an
        // unchanged count shows the refresh reused an existing queue.
        long threads = volleyThreads();
        shadowOf(online).clickMenuItem(R.id.action_settings);
        awaitReply();
        assertEquals(threads, volleyThreads());
        assertNull(started());
        assertEquals(1, rows(online).getAdapter().getItemCount());
        assertEquals("Forever Focus (PC : 622)", firstName(online));
        assertEquals(1, tableSize());
    }

    @Test
    public void offlineOnlyToasts() {
        FLPCatalog catalog = launch();
        goOffline();
        drawer(catalog, R.id.refresh_products_list);
        assertEquals("Sorry! No internet connection available.", ShadowToast.getTextOfLatestToast());
        Toast first = ShadowToast.getLatestToast();
        shadowOf(catalog).clickMenuItem(R.id.action_settings);
        // A second, distinct toast shows that the toolbar item raises its own message rather than
        // the drawer's still showing.
        assertNotSame(first, ShadowToast.getLatestToast());
        assertEquals("Sorry! No internet connection available.", ShadowToast.getTextOfLatestToast());
        // Offline, neither item opens a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unknownDeviceIsAnsweredFalseAndTheCatalogueStays() throws Exception {
        serve();
        // The server answers a fetch for an id it never registered with success false, so the app
        // keeps its offline list.
        storeUuid("never-registered");
        FLPCatalog catalog = launch();
        shadowOf(catalog).clickMenuItem(R.id.action_settings);
        awaitReply();
        assertEquals("Unknown device: register it first.", ShadowToast.getTextOfLatestToast());
        assertTrue(Globall.Loaded_Offline);
        assertEquals(Globall.Products_Static_List.size(), rows(catalog).getAdapter().getItemCount());
        assertEquals(Globall.Products_Static_List.size(), tableSize());
    }

    @Test
    public void unexpectedReplyAndUnreachableServerDismissTheDialog() throws Exception {
        FLPCatalog online = registeredAndOnline();

        // An object with only product_id cannot be parsed into a product, so the refresh reports
        // the JSONException and keeps the four products already loaded.
        Files.write(products, "[{\"product_id\": 1}]".getBytes());
        shadowOf(online).clickMenuItem(R.id.action_settings);
        awaitReply();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
        assertEquals(4, Globall.products.size());
        assertEquals(4, tableSize());

        // Nothing listens on a port whose socket has just been closed, so the request fails and
        // the app's generic error toast appears while the activity stays open.
        pointAt("http://127.0.0.1:" + unusedPort() + "/item_api/");
        shadowOf(online).clickMenuItem(R.id.action_settings);
        awaitReply();
        assertEquals("Some error occured", ShadowToast.getTextOfLatestToast());
        assertFalse(online.isFinishing());
    }

    @Test
    public void updateFindsTheProductByItsServerId() {
        launch();
        DBManager db = new DBManager(RuntimeEnvironment.getApplication()).open();
        Products p = Globall.Products_Static_List.get(Globall.Products_Static_List.size() - 1);
        // The last seeded product is renamed through update, which must report exactly one row
        // changed.
        assertEquals(1, db.update(p.getId(), p.get_category_id(), "Renamed", p.get_desc(), p.get_product_pic(),
                p.get_code(), p.get_points(), p.get_price_mrp(), p.get_price_ncp(), p.get_price_fbo(),
                p.get_cat_name(), p.getProduct_benefits(), p.getProduct_precautions()));
        for (Products q : db.getAllData()) {
            // Each row's name is "Renamed" exactly when its id matches, so the update hits no
            // other row.
            assertEquals(q.getId() == p.getId(), q.getName().equals("Renamed"));
        }
    }

    /** The live worker threads of Volley's request queues. */
    private static long volleyThreads() {
        // Counts Volley's live NetworkDispatcher threads across the whole JVM, whichever queue
        // owns them.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof com.android.volley.NetworkDispatcher && t.isAlive()).count();
    }

    private static int unusedPort() throws java.io.IOException {
        // Port 0 makes the system pick a free port; the socket closes before the number is
        // returned, so nothing listens there.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
