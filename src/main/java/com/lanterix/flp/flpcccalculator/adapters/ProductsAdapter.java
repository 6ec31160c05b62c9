/*
 * Lists catalog products in a RecyclerView, with a per-row quantity picker, an add-to-cart button
 * and a link to a product detail screen. Rows come from filteredList, which the constructor fills
 * and ItemFilter rebuilds by name match against the constructor's list. Adding goes through
 * checkAvailability: it merges the picked quantity into a Globall.cart_products entry with the
 * same id, capped at 100, or reports that none exists so a copy is added;
 * Globall.UpdateTopBarContent and FLPCatalog.RefreshTopBar then run. Tapping the image or name
 * shows a loaded interstitial and opens ViewProductActivity when it closes, or opens it at once.
 */
package com.lanterix.flp.flpcccalculator.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lanterix.flp.flpcccalculator.FLPCatalog;
import com.lanterix.flp.flpcccalculator.R;
import com.lanterix.flp.flpcccalculator.ViewProductActivity;
import com.lanterix.flp.flpcccalculator.models.Products;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

    private Context mCtx;
    private List<Products> productList;

    List<Products> filteredList;
    List<Products> originalList;

    private List<Products> productItems;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Written only by checkAvailability and read right after it by the add-to-cart handler. Being
     * static, they are shared by every adapter instance.
     */
    private static boolean AlreadyAdded = false;
    private static boolean ReachedMaxLimit = false;

    private InterstitialAd SingleProductFullAd;

    /**
     * Same setup as the cart adapter: productItems keeps the passed list, filteredList gets a copy
     * of its contents.
     */
    public ProductsAdapter(Context mCtx, List<Products> productList) {
        Log.e("Data Size Adapter", String.valueOf(productList.size()));
        this.mCtx = mCtx;
        this.productList = productList;
        productItems = productList;

        originalList = new ArrayList<Products>();
        filteredList = new ArrayList<Products>();
        filteredList.addAll(productList);
        originalList.addAll(productList);


    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.product_item, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        final Products product = filteredList.get(position);
        // Each bind creates a new interstitial and requests an ad. The field holds the
        // interstitial from the most recent bind; this row's handlers keep its own in a local.
        LoadFullPageAd();
        final InterstitialAd SingleProductFullAd = this.SingleProductFullAd;

        String pic_name = product.get_product_pic();
        String no_img = "no_product";

        if (pic_name.isEmpty()) {
            pic_name = no_img;
        }

        // getIdentifier returns 0 for an unknown name, which falls back to the no_product
        // drawable; that drawable must exist for getDrawable to succeed.
        final String pic_url = "@drawable/" + pic_name;

        int apic = mCtx.getResources().getIdentifier(pic_url, null, mCtx.getPackageName());
        if (apic == 0) {
            apic = mCtx.getResources().getIdentifier("@drawable/" + no_img, null, mCtx.getPackageName());
        }
        Drawable drawable = mCtx.getResources().getDrawable(apic);


        holder.product_image.setImageDrawable(drawable);

        final DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        final DecimalFormat pointsformat = new DecimalFormat("#0.000");

        String namestr = product.getName() + " (PC : " + product.get_code() + ")";
        holder.product_name.setText(namestr);
        holder.product_points.setText("CC " + pointsformat.format(product.get_points()));
        // If Price_Mode matches none of the three branches, the row keeps whatever price text it
        // had before.
        if (Globall.Price_Mode == "MRP") {
            holder.product_price.setText("INR " + decimalFormat.format(product.get_price_mrp()) + " (MRP)");
        } else if (Globall.Price_Mode == "NCP") {
            holder.product_price.setText("INR " + decimalFormat.format(product.get_price_ncp()) + " (NCP)");
        } else if (Globall.Price_Mode == "FBO") {
            holder.product_price.setText("INR " + decimalFormat.format(product.get_price_fbo()) + " (FBO)");
        }

        holder.add_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the count currently in this row's picker, which is not reset after adding.
                int quantity = Integer.parseInt(holder.product_quantity.getText().toString());

                // Builds a separate object carrying the picked quantity, so cart quantity changes
                // don't alter the catalog's Products.
                Products item = new Products(product.getId(), product.get_category_id(), product.getName(), product.get_desc(),
                        product.get_product_pic(), product.get_code(), product.get_points(),
                        product.get_price_mrp(), product.get_price_ncp(), product.get_price_fbo(),
                        product.get_cat_name(), quantity);

                // checkAvailability returns false only when no cart entry has this id, and then
                // the copy is added. Otherwise it has already merged the quantity, and the toast
                // appears only if the merge hit 100.
                if (!checkAvailability(item, quantity)) {
                    Globall.cart_products.add(item);
                } else {
                    if (ReachedMaxLimit) {
                        Toast.makeText(mCtx, "Sorry! You have reached the max quantity limit for " + item.getName(), Toast.LENGTH_SHORT).show();
                    }
                }

                Globall.UpdateTopBarContent();
                FLPCatalog.RefreshTopBar();
            }

        });

        holder.up_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catalog picker changes only the row text, within 1 to 100. The product is
                // untouched until add_to_cart copies the value.
                int quantity = Integer.parseInt(holder.product_quantity.getText().toString()) + 1;

                if (quantity >= 101) {
                    Toast.makeText(mCtx, "Sorry! You have reached the max quantity limit.", Toast.LENGTH_SHORT).show();
                } else {
                    holder.product_quantity.setText(String.valueOf(quantity));
                }
            }
        });

        holder.down_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = Integer.parseInt(holder.product_quantity.getText().toString());
                quantity--;
                if (quantity >= 1) {
                    holder.product_quantity.setText(String.valueOf(quantity));
                }
            }
        });

        holder.product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the interstitial has loaded, the detail screen opens from its onAdClosed
                // listener, after the ad, instead of here.
                if (SingleProductFullAd.isLoaded()) {
                    SingleProductFullAd.show();
                }else {
                    // The product reaches the detail screen through the shared
                    // Globall.Single_selected_Product list, cleared first so it holds only this
                    // product.
                    Globall.Single_selected_Product.clear();
                    Globall.Single_selected_Product.add(product);
                    Intent intent = new Intent(mCtx, ViewProductActivity.class);
                    mCtx.startActivity(intent);
                }
            }
        });

        holder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the image click, so tapping the name and tapping the picture behave
                // alike.
                if (SingleProductFullAd.isLoaded()) {
                    SingleProductFullAd.show();
                }else {
                    Globall.Single_selected_Product.clear();
                    Globall.Single_selected_Product.add(product);
                    Intent intent = new Intent(mCtx, ViewProductActivity.class);
                    mCtx.startActivity(intent);
                }

            }
        });

        // Middle and bottom banners each get their own request on every bind, even when they stay
        // hidden.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        holder.middle_mAdView.loadAd(adRequest);

        adRequest = new AdRequest.Builder()
                .build();

        holder.bottom_mAdView.loadAd(adRequest);

        // Counts productList, the full list, not the filtered rows. The checks below compare
        // product ids, not positions.
        int TotalProducts = productList.size();
        Log.i("Total Products", String.valueOf(TotalProducts));

        // More than five products puts the middle at half the count, rounded down: 10 gives 5 and
        // 11 gives (11-1)/2 = 5. Five or fewer leaves it at 0.
        int MiddleProduct = 0;
        if(TotalProducts > 5){
            if(TotalProducts%2==0) {
                MiddleProduct = TotalProducts/2;
            }else{
                MiddleProduct = (TotalProducts-1)/2;
            }
        }
        Log.i("Middle Product", String.valueOf(MiddleProduct));
        // With 11 products, the rows for id 3 and id 5 show the middle ad; with 4 products, only
        // id 3 does.
        if (product.getId() == 3 || product.getId() == MiddleProduct) {
            holder.middle_mAdView.setVisibility(View.VISIBLE);
        } else {
            holder.middle_mAdView.setVisibility(View.GONE);
        }

        // The bottom ad shows on the product whose id equals the total count, e.g. id 11 of 11.
        if (product.getId() == TotalProducts) {
            holder.bottom_mAdView.setVisibility(View.VISIBLE);
        } else {
            holder.bottom_mAdView.setVisibility(View.GONE);
        }

        // The listener is attached to this bind's interstitial. If loading fails it only logs, so
        // isLoaded stays false and taps open the detail screen directly.
        SingleProductFullAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("Failed","Google ad loading before single product activity");
            }

            @Override
            public void onAdClosed() {
                Globall.Single_selected_Product.clear();
                Globall.Single_selected_Product.add(product);
                Intent intent = new Intent(mCtx, ViewProductActivity.class);
                mCtx.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // An empty constraint keeps every product, since contains("") is true.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // The cast requires the constructor's list to be an ArrayList.
            final ArrayList<Products> list = (ArrayList<Products>) productItems;

            int count = list.size();
            Log.v("int", "count original is-" + count);

            final ArrayList<Products> nlist = new ArrayList<Products>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getName();
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Refills the existing filteredList in place, so fields and handlers that hold it stay
            // valid.
            filteredList.clear();
            filteredList.addAll((ArrayList<Products>) results.values);
            notifyDataSetChanged();

            Log.v("int", "count is-" + filteredList.size());
        }
    }

    /**
     * Scans the whole cart without stopping at the first match, so every entry with the same id
     * gets the added quantity. Existing 40 plus 10 becomes 50; existing 95 plus 10 is capped to
     * 100 with ReachedMaxLimit set.
     */
    public static boolean checkAvailability(Products new_product, int quantity) {
        AlreadyAdded = false;
        ReachedMaxLimit = false;
        for (int j = 0; j < Globall.cart_products.size(); j++) {
            Products product = Globall.cart_products.get(j);
            if (new_product.getId() == product.getId()) {
                AlreadyAdded = true;
                int existingquantity = product.get_quantity();
                int totalquantity = existingquantity + quantity;
                // An entry already at or above 100 is set back to exactly 100 and flagged,
                // whatever the added amount.
                if (existingquantity >= 100) {
                    product.setQuantity(100);
                    ReachedMaxLimit = true;
                } else if (totalquantity >= 100) {
                    product.setQuantity(100);
                    ReachedMaxLimit = true;
                }else {
                    product.setQuantity(totalquantity);
                }

            }
        }
        return AlreadyAdded;
    }

    /**
     * Finds each row view once, when the row is created; binds then only fill values and set
     * listeners.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView product_name;
        TextView product_price;
        TextView product_quantity;
        TextView product_points;
        ImageButton up_quantity;
        ImageButton down_quantity;
        ImageButton add_to_cart;

        ImageView product_image;

        private AdView middle_mAdView;
        private AdView bottom_mAdView;

        public ProductViewHolder(View itemView) {
            super(itemView);


            product_name = itemView.findViewById(R.id.product_name);
            product_points = itemView.findViewById(R.id.product_points);
            product_price = itemView.findViewById(R.id.product_price);
            product_image = itemView.findViewById(R.id.product_image);
            add_to_cart = itemView.findViewById(R.id.add_to_cart);
            up_quantity = itemView.findViewById(R.id.up_quantity);
            down_quantity = itemView.findViewById(R.id.down_quantity);
            product_quantity = itemView.findViewById(R.id.product_quantity);
            middle_mAdView = itemView.findViewById(R.id.flp_activity_adView_middle);
            bottom_mAdView = itemView.findViewById(R.id.flp_activity_adView_bottom);
        }
    }

    /**
     * Replaces the field with a new interstitial and starts loading it. Earlier instances stay
     * reachable only through the row handlers that captured them.
     */
    public void LoadFullPageAd() {
        SingleProductFullAd = new InterstitialAd(mCtx);
        SingleProductFullAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adFullRequest = new AdRequest.Builder().build();
        SingleProductFullAd.loadAd(adFullRequest);
    }
}
