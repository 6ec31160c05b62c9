/*
 * Shows the shopping cart held in Globall.cart_products through a CartAdapter, with a top bar of
 * totals read from Globall and a bottom navigation bar for choosing the MRP, NCP or FBO price
 * mode. Changing the mode writes the new mode and its menu index into Globall, then restarts the
 * activity so every view is rebuilt under it. The floating button shares the cart as plain text
 * through a send chooser. The totals TextViews are static so that the static RefreshTopBarCart can
 * update them from other code once an onCreate has assigned them, and the scroll position is kept
 * in Globall so a restart returns to the same row.
 */
package com.lanterix.flp.flpcccalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanterix.flp.flpcccalculator.adapters.CartAdapter;
import com.lanterix.flp.flpcccalculator.models.Products;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import java.text.DecimalFormat;

public class ActivityCart extends AppCompatActivity {

    // ads
    private AdView mAdViewtop;
    private AdView mAdViewmiddle;
    RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Static so RefreshTopBarCart can reach them without an instance; each onCreate reassigns them
     * to the views of the newest cart activity.
     */
    static TextView  cart_total_items;
    static TextView  cart_total_quantity;
    static TextView  cart_total_points;
    static TextView  cart_total_price;
    private LinearLayout EmptyListView;
    CartAdapter cartAdapter;
    private Context context;
    private FloatingActionButton cart_page_fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        context = this;

        // Cleared on entry here and again in onBackPressed before returning to FLPCatalog.
        Globall.is_forced_reload = false;

        recyclerView = this.findViewById(R.id.cart_products_rcv);
        EmptyListView = this.findViewById(R.id.empty_list_view_cart);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        cart_total_items = this.findViewById(R.id.cart_total_products_count);
        cart_total_quantity = this.findViewById(R.id.cart_quant_products_count);
        cart_total_points = this.findViewById(R.id.cart_products_points_total);
        cart_total_price = this.findViewById(R.id.cart_products_price_count);
        cart_page_fab = this.findViewById(R.id.cart_page_fab);
        BottomNavigationView navigation = this.findViewById(R.id.BottomNavigationViewCart);
        // Menu index 0, 1 or 2 matches MRP, NCP or FBO as set in the listener below, so the
        // restarted activity shows the mode that was chosen before the restart.
        navigation.getMenu().getItem(Globall.Price_Menu_Item_No).setChecked(true);

        // top ad
        mAdViewtop =  findViewById(R.id.cart_adView_top);
        AdRequest adRequesttop = new AdRequest.Builder().build();
        mAdViewtop.loadAd(adRequesttop);

        // products adapter
        cartAdapter = new CartAdapter(context, Globall.cart_products);
        recyclerView.setAdapter(cartAdapter);
        // Restores the first visible row saved by the scroll listener, so a restart after a mode
        // change, or a return to the cart, keeps the list where it was.
        mLayoutManager.scrollToPosition(Globall.now_scrolled_position_cart);

