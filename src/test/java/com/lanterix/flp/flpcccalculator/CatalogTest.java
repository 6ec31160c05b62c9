/*
 * Tests the catalogue screen's search filter, price-mode switching, the contrast of the toolbar
 * and mode labels, and the per-row quantity limit. They also check how repeated adds merge into
 * one cart entry. Each test launches through AppTest, acts on rows of the product list and reads
 * the footer totals. Those totals reflect Globall's shared cart, which AppTest clears before every
 * test.
 */
package com.lanterix.flp.flpcccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanterix.flp.flpcccalculator.models.Products;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CatalogTest extends AppTest {

    private static View row(FLPCatalog catalog, int position) {
        return row(catalog, R.id.all_products_rcv, position);
    }

    /**
     * Footer as product count, total quantity, total CC and total price.
     */
    private static String totals(FLPCatalog catalog) {
        return text(catalog, R.id.total_products_count) + " " + text(catalog, R.id.quant_products_count) + " "
                + text(catalog, R.id.products_points_total) + " " + text(catalog, R.id.products_price_count);
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndClearBringsAllBack() {
        FLPCatalog catalog = launch();
        RecyclerView rows = catalog.findViewById(R.id.all_products_rcv);
        int all = rows.getAdapter().getItemCount();
        int matching = 0;
        // Counts the expected matches with the same lower-case substring rule over the full static
        // list.
        for (Products p : Globall.Products_Static_List) {
            matching += p.getName().toLowerCase().contains("aloe vera") ? 1 : 0;
        }
        ((EditText) catalog.findViewById(R.id.et_search)).setText("ALOE Vera");
        // The filtered list arrives later on the main looper, so the test waits for the count to
        // drop before comparing it.
        await(() -> rows.getAdapter().getItemCount() < all);
        assertEquals(matching, rows.getAdapter().getItemCount());
        assertTrue(text(row(catalog, 0), R.id.product_name).toLowerCase().contains("aloe vera"));

        catalog.findViewById(R.id.bt_clear).performClick();
        // Clearing restores every row and empties the search box.
        await(() -> rows.getAdapter().getItemCount() == all);
        assertEquals("", text(catalog, R.id.et_search));
    }

    /** Adds the one product whose name holds this text, found with the search box. */
    private static void add(FLPCatalog catalog, String name) {
        RecyclerView rows = catalog.findViewById(R.id.all_products_rcv);
        ((EditText) catalog.findViewById(R.id.et_search)).setText(name);
        // Waits for exactly one row; a name that matches none or several never gets there, and
        // await fails after its timeout.
        await(() -> rows.getAdapter().getItemCount() == 1);
        row(catalog, 0).findViewById(R.id.add_to_cart).performClick();
    }

    @Test
    public void priceModeReopensTheCatalogueInThatMode() {
        FLPCatalog catalog = launch();
        row(catalog, 0).findViewById(R.id.add_to_cart).performClick();
        add(catalog, "Oils Peppermint");
        add(catalog, "Pak-Freedom2Go");
        add(catalog, "Oils Lavender");
        // Four different products, each at quantity 1, priced in MRP.
        assertEquals("4 4 1.404 156.71", totals(catalog));
        BottomNavigationView modes = catalog.findViewById(R.id.BottomNavigationViewMain);
        modes.setSelectedItemId(R.id.item_price_ncp);
        // Choosing NCP finishes this catalogue and asks for a new one in that mode.
        assertTrue(catalog.isFinishing());

        FLPCatalog ncp = (FLPCatalog) next();
        assertEquals("INR 27.08 (NCP)", text(row(ncp, 0), R.id.product_price));
        // The cart carries over; only the price total changes, and CC stays 1.404.
        assertEquals("4 4 1.404 262.22", totals(ncp));
        BottomNavigationView ncpModes = ncp.findViewById(R.id.BottomNavigationViewMain);
        // Menu item 1 is the NCP mode.
        assertTrue(ncpModes.getMenu().getItem(1).isChecked());

        ncpModes.setSelectedItemId(R.id.item_price_ncp);
        assertFalse(ncp.isFinishing());
        // Reselecting the checked mode starts nothing.
        assertNull(started());
    }

    /** Lightness 0..255 of a colour as drawn over the white screen. */
    private static float light(int colour) {
        // Blends the weighted brightness of the colour with white by its alpha, so opaque black
        // gives 0, half-transparent black gives 0.5×0+0.5×255=127.5, and fully transparent gives
        // 255.
        float a = Color.alpha(colour) / 255f;
        return a * (0.299f * Color.red(colour) + 0.587f * Color.green(colour) + 0.114f * Color.blue(colour))
                + (1 - a) * 255;
    }

    private static int label(FLPCatalog catalog, int item) {
        return ((TextView) catalog.findViewById(item).findViewById(R.id.largeLabel)).getCurrentTextColor();
    }

    @Test
    public void toolbarAndCheckedPriceModeCanBeRead() {
        FLPCatalog catalog = launch();
        int[] modes = {R.id.item_price_mrp, R.id.item_price_ncp, R.id.item_price_fbo};
        for (int m = 0; m < modes.length; m++) {
            if (m > 0) {
                ((BottomNavigationView) catalog.findViewById(R.id.BottomNavigationViewMain)).setSelectedItemId(modes[m]);
                catalog = (FLPCatalog) next();
            }
            Toolbar toolbar = catalog.findViewById(R.id.toolbar);
            float bar = light(((ColorDrawable) toolbar.getBackground()).getColor());
            // The drawer icon and every title TextView must be more than 100 lighter than the bar
            // behind them.
            assertTrue(light(((DrawerArrowDrawable) toolbar.getNavigationIcon()).getColor()) - bar > 100);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof TextView) {
                    assertTrue(light(((TextView) toolbar.getChildAt(i)).getCurrentTextColor()) - bar > 100);
                }
            }
            float checked = light(label(catalog, modes[m]));
            // The checked mode's label must be more than 100 darker than the white screen.
            assertTrue(255 - checked > 100);
            // (m + 1) % 3 wraps, so FBO is compared with MRP; an unchecked label must be more than
            // 50 lighter than the checked one.
            assertTrue(light(label(catalog, modes[(m + 1) % 3])) - checked > 50);
        }
    }

    @Test
    public void rowQuantityStaysWithin1And100AndAddMergesUpTo100() {
        FLPCatalog catalog = launch();
        View row = row(catalog, 0);
        // Quantity 1 is the floor, so decrementing leaves it unchanged.
        row.findViewById(R.id.down_quantity).performClick();
        assertEquals("1", text(row, R.id.product_quantity));
        row.findViewById(R.id.up_quantity).performClick();
        row.findViewById(R.id.up_quantity).performClick();
        row.findViewById(R.id.add_to_cart).performClick();
        // Quantity 3 added twice merges into one entry of 6, giving 6×14.82=88.92 and
        // 6×0.133=0.798.
        row.findViewById(R.id.add_to_cart).performClick();
        assertEquals(1, Globall.cart_products.size());
        assertEquals("1 6 0.798 88.92", totals(catalog));

        // 97 clicks take the row from 3 to 100; the next click is refused with the toast.
        for (int i = 3; i < 100; i++) {
            row.findViewById(R.id.up_quantity).performClick();
        }
        row.findViewById(R.id.up_quantity).performClick();
        assertEquals("100", text(row, R.id.product_quantity));
        assertEquals("Sorry! You have reached the max quantity limit.", ShadowToast.getTextOfLatestToast());

        // Adding 100 to the entry's 6 would pass 100, so the entry is held at 100:
        // 100×14.82=1482.00 and 13.300 CC.
        row.findViewById(R.id.add_to_cart).performClick();
        assertEquals("Sorry! You have reached the max quantity limit for Forever Royal Jelly",
                ShadowToast.getTextOfLatestToast());
        assertEquals("1 100 13.300 1482.00", totals(catalog));

        // Bee Honey at quantity 1 becomes a second entry, giving 101 items, 13.300+0.068=13.368 CC
        // and 1482.00+7.65=1489.65.
        row(catalog, 1).findViewById(R.id.add_to_cart).performClick();
        assertEquals("2 101 13.368 1489.65", totals(catalog));
    }
}
