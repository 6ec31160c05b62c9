/*
 * Tests cart and listing rules that live on Globall's shared static state. The availability checks
 * in ProductsAdapter and ViewProductActivity must behave alike: with an empty cart they return
 * false and add nothing, and for an id already in the cart they add to that entry, capped at 100.
 * UpdateTopBarContent totals follow Globall.Price_Mode, and the adapter's name filter matches any
 * case-insensitive part of a name.
 */
package com.lanterix.flp.flpcccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanterix.flp.flpcccalculator.adapters.ProductsAdapter;
import com.lanterix.flp.flpcccalculator.models.Products;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BiPredicate;

public class RulesTest extends AppTest {

    private static Products item(int id, int quantity) {
        // Products with quantity; its prices are MRP 10.34, NCP 18.89 and FBO 19.89, with 0.09
        // points each.
        return new Products(id, 1, "P" + id, " ", "", id, 0.09, 10.34, 18.89, 19.89, "DRINKS", quantity);
    }

    @Test
    public void cartChecksMergeByIdAndCapAt100() {
        BiPredicate<Products, Integer> catalogue = ProductsAdapter::checkAvailability;
        BiPredicate<Products, Integer> page = ViewProductActivity::checkAvailability_nw;
        // Both checks run the same cases from an emptied cart, since the cart is shared.
        for (BiPredicate<Products, Integer> check : java.util.List.of(catalogue, page)) {
            Globall.cart_products.clear();
            assertFalse(check.test(item(1, 5), 5));
            assertTrue(Globall.cart_products.isEmpty());

            Globall.cart_products.add(item(1, 60));
            Globall.cart_products.add(item(2, 120));
            assertTrue(check.test(item(1, 30), 30));
            assertEquals(90, Globall.cart_products.get(0).get_quantity());
            assertTrue(check.test(item(1, 10), 10));
            assertEquals(100, Globall.cart_products.get(0).get_quantity());
            // Id 2 already holds 120; adding 1 brings it to the cap of 100, not 121.
            assertTrue(check.test(item(2, 1), 1));
            assertEquals(100, Globall.cart_products.get(1).get_quantity());
        }
    }

    @Test
    public void totalsFollowThePriceMode() {
        Globall.cart_products.add(item(1, 3));
        Products other = new Products(2, 1, "Q", " ", "", 2, 0.071, 7.91, 14.48, 15.24, "DRINKS", 2);
        Globall.cart_products.add(other);
        String[] modes = {"MRP", "NCP", "FBO"};
        // 3×10.34 + 2×7.91 = 46.84, 3×18.89 + 2×14.48 = 85.63 and 3×19.89 + 2×15.24 = 90.15;
        // points are 3×0.09 + 2×0.071 = 0.412 in every mode.
        double[] prices = {46.84, 85.63, 90.15};
        for (int i = 0; i < modes.length; i++) {
            Globall.Price_Mode = modes[i];
            Globall.UpdateTopBarContent();
            assertEquals(modes[i], prices[i], Globall.total_price, 0.001);
            assertEquals(2, Globall.total_items_in_cart);
            assertEquals(5, Globall.total_items_quantity);
            assertEquals(0.412, Globall.total_points, 0.0001);
        }
        Globall.cart_products.clear();
        Globall.UpdateTopBarContent();
        assertEquals(0, Globall.total_items_quantity);
        assertEquals(0.0, Globall.total_price, 0);
    }

    @Test
    public void nameFilterMatchesAnyPartOfTheNameInAnyCase() {
        // The adapter gets the seeded list copied, and later changes to that copy show through the
        // adapter.
        Globall.MakeProductsStaticList();
        ArrayList<Products> list = new ArrayList<>(Globall.Products_Static_List);
        ProductsAdapter adapter = new ProductsAdapter(RuntimeEnvironment.getApplication(), list);
        adapter.getFilter().filter("b12 PLUS");
        // Filtering runs off the calling thread, so each result is polled for rather than read at
        // once.
        await(() -> adapter.getItemCount() == 1);
        adapter.getFilter().filter("no such product");
        await(() -> adapter.getItemCount() == 0);
        list.add(item(999, 1));
        // An empty filter shows the whole backing list as it is now, including the product added
        // after the adapter was made.
        adapter.getFilter().filter("");
        await(() -> adapter.getItemCount() == list.size());
    }
}