        // check and set list empty view.
        if (recyclerView.getAdapter() != null) {
            // Evaluated once per creation: with zero products the placeholder view replaces the
            // list, otherwise the list is shown.
            if (recyclerView.getAdapter().getItemCount() == 0) {
                EmptyListView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            else {
                EmptyListView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        // price mode change
        navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        // Picking the mode already in use does nothing. A new mode updates
                        // Globall, refreshes its top bar, records the menu index, then finishes
                        // and relaunches this activity with the same intent so the adapter and
                        // totals are rebuilt. Returning true lets the tapped item show as
                        // selected.
                        switch (item.getItemId()) {
                            case R.id.cart_item_price_mrp:
                                if (Globall.Price_Mode != "MRP") {
                                    Globall.Price_Mode = "MRP";
                                    Globall.UpdateTopBarContent();
                                    Globall.Price_Menu_Item_No = 0;
                                    Toast.makeText(ActivityCart.this.context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                                    finish();
                                    startActivity(getIntent());
                                }
                                break;
                            case R.id.cart_item_price_ncp:
                                if (Globall.Price_Mode != "NCP") {
                                    Globall.Price_Mode = "NCP";
                                    Globall.UpdateTopBarContent();
                                    Globall.Price_Menu_Item_No = 1;
                                    Toast.makeText(ActivityCart.this.context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                                    finish();
                                    startActivity(getIntent());
                                }
                                break;
                            case R.id.cart_item_price_fbo:
                                if (Globall.Price_Mode != "FBO") {
                                    Globall.Price_Mode = "FBO";
                                    Globall.UpdateTopBarContent();
                                    Globall.Price_Menu_Item_No = 2;
                                    Toast.makeText(ActivityCart.this.context, "Price mode changed successfully.", Toast.LENGTH_SHORT).show();
                                    finish();
                                    startActivity(getIntent());
                                }
                                break;
                        }
                        return true;
                    }
                });

        // cart top bar values
        DecimalFormat formatter = new DecimalFormat("#0.00");
        DecimalFormat formatter2 = new DecimalFormat("#0.000");
        cart_total_items.setText(String.valueOf(Globall.total_items_in_cart));
        cart_total_quantity.setText(String.valueOf(Globall.total_items_quantity));
        cart_total_points.setText(formatter2.format(Globall.total_points));
        cart_total_price.setText(formatter.format(Globall.total_price));

        cart_page_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cart only gets a toast; otherwise one text block per product is built
                // and sent.
                if (Globall.cart_products.size() > 0) {

                    double usePrice = 0;
                    DecimalFormat formatter = new DecimalFormat("#0.00");
                    int item_counter = 1;
                    String cart_data = "";

                    DecimalFormat formatter2 = new DecimalFormat("#0.000");

                    for (int i = 0; i < Globall.cart_products.size(); i++) {

                        Products prdt = Globall.cart_products.get(i);

                        // Reset for each product, so if Price_Mode matches none of the three modes
                        // the line reports 0. The per-item price is concatenated unformatted, so
                        // 12.5 appears as 12.5, not 12.50.
                        usePrice = 0;
                        if (Globall.Price_Mode == "MRP") {
                            usePrice = prdt.get_price_mrp();
                        } else if (Globall.Price_Mode == "NCP") {
                            usePrice = prdt.get_price_ncp();
                        } else if (Globall.Price_Mode == "FBO") {
                            usePrice = prdt.get_price_fbo();
                        }

                        cart_data = cart_data
                                + "----------------------------------\n"
                                + "#" + item_counter + " " + prdt.getName() + "\n"
                                + " CC: " + prdt.get_points() + "\n"
                                + " Price: " + usePrice + "(" + Globall.Price_Mode + ")\n"
                                + " Quant: " + prdt.get_quantity() + "\n";

                        // Numbers items from 1 in list order, for example #1, #2, #3 for three
                        // products.
                        item_counter++;
                    }

                    // The summary lists the item count, the formatted CC total and the quantity;
                    // no total price is included.
                    String share_cart_summary = "==================================\n"
                            + "Total Items: " + Globall.total_items_in_cart + "\n"
                            + "Total CC: " + formatter2.format(Globall.total_points) + "\n"
                            + "Total Quantity: " + Globall.total_items_quantity + "\n"
                            + "==================================";

                    // Any exception from building or launching the share intent is logged under
                    // the tag Sharing Error, so a failed share leaves the cart screen open without
                    // a message.
                    try {

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "FLP Catalog Shared Cart");
                        String sAux = "\nThe FLP Catalog my cart details\n\n";
                        sAux = sAux + cart_data + share_cart_summary + "\n\n";

                        sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                        // createChooser makes the system show an app picker titled Choose One each
                        // time, instead of going straight to a default app.
                        startActivity(Intent.createChooser(sendIntent, "Choose One"));

                    } catch (Exception e) {
                        Log.e("Sharing Error", e.toString());
                    }

                } else {
                    Toast.makeText(ActivityCart.this.context, "Sorry! your cart has nothing to share.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // capture scroll position
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Saved on every scroll callback, so the latest first visible row is ready for the
                // next onCreate to restore.
                Globall.now_scrolled_position_cart = mLayoutManager.findFirstVisibleItemPosition();
            }
        });

    }

    // back button press
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and FLPCatalog is then started with a new
        // intent, so back leads to the catalog screen.
        super.onBackPressed();
        Globall.is_forced_reload = false;
        Intent i = new Intent(this.context, FLPCatalog.class);
        this.context.startActivity(i);
    }

    // refresh topbar values
    public static void RefreshTopBarCart() {
        DecimalFormat formatter = new DecimalFormat("#0.00");
        DecimalFormat formatter2 = new DecimalFormat("#0.000");
        cart_total_items.setText(String.valueOf(Globall.total_items_in_cart));
        cart_total_quantity.setText(String.valueOf(Globall.total_items_quantity));
        cart_total_points.setText(formatter2.format(Globall.total_points));
        cart_total_price.setText(formatter.format(Globall.total_price));
    }

}
