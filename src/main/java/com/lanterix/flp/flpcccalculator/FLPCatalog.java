/*
 * Shows the product catalog in a RecyclerView, fed either from the local database or from the
 * product list held in Globall, with a search box that filters it and a top bar of cart totals.
 * onCreate picks the data source from static flags in Globall (is_forced_reload, Loaded_Offline,
 * user_unique_uuid) and restores the scroll position that its scroll listener keeps saving there.
 * Choosing a price mode in the bottom bar stores the mode in Globall and restarts the activity, so
 * onCreate runs again with the new values. The static RefreshTopBar rewrites the totals through
 * static views that onCreate binds, so an onCreate must have run first.
 */
package com.lanterix.flp.flpcccalculator;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanterix.flp.flpcccalculator.adapters.ProductsAdapter;
import com.lanterix.flp.flpcccalculator.utilities.ApiCall;
import com.lanterix.flp.flpcccalculator.utilities.DBManager;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as the listener for the navigation drawer, whose item clicks arrive in
 * onNavigationItemSelected.
 */
public class FLPCatalog extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    RecyclerView recyclerView;
    ProductsAdapter productsAdapter;
    private DBManager dbManager;
    private EditText etSearch;
    private Context context;
    private LinearLayoutManager mLayoutManager;
    ImageButton clear_btn;
    private AdView mAdView;

    /**
     * Static so that the static RefreshTopBar can reach them without an instance; each onCreate
     * rebinds them to the views of the newest instance, and they stay null until the first
     * onCreate runs.
     */
    static TextView total_items, total_quantity, total_points, total_price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flpcatalog);

        // Initialization
        context = this;
        // The database stays open only while the adapter is being built; it is closed again right
        // after getAllData has been read below.
        dbManager = new DBManager(context);
        dbManager.open();

        // Varibles Declaring
        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.all_products_rcv);
        etSearch = findViewById(R.id.et_search);
        clear_btn = findViewById(R.id.bt_clear);

        total_items = findViewById(R.id.total_products_count);
        total_quantity = findViewById(R.id.quant_products_count);
        total_points = findViewById(R.id.products_points_total);
        total_price = findViewById(R.id.products_price_count);


        // Tells the RecyclerView that item changes never alter its own size, which lets it skip
        // some layout passes.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // Setting of ToolBar
        setSupportActionBar(toolbar);

        // Bottom Navigation View
        final BottomNavigationView bottomNavigationView = findViewById(R.id.BottomNavigationViewMain);
        // Price_Menu_Item_No is set by the price-mode switch below before the restart, so the new
        // instance highlights the item for the current mode (0 for MRP, 1 for NCP, 2 for FBO).
        bottomNavigationView.getMenu().getItem(Globall.Price_Menu_Item_No).setChecked(true);

        // Initialize Admob Ad
        mAdView = findViewById(R.id.flp_activity_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Fab Button Code Here
        FloatingActionButton fab = findViewById(R.id.fab);
        // The floating button opens the cart screen.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cart_activity = new Intent(context, ActivityCart.class);
                context.startActivity(cart_activity);
            }
        });

        // Drawer Layout Setting
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // A price-mode restart sets is_forced_reload, so this whole block is skipped and
        // Loaded_Offline keeps whatever value the earlier instance left, which keeps the same data
        // source across the restart.
        if (!Globall.is_forced_reload) {
            // A live load is considered only when the device is online and the screen has not
            // already switched to the database; otherwise the else branch switches to the database
            // for this onCreate.
            if (Globall.isConnectedToInternet(context) && !Globall.Loaded_Offline){
                if (Globall.user_unique_uuid == null) {
                    // No uuid yet: switch to the local data and show a short loading dialog.
                    final ProgressDialog progressDialog = new ProgressDialog(context);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Loading Products...");
                    progressDialog.show();
                    // Set before the data-source check below, so this same onCreate builds the
                    // adapter from the database.
                    Globall.Loaded_Offline = true;
                    // The dialog closes after a fixed 3000 ms, whether or not anything has
                    // finished loading; by then the database list has already been set on the
                    // view.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        };
                    };
                    timer.schedule(task, 3000);
                } else {
                    // With a uuid, the ApiCall request is handed the RecyclerView, and
                    // Loaded_Offline stays false, so the adapter below is built from
                    // Globall.products as it stands when this line returns.
                    ApiCall.GetAllProducts(context, recyclerView);
                }
            } else {
                // Offline, or already in offline mode: the database branch below is used.
                Globall.Loaded_Offline = true;
            }
        }

        // Both branches restore Globall.now_scrolled_position, so a restarted instance reopens at
        // the item that was first visible before the restart.
        if (Globall.Loaded_Offline) {
            Log.i("Data Source", "Database");
            // The adapter gets the full list read from the database.
            productsAdapter = new ProductsAdapter(context, dbManager.getAllData());
            recyclerView.setAdapter(productsAdapter);
            mLayoutManager.scrollToPosition(Globall.now_scrolled_position);
        } else {
            Log.i("Data Source", "Live");
            productsAdapter = new ProductsAdapter(context, Globall.products);
            recyclerView.setAdapter(productsAdapter);
            mLayoutManager.scrollToPosition(Globall.now_scrolled_position);
        }
        // Closed after the adapter has received the list from getAllData; nothing later in this
        // class reads from the database again.
        dbManager.close();

        // After each edit, the whole text is lowercased with the default locale and passed to the
        // adapter's filter, and the same adapter is set on the view again. For example, typing
        // "Aloe" filters with "aloe".
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String searchText = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                productsAdapter.getFilter().filter(searchText);
                recyclerView.setAdapter(productsAdapter);
            };

            public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Clear the Search Edit Text

        clear_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the box fires afterTextChanged, so the filter runs again with an empty
                // query.
                etSearch.setText("");
            }
        });

        // Keyboard Input Stop on Start
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Bottom Navigation Class
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Each case takes the same steps for its mode: store the mode string, flag a
                // forced reload, call UpdateTopBarContent, store the menu index read at startup,
                // then restart. For example, from MRP, tapping NCP sets Price_Mode to "NCP" and
                // Price_Menu_Item_No to 1, and the new instance checks item 1.
                switch (item.getItemId()) {

                    case R.id.item_price_mrp: {
                        if (Globall.Price_Mode != "MRP") {
                            Globall.Price_Mode = "MRP";
                            Globall.is_forced_reload = true;
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 0;
                            // Finishing and then starting the same intent replaces this instance
                            // with a fresh one whose onCreate reads the updated Globall values.
                            finish();
                            startActivity(getIntent());
                        }
                        break;
                    }

                    case R.id.item_price_ncp: {
                        if (Globall.Price_Mode != "NCP") {
                            Globall.Price_Mode = "NCP";
                            Globall.is_forced_reload = true;
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 1;
                            finish();
                            startActivity(getIntent());
                        }
                        break;
                    }

                    case R.id.item_price_fbo: {
                        if (Globall.Price_Mode != "FBO") {
                            Globall.Price_Mode = "FBO";
                            Globall.is_forced_reload = true;
                            Globall.UpdateTopBarContent();
                            Globall.Price_Menu_Item_No = 2;
                            finish();
                            startActivity(getIntent());
                        }
                        break;
                    }
                }
                // Returning true marks the tapped item as the selected one.
                return true;
            }
        });

        // Updating the Top Bar Content
        DecimalFormat REAL_FORMATTER = new DecimalFormat("#0.00");
        // "#0.00" prints at least one integer digit and exactly two decimals, so a price of 5
        // shows as "5.00" and 0.5 as "0.50". Points use three decimals, so 12.5 shows as "12.500".
        DecimalFormat REAL_FORMATTER_THREE = new DecimalFormat("#0.000");
        total_items.setText(String.valueOf(Globall.total_items_in_cart));
        total_quantity.setText(String.valueOf(Globall.total_items_quantity));
        total_points.setText(REAL_FORMATTER_THREE.format(Globall.total_points));
        total_price.setText(REAL_FORMATTER.format(Globall.total_price));
        // Saves the first visible position on every scroll, so the next onCreate, such as the one
        // after a price-mode restart, can return to it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Globall.now_scrolled_position = mLayoutManager.findFirstVisibleItemPosition();
            }
        });

    }

    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            new MaterialDialog.Builder(this)
                    .title("Exit App")
                    .content("Do you want to exit the application? ")
                    .positiveText("OK")
                    .negativeText("CANCEL")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // On API 16 and below, the activity finishes and sends its task to the
                            // back. On newer versions, finishAffinity also finishes the activities
                            // below it in the task that share its affinity.
                            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                finish();
                                moveTaskToBack(true);
                            } else {
                                ActivityCompat.finishAffinity(FLPCatalog.this);
                            }
                        }
                    })
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu whose action_settings item is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.flpcatalog, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item acts as a refresh. With a stored uuid it asks ApiCall for the
            // products, passing the list view; without one it registers a new user through
            // ApiCall; offline it only shows a toast. In every case the click is consumed.
            if (Globall.isConnectedToInternet(context)) {
                if (Globall.user_unique_uuid != null) {
                    ApiCall.GetAllProducts(context, recyclerView);
                } else {
                    ApiCall.InsertNewUser(context);
                }
            } else {
                Toast.makeText(context, "Sorry! No internet connection available.", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes drawer items to other screens, to sharing, or to store and web pages. Whatever item
     * is chosen, the drawer closes afterward and the click counts as handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.my_cart) {
            Intent cart_activity = new Intent(context, ActivityCart.class);
            context.startActivity(cart_activity);
        } else if (id == R.id.share_url) {
            try{
                // Builds a plain-text share whose store link is made from this app's package name,
                // shown through a chooser; any failure is only logged.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                String shareSub = "FLP Catalog";
                i.putExtra(Intent.EXTRA_SUBJECT,shareSub);
                String shareBody = "\nThe best app for Indian Forever Living Products users.\n\n";
                shareBody = shareBody + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                i.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(i, "choose one"));

            }catch(Exception e){
                Log.e("Sharing Error", e.toString());
            }

        } else if (id == R.id.privacy_policy) {
            Intent privacy_policy_activity = new Intent(context, ActivityPrivacyPolicy.class);
            context.startActivity(privacy_policy_activity);
        } else if (id == R.id.about_us) {
            Intent about_us_activity = new Intent(context, ActivityAboutUs.class);
            context.startActivity(about_us_activity);
        } else if (id == R.id.refresh_products_list) {
            if (Globall.isConnectedToInternet(context)) {
                if (Globall.user_unique_uuid != null) {
                    ApiCall.GetAllProducts(context, recyclerView);
                } else {
                    ApiCall.InsertNewUser(context);
                }
            } else {
                Toast.makeText(context, "Sorry! No internet connection available.", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.make_account) {
            Intent profile_activity = new Intent(context, ActivityMakeProfile.class);
            context.startActivity(profile_activity);
        } else if (id == R.id.check_for_update) {
            // Tries the market: scheme first, which an installed store app handles. If no app can
            // handle it, the ActivityNotFoundException falls back to the store's web page.
            String app_package = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_package)));
            }
        } else if (id == R.id.our_other_apps) {
            Intent our_apps_activity = new Intent(context, ActivityOurApps.class);
            context.startActivity(our_apps_activity);
        } else if (id == R.id.how_to_use) {
            Intent how_to_use_activity = new Intent(context, HowToUseActivity.class);
            context.startActivity(how_to_use_activity);
        } else if (id == R.id.go_to_official) {
            // Opens the official website in whichever app handles the URL; any failure, such as
            // having no handler, is only logged.
            Intent intent;
            try {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://foreverliving.com"));
                startActivity(intent);

            } catch( Exception e) {
                Log.e("Error", e.toString());
            }
        } else if (id == R.id.go_to_flp_usa) {
            // getLaunchIntentForPackage returns null when that package is not installed or has no
            // launcher entry. In that case the store page for it opens instead, with the same
            // market-then-web fallback.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.lanterix.flp.flpusacatalog");
            if (launchIntent != null) {
                this.startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                /* Open in Play store */
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanterix.flp.flpusacatalog")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanterix.flp.flpusacatalog")));
                }
            }
        } else if (id == R.id.go_to_flp_india) {
            // Follows the same launch-or-store steps for the other catalog package.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.lanterix.flp.flpcatalog");
            if (launchIntent != null) {
                this.startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                /* Open in Play store */
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanterix.flp.flpcatalog")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lanterix.flp.flpcatalog")));
                }
            }
        }

        // Reached after every drawer item, so the drawer always closes.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Repeats the top-bar formatting from onCreate for callers outside this activity. It touches
     * the static views, so it needs an earlier onCreate and, because it does view work, the main
     * thread.
     */
    public static void RefreshTopBar() {
        DecimalFormat REAL_FORMATTER = new DecimalFormat("#0.00");
        DecimalFormat REAL_FORMATTER_THREE = new DecimalFormat("#0.000");
        // Updating the Top Bar Content
        total_items.setText(String.valueOf(Globall.total_items_in_cart));
        total_quantity.setText(String.valueOf(Globall.total_items_quantity));
        total_points.setText(REAL_FORMATTER_THREE.format(Globall.total_points));
        total_price.setText(REAL_FORMATTER.format(Globall.total_price));
    }

}
