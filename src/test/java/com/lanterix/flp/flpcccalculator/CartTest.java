/*
 * Drives the cart screen through AppTest's helpers. Each test launches the catalogue and fills
 * Globall's shared cart from catalogue rows. It then starts the cart that the app asks for. The
 * tests cover the empty view and the refusal to share, per-row quantity and removal with the
 * running totals, the share text, switching price mode (which finishes and restarts the cart) and
 * the back path.
 */
package com.lanterix.flp.flpcccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.lanterix.flp.flpcccalculator.utilities.Globall;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CartTest extends AppTest {

    /**
     * Joins the footer as product count, total quantity, total CC and total price, so one string
     * checks the whole summary.
     */
    private static String totals(ActivityCart cart) {
        return text(cart, R.id.cart_total_products_count) + " " + text(cart, R.id.cart_quant_products_count) + " "
                + text(cart, R.id.cart_products_points_total) + " " + text(cart, R.id.cart_products_price_count);
    }

    /** The catalogue with its first two products in the cart, then the cart from the drawer. */
    private static ActivityCart cartOfTwo() {
        FLPCatalog catalog = launch();
        // Rows 0 and 1 are Forever Royal Jelly (MRP 14.82, CC 0.133) and Forever Bee Honey (MRP
        // 7.65, CC 0.068), each added at quantity 1.
        row(catalog, R.id.all_products_rcv, 0).findViewById(R.id.add_to_cart).performClick();
        row(catalog, R.id.all_products_rcv, 1).findViewById(R.id.add_to_cart).performClick();
        drawer(catalog, R.id.my_cart);
        return (ActivityCart) next();
    }

    @Test
    public void emptyCartShowsItsViewAndHasNothingToShare() {
        // The floating button opens the cart before anything was added, so Globall.cart_products
        // is empty.
        launch().findViewById(R.id.fab).performClick();
        ActivityCart cart = (ActivityCart) next();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_list_view_cart).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_products_rcv).getVisibility());
        cart.findViewById(R.id.cart_page_fab).performClick();
        assertEquals("Sorry! your cart has nothing to share.", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void rowsChangeRemoveAndShare() {
        ActivityCart cart = cartOfTwo();
        assertEquals(View.GONE, cart.findViewById(R.id.empty_list_view_cart).getVisibility());
        View first = row(cart, R.id.cart_products_rcv, 0);
        assertEquals("Forever Royal Jelly (PC : 36)", text(first, R.id.cart_product_name));
        assertEquals("INR 14.82 (MRP)", text(first, R.id.cart_product_price));
        assertEquals("1", text(first, R.id.cart_product_quantity));

        first.findViewById(R.id.cart_up_quantity).performClick();
        // Royal Jelly at 2 plus Bee Honey at 1 gives 2 products, 3 items, 2×0.133+0.068=0.334 CC
        // and 2×14.82+7.65=37.29.
        assertEquals("2 3 0.334 37.29", totals(cart));
        first.findViewById(R.id.cart_down_quantity).performClick();
        // The second decrement finds quantity 1 and leaves it there, since 1 is the floor.
        first.findViewById(R.id.cart_down_quantity).performClick();
        assertEquals("1", text(first, R.id.cart_product_quantity));
        row(cart, R.id.cart_products_rcv, 1).findViewById(R.id.out_of_cart).performClick();
        assertEquals(1, Globall.cart_products.size());
        // Only Royal Jelly at quantity 1 remains, so the totals equal its unit values.
        assertEquals("1 1 0.133 14.82", totals(cart));

        cart.findViewById(R.id.cart_page_fab).performClick();
        Intent chooser = started();
        // Sharing wraps an ACTION_SEND intent in a chooser; its text lists each item, then the
        // totals.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("#1 Forever Royal Jelly\n CC: 0.133\n Price: 14.82(MRP)\n Quant: 1\n"));
        assertTrue(text.contains("Total Items: 1\nTotal CC: 0.133\nTotal Quantity: 1\n"));
    }

    @Test
    public void priceModeReopensTheCartInThatMode() {
        ActivityCart cart = cartOfTwo();
        ((BottomNavigationView) cart.findViewById(R.id.BottomNavigationViewCart)).setSelectedItemId(R.id.cart_item_price_fbo);
        // Picking another mode finishes this cart and asks for a new one in that mode.
        assertTrue(cart.isFinishing());
        ActivityCart fbo = (ActivityCart) next();
        assertEquals("INR 28.51 (FBO)", text(row(fbo, R.id.cart_products_rcv, 0), R.id.cart_product_price));
        // FBO prices give 28.51+14.71=43.22, while CC stays 0.133+0.068=0.201.
        assertEquals("2 2 0.201 43.22", totals(fbo));
        BottomNavigationView modes = fbo.findViewById(R.id.BottomNavigationViewCart);
        // Menu item 2 is the FBO mode.
        assertTrue(modes.getMenu().getItem(2).isChecked());
        modes.setSelectedItemId(R.id.cart_item_price_fbo);
        // Reselecting the mode that is already checked does not restart the screen.
        assertFalse(fbo.isFinishing());
    }

    @Test
    public void backReturnsToTheCatalogue() {
        ActivityCart cart = cartOfTwo();
        cart.onBackPressed();
        assertTrue(cart.isFinishing());
        assertEquals(FLPCatalog.class.getName(), started().getComponent().getClassName());
    }
}
