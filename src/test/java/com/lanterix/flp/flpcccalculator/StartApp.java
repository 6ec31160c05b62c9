package com.lanterix.flp.flpcccalculator;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

/**
 * The start, not part of the test suite: launches the app as Android would and prints what the
 * catalogue shows. -Dcatalog.url points the app at a catalogue server.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        String url = System.getProperty("catalog.url");
        if (url != null) {
            pointAt(url);
            System.out.println("Catalogue server: " + url);
        }
        FLPCatalog catalog = launch();
        RecyclerView rows = catalog.findViewById(R.id.all_products_rcv);
        System.out.println("FLPCatalog: " + rows.getAdapter().getItemCount() + " products");
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println("  " + text(row, R.id.product_name) + " | " + text(row, R.id.product_points)
                    + " | " + text(row, R.id.product_price));
        }
        System.out.println("Cart: items " + text(catalog, R.id.total_products_count) + ", quantity "
                + text(catalog, R.id.quant_products_count) + ", CC " + text(catalog, R.id.products_points_total)
                + ", price " + text(catalog, R.id.products_price_count));
    }
}
