/*
 * Checks the first launch: the table is seeded with Globall.Products_Static_List, the catalogue
 * lists every product with MRP prices and a zero cart total, and a second launch adds no rows.
 */
package com.lanterix.flp.flpcccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanterix.flp.flpcccalculator.utilities.DBManager;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void firstStartSeedsTheTableAndListsItWithMrpPrices() {
        FLPCatalog catalog = launch();
        DBManager db = new DBManager(RuntimeEnvironment.getApplication()).open();
        int seeded = Globall.Products_Static_List.size();
        assertEquals(seeded, db.getAllData().size());

        RecyclerView rows = catalog.findViewById(R.id.all_products_rcv);
        assertEquals(seeded, rows.getAdapter().getItemCount());
        // At least one row must be laid out so that getChildAt(0) exists.
        assertTrue(rows.getChildCount() > 0);
        TextView name = rows.getChildAt(0).findViewById(R.id.product_name);
        TextView price = rows.getChildAt(0).findViewById(R.id.product_price);
        assertEquals("Forever Royal Jelly (PC : 36)", name.getText().toString());
        // MRP is the price mode on a fresh start.
        assertEquals("INR 14.82 (MRP)", price.getText().toString());
        assertEquals("0.00", ((TextView) catalog.findViewById(R.id.products_price_count)).getText().toString());

        launch();
        // The relaunch leaves the count unchanged, so seeding does not add duplicate rows.
        assertEquals(seeded, db.getAllData().size());
    }
}
