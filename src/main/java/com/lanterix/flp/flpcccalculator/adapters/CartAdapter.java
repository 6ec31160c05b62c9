/*
 * Shows the cart's products in a RecyclerView, one row per entry of filteredList. Each row has a
 * picture, the name and code, points, a price picked by Globall.Price_Mode, quantity buttons and a
 * remove button. The constructor copies the given list into filteredList, and ItemFilter rebuilds
 * filteredList by case-insensitive name match. Quantity and remove clicks change the Products
 * objects and Globall.cart_products in place, then call Globall.UpdateTopBarContent followed by
 * ActivityCart.RefreshTopBarCart. A banner ad is requested on every bind but shown only on the row
 * at position 3.
 */
package com.lanterix.flp.flpcccalculator.adapters;

import android.content.Context;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanterix.flp.flpcccalculator.ActivityCart;
import com.lanterix.flp.flpcccalculator.R;
import com.lanterix.flp.flpcccalculator.models.Products;
import com.lanterix.flp.flpcccalculator.utilities.Globall;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ProductViewHolder> {

    private Context cCtx;
    private List<Products> productList;

    /**
     * Rows shown, in order: getItemCount and onBindViewHolder read it, and the filter and the
     * remove button rewrite it in place.
     */
    List<Products> filteredList;
    List<Products> originalList;

    /**
     * Same list object the constructor received. The filter always searches it, so each query
     * starts from the full list instead of narrowing the previous result.
     */
    private List<Products> productItems;
    private ItemFilter mFilter = new ItemFilter();


    /**
     * Keeps the passed list by reference in productList and productItems, but copies its contents
     * into filteredList. Later changes to the passed list only show up after the filter runs
     * again.
     */
    public CartAdapter(Context cCtx, List<Products> productList) {
        Log.e("Data Size Adapter", String.valueOf(productList.size()));
        this.cCtx = cCtx;
        this.productList = productList;
        productItems = productList;

        originalList = new ArrayList<Products>();
        filteredList = new ArrayList<Products>();
        filteredList.addAll(productList);
        originalList.addAll(productList);


    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(cCtx);
        View view = inflater.inflate(R.layout.cart_item, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        // The position indexes filteredList, so it matches the filtered order, not productList.
        final Products product = filteredList.get(position);

        String pic_name = product.get_product_pic();
        String no_img = "no_product";

        // An empty picture name falls back to no_product; get_product_pic must not return null
        // here.
        if (pic_name.isEmpty()) {
            pic_name = no_img;
        }

        final String pic_url = "@drawable/" + pic_name;

        // getIdentifier returns 0 when no drawable has that name, so unknown names also fall back
        // to no_product. That drawable must exist, or getDrawable throws.
        int apic = cCtx.getResources().getIdentifier(pic_url, null, cCtx.getPackageName());
        if (apic == 0) {
            apic = cCtx.getResources().getIdentifier("@drawable/" + no_img, null, cCtx.getPackageName());
        }
        Drawable drawable = cCtx.getResources().getDrawable(apic);


        holder.product_image.setImageDrawable(drawable);

        // Prices get at least one integer digit and two decimals, so 1234.5 shows as "1234.50";
        // points get three, so 2.5 shows as "CC 2.500".
        final DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        final DecimalFormat pointsformat = new DecimalFormat("#0.000");

        String namestr = product.getName() + " (PC : " + product.get_code() + ")";
        holder.product_name.setText(namestr);
        holder.product_points.setText("CC " + pointsformat.format(product.get_points()));
        holder.product_quantity.setText(String.valueOf(product.get_quantity()));

        // When Price_Mode matches none of the three branches, setText is never called and a
        // recycled row keeps its previous price text.
        if (Globall.Price_Mode == "MRP") {
            holder.product_price.setText("INR " + decimalFormat.format(product.get_price_mrp()) + " (MRP)");
        } else if (Globall.Price_Mode == "NCP") {
            holder.product_price.setText("INR " + decimalFormat.format(product.get_price_ncp()) + " (NCP)");
        } else if (Globall.Price_Mode == "FBO") {
            holder.product_price.setText("INR " + decimalFormat.format(product.get_price_fbo()) + " (FBO)");
        }

        holder.up_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from the TextView, so the view text is the working value.
                // From 100, adding one gives 101, which only shows the toast, so 100 is the
                // highest quantity.
                int quantity = Integer.parseInt(holder.product_quantity.getText().toString()) + 1;

                if (quantity >= 101) {
                    Toast.makeText(cCtx, "Sorry! You have reached the max quantity limit.", Toast.LENGTH_SHORT).show();
                } else {
                    holder.product_quantity.setText(String.valueOf(quantity));
                    product.setQuantity(quantity);
                    Globall.UpdateTopBarContent();
                    ActivityCart.RefreshTopBarCart();
                }
            }
        });

        holder.down_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 1 the value becomes 0 and nothing changes, so the quantity never drops
                // below 1. Taking an item out goes only through remove_item.
                int quantity = Integer.parseInt(holder.product_quantity.getText().toString());
                quantity--;
                if (quantity >= 1) {
                    holder.product_quantity.setText(String.valueOf(quantity));
                    product.setQuantity(quantity);
                    Globall.UpdateTopBarContent();
                    ActivityCart.RefreshTopBarCart();
                }
            }
        });

        holder.remove_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the same object from the global cart and from the shown rows, then
                // redraws every row because the positions after it shift.
                Globall.cart_products.remove(product);
                filteredList.remove(product);
                Globall.UpdateTopBarContent();
                ActivityCart.RefreshTopBarCart();
                notifyDataSetChanged();
            }
        });

        // A request is made on every bind, including rows where the ad stays hidden.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        holder.middle_mAdView.loadAd(adRequest);

        // Position 3 is the fourth shown row, so with fewer than four rows no middle ad appears.
        if (position == 3) {
            holder.middle_mAdView.setVisibility(View.VISIBLE);
        } else {
            holder.middle_mAdView.setVisibility(View.GONE);
        }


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

            // An empty constraint matches every name, because contains("") is true.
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
            // Refills the existing filteredList instead of assigning a new list, so the remove
            // handlers, which call filteredList.remove, keep acting on the list being shown.
            filteredList.clear();
            filteredList.addAll((ArrayList<Products>) results.values);
            notifyDataSetChanged();

            Log.v("int", "count is-" + filteredList.size());
            notifyDataSetChanged();
        }
    }


    /**
     * Looks up each row view once, when the row is created, so each bind only sets values and
     * listeners.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView product_name;
        TextView product_price;
        TextView product_quantity;
        TextView product_points;
        ImageButton up_quantity;
        ImageButton down_quantity;
        ImageButton remove_item;

        ImageView product_image;

        private AdView middle_mAdView;


        public ProductViewHolder(View itemView) {
            super(itemView);


            product_name = itemView.findViewById(R.id.cart_product_name);
            product_points = itemView.findViewById(R.id.cart_product_points);
            product_price = itemView.findViewById(R.id.cart_product_price);
            product_image = itemView.findViewById(R.id.cart_product_image);
            up_quantity = itemView.findViewById(R.id.cart_up_quantity);
            down_quantity = itemView.findViewById(R.id.cart_down_quantity);
            product_quantity = itemView.findViewById(R.id.cart_product_quantity);
            remove_item = itemView.findViewById(R.id.out_of_cart);
            middle_mAdView = itemView.findViewById(R.id.cart_activity_ad_View_middle);
        }
    }
}
