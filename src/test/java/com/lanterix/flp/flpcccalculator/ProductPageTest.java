/*
 * Tests the product page opened from a catalogue row. It checks every field, the page's own
 * quantity and cart totals, and its link to the cart. A product inserted into the local database
 * shows that HTML descriptions are rendered as text. The full-image screen shows the product and
 * closes itself when opened without extras. The page's cart changes go to Globall's shared cart,
 * so the catalogue that opened it sees them too.
 */
package com.lanterix.flp.flpcccalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.lanterix.flp.flpcccalculator.utilities.DBManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProductPageTest extends AppTest {

    /**
     * Clicks the given view in a catalogue row and returns the page that the click asked for.
     */
    private static ViewProductActivity open(FLPCatalog catalog, int position, int view) {
        row(catalog, R.id.all_products_rcv, position).findViewById(view).performClick();
        return (ViewProductActivity) next();
    }

    @Test
    public void nameOpensThePageWithEveryFieldAndItsOwnTotals() {
        FLPCatalog catalog = launch();
        ViewProductActivity page = open(catalog, 1, R.id.product_name);
        assertEquals("Forever Bee Honey", page.getSupportActionBar().getTitle());
        assertEquals("5", text(page, R.id.single_product_id));
        assertEquals("2", text(page, R.id.single_product_cat_id));
        assertEquals("BEE PRODUCTS", text(page, R.id.single_product_cat_name));
        assertEquals("207", text(page, R.id.single_product_code));
        assertEquals("0.068", text(page, R.id.single_product_points));
        assertEquals("INR 7.65", text(page, R.id.single_product_price_mrp));
        assertEquals("INR 13.97", text(page, R.id.single_product_price_ncp));
        assertEquals("INR 14.71", text(page, R.id.single_product_price_fbo));
        // Empty benefits and precautions fall back to the not-available messages.
        assertEquals("Sorry, product benefits data is not available.", text(page, R.id.single_product_benefits));
        assertEquals("Sorry, product precautions data is not available.",
                text(page, R.id.single_product_precautions));

        page.findViewById(R.id.single_up_quantity).performClick();
        page.findViewById(R.id.single_add_to_cart).performClick();
        // Quantity 2 of Bee Honey gives 1 product, 2 items, 2×0.068=0.136 CC and 2×7.65=15.30.
        assertEquals("1 2 0.136 15.30", text(page, R.id.single_p_total_products_count) + " "
                + text(page, R.id.single_p_quant_products_count) + " " + text(page, R.id.single_p_products_points_total)
                + " " + text(page, R.id.single_p_products_price_count));
        // The catalogue footer reads the same shared cart, so it also shows 2.
        assertEquals("2", text(catalog, R.id.quant_products_count));

        page.findViewById(R.id.single_product_page_fab).performClick();
        assertEquals(ActivityCart.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void imageOpensThePageWithHtmlTexts() {
        // Inserted before launch; the test then expects this product in row 0.
        new DBManager(RuntimeEnvironment.getApplication()).open().insert(7, 1, "Aloe Gel", "Pure gel\r\n<b>daily</b>",
                "", 715, 0.09, 10.34, 18.89, 19.89, "DRINKS", "Good <strong>digestion</strong>", "None");
        ViewProductActivity page = open(launch(), 0, R.id.product_image);
        assertEquals("Aloe Gel", page.getSupportActionBar().getTitle());
        // Tags are stripped, the CRLF becomes a newline and the space comes out as a non-breaking
        // space.
        assertEquals("Pure\u00a0gel\ndaily", text(page, R.id.single_product_desc));
        assertEquals("Good\u00a0digestion", text(page, R.id.single_product_benefits));
        assertEquals("None", text(page, R.id.single_product_precautions));
    }

    @Test
    public void fullImageShowsNameAndPictureAndClosesWithoutExtras() {
        ViewProductActivity page = open(launch(), 0, R.id.product_name);
        page.findViewById(R.id.single_product_image).performClick();
        ProductImageActivity image = (ProductImageActivity) next();
        assertEquals("Forever Royal Jelly", image.getSupportActionBar().getTitle());
        assertNotNull(((ImageView) image.findViewById(R.id.product_image_full)).getDrawable());

        ProductImageActivity bare = (ProductImageActivity) start(
                new Intent(RuntimeEnvironment.getApplication(), ProductImageActivity.class));
        // With no extras to show, the image screen finishes itself at once.
        assertTrue(bare.isFinishing());
    }
}
