/*
 * Sends JSON POST requests to URLs held in Globall through one shared Volley queue, shows a
 * non-cancelable progress dialog until the reply or error arrives, and then acts on the reply's
 * "success" and "message" fields. InsertNewUser registers a new random device id, saves it on
 * success and opens FLPCatalog on every outcome. GetAllProducts sends the id held in
 * Globall.user_unique_uuid, replaces the products table in one transaction and refills two Globall
 * lists and a RecyclerView. MakeUserProfile sends profile fields under the stored id, or under a
 * new one that is saved only on success. Each method returns once its request is queued.
 */
package com.lanterix.flp.flpcccalculator.utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.lanterix.flp.flpcccalculator.FLPCatalog;
import com.lanterix.flp.flpcccalculator.adapters.ProductsAdapter;
import com.lanterix.flp.flpcccalculator.models.Products;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members, so the queue and the database manager below are shared by every call from
 * any screen.
 */
public class ApiCall {


    // Common Volley Request Core..
    private static RequestQueue requestQueue;

    //Database Object
    private static DBManager dbManager;

    /**
     * Registers a new device id with the server. Every outcome (success, a false success,
     * unreadable JSON or a network error) dismisses the dialog and starts FLPCatalog.
     * Globall.Loaded_Offline is set to false only on success and to true in the other three cases.
     */
    public static void InsertNewUser(final Context context){
        Log.i("New User Api","Called");
        // A new id is made on each call, so calling twice registers two different ids, and only
        // one from a successful reply is kept.
        final String _uniqueID = UUID.randomUUID().toString();

        // The first call builds the shared queue, and every later call reuses it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        // Not cancelable, so it stays up until a listener dismisses it, and each listener path
        // checks isShowing first.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Authenticating...");
        dialog.show();

        String url = Globall.NEW_USER_URL;
        Map<String, String> params = new HashMap<String, String>();
        params.put("device_id", _uniqueID);
        Log.v("idd",_uniqueID);
        Log.i("Api User","Called");
        // The params map becomes the JSON body, e.g. {"device_id": "<new id>"}. Volley delivers
        // the listeners on the main thread after the reply, which lets them show toasts and start
        // activities; this method has already returned by then.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url.trim(), new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Boolean success = false;
                        String message;
                        try {
                            // getBoolean throws JSONException when "success" is missing or not a
                            // boolean, which sends control to the catch below.
                            success = response.getBoolean("success");
                            // Read before the branch, so a reply lacking "message" goes to the
                            // catch even when success is true.
                            message = response.getString("message");

                            if (success) {

                                //add UUID to SharedPreferences
                                SharedPreferences sharedpreferences = context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
                                // commit writes synchronously, so the id is on disk before the
                                // catalog starts.
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("THE_UUID", _uniqueID);
                                editor.commit();

                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                Log.e("Response Message : ", message);
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                // Later calls read the id from here: GetAllProducts sends it and
                                // MakeUserProfile tests it for null.
                                Globall.user_unique_uuid = _uniqueID;
                                Globall.Loaded_Offline = false;

                                // The same start is repeated in the failure, JSON-error and
                                // network-error paths, so the catalog opens whatever the reply.
                                Intent intent = new Intent(context, FLPCatalog.class);
                                context.startActivity(intent);


                            } else {

                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                Log.e("Response Message: ", message);
                                // The id from this call is neither stored nor put in Globall,
                                // which keeps whatever id it held before.
                                Globall.Loaded_Offline = true;

                                Intent intent = new Intent(context, FLPCatalog.class);
                                context.startActivity(intent);

                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Log.e("JSON EXCEPTION", e.toString());
                            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                            Globall.Loaded_Offline = true;

                            Intent intent = new Intent(context, FLPCatalog.class);
                            context.startActivity(intent);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The VolleyError is not read: HTTP error codes, time-outs and unreachable hosts
                // all land here once the retry policy gives up.
                Toast.makeText(context, "Some error occured", Toast.LENGTH_LONG).show();
                Globall.Loaded_Offline = true;

                Intent intent = new Intent(context, FLPCatalog.class);
                context.startActivity(intent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Only Accept is set here, because JsonObjectRequest supplies its own JSON content
                // type for the body.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };

        // Each attempt waits up to 10 000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued last, after the listeners, headers and retry policy are attached; the network
        // work runs off the calling thread.
        requestQueue.add(jsObjRequest);
    }


    /**
     * Fetches every product for the stored device id. On success the table, both Globall lists and
     * the adapter of lstProducts are replaced. On a false success only Globall.Loaded_Offline
     * changes, to true. On a network error only the dialog and a toast change, so earlier data
     * stays.
     */
    public static void GetAllProducts(final Context context, final RecyclerView lstProducts){
        Log.i("Fetch Products Api","Called");

        //Database Connection
        dbManager = new DBManager(context);
        // The listener reads this static field when the reply comes, so it uses whichever manager
        // the latest call opened.
        dbManager.open();

        //get the unique user uuid from global variables..
        final String unique_user_id = Globall.user_unique_uuid;

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Fetching Products...");
        dialog.show();

        String url = Globall.FETCH_ALL_PRODUCTS_URL;
        Map<String, String> params = new HashMap<String, String>();
        // Sends whatever Globall.user_unique_uuid holds at call time, which is the id
        // InsertNewUser or MakeUserProfile stored.
        params.put("device_id", unique_user_id);
        Log.v("idd in products call",unique_user_id);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url.trim(), new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Boolean success = false;
                        String message;
                        try {
                            success = response.getBoolean("success");
                            message = response.getString("message");

                            if (success) {

                                //If data exist, then delete it and fill it again... The lists
                                // and the table change only once every product has been read.
                                ArrayList<Products> fetched = new ArrayList<>();
                                // Begun before delete_all so the delete and every insert form one
                                // unit: endTransaction(true) below keeps them all, and
                                // endTransaction(false) in the catch drops them all.
                                dbManager.beginTransaction();
                                dbManager.delete_all();

                                //get array from response
                                JSONArray allProducts = response.getJSONArray("data");
                                // Logs the whole reply, every product included.
                                Log.v("All Products", String.valueOf(response));

                                int product_id;
                                int product_category_id;
                                int product_code;
                                String product_name;
                                String product_desc;
                                double product_price_mrp;
                                double product_price_ncp;
                                double product_price_fbo;
                                double product_points;
                                String product_category_name;
                                String product_pic;
                                String product_benefits;
                                String product_precautions;

                                // With an empty "data" array the loop adds nothing, so the
                                // committed table and both lists end up empty.
                                for (int p = 0; p < allProducts.length(); p++) {
                                    JSONObject product = allProducts.getJSONObject(p);

                                    //Get data list

                                    product_id = product.getInt("product_id");
                                    // A missing key, or a value getInt or getDouble can't convert,
                                    // throws JSONException mid-loop. The inserts already done are
                                    // then rolled back in the catch, and the lists keep their old
                                    // contents.
                                    product_category_id = product.getInt("product_categories");
                                    product_code = product.getInt("product_code");
                                    product_name = product.getString("product_name");
                                    product_desc = product.getString("product_description");
                                    product_price_mrp = product.getDouble("product_price_mrp");
                                    product_price_ncp = product.getDouble("product_price_ncp");
                                    product_price_fbo = product.getDouble("product_price_fbo");
                                    product_points = product.getDouble("product_points");
                                    product_category_name = product.getString("category_name");
                                    product_pic = product.getString("product_pic");
                                    product_benefits = product.getString("product_benefits");
                                    product_precautions = product.getString("product_precautions");

                                    //create the product object
                                    Products fetched_product = new Products(product_id,
                                            product_category_id,
                                            product_name,
                                            product_desc,
                                            product_pic,
                                            product_code,
                                            product_points,
                                            product_price_mrp,
                                            product_price_ncp,
                                            product_price_fbo,
                                            product_category_name,
                                            product_benefits,
                                            product_precautions
                                    );

                                    //add the product object to the list
                                    fetched.add(fetched_product);

                                    //Insert Data to Database
                                    dbManager.insert(
                                            product_id,
                                            product_category_id,
                                            product_name,
                                            product_desc,
                                            product_pic,
                                            product_code,
                                            product_points,
                                            product_price_mrp,
                                            product_price_ncp,
                                            product_price_fbo,
                                            product_category_name,
                                            product_benefits,
                                            product_precautions
                                    );
                                }
                                // Committed before the lists change, so a parse failure earlier
                                // leaves both the table and the lists as they were.
                                dbManager.endTransaction(true);
                                // The same objects go into both lists, so a change made through
                                // one is seen in the other.
                                Globall.products.clear();
                                Globall.products.addAll(fetched);
                                // clear followed by addAll refills the existing list objects
                                // instead of replacing them, so other holders of these two
                                // references see the new contents.
                                Globall.Products_Static_List.clear();
                                Globall.Products_Static_List.addAll(fetched);

                                Log.i("Data Source","Live");
                                // Built on Globall.products itself and set after invalidate,
                                // replacing any adapter lstProducts had.
                                ProductsAdapter adapter = new ProductsAdapter(context, Globall.products);
                                lstProducts.invalidate();
                                lstProducts.setAdapter(adapter);

                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                Log.e("Response Message : ", message);
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                            } else {

                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                Log.e("Response Message: ", message);
                                // Unlike in InsertNewUser, no activity starts here and no
                                // transaction was opened, so the table and lists keep their
                                // earlier contents.
                                Globall.Loaded_Offline = true;
                            }

                        } catch (JSONException e) {

                            // Rolls back the table, which keeps its earlier products.
                            dbManager.endTransaction(false);
                            // The endTransaction call above does nothing when the exception came
                            // from reading "success" or "message", because no transaction was open
                            // yet and it checks inTransaction first.
                            e.printStackTrace();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Log.e("JSON EXCEPTION", e.toString());
                            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(context, "Some error occured", Toast.LENGTH_LONG).show();
                // Globall.Loaded_Offline is left as it was, unlike in the error path of
                // InsertNewUser.
                Log.e("api invalid response", error.toString());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };

        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley neither reads nor stores a cached response for this request, so each call reaches
        // the server.
        jsObjRequest.setShouldCache(false);

        requestQueue.add(jsObjRequest);
    }


    /**
     * Sends the given profile to the server. With an id already in Globall, that id goes as
     * device_id with has_account "yes". Otherwise a new id goes with "no" and is saved to
     * preferences and Globall only when the reply reports success. Nothing is written to the local
     * database here and no activity starts.
     */
    public static void MakeUserProfile(final Context context,String _name,String _email, String _phone_1,String _phone_2,String _phone_whatsapp,String _facebook_Id,String _instagram_id,String _linkedIn_id, String _twitter_id){
        Log.i("Make User Profile Api","Called");

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage("Making Account...");
        dialog.show();

        String url = Globall.MAKE_USER_PROFILE_URL;
        // Created on every call, but sent and stored only when no id is held yet.
        final String New_UUID = UUID.randomUUID().toString();

        Map<String, String> params = new HashMap<String, String>();

        if(Globall.user_unique_uuid!=null) {
            params.put("device_id", Globall.user_unique_uuid);
            params.put("has_account","yes");
        }else{
            params.put("device_id", New_UUID);
            params.put("has_account","no");
        }



        // Keys go out spelled exactly as here, including LinkdIn_id and Twitter_id.
        params.put("name",_name);
        params.put("email",_email);
        params.put("phone_1",_phone_1);
        params.put("phone_2",_phone_2);
        params.put("phone_whatsapp",_phone_whatsapp);
        params.put("facebook_id",_facebook_Id);
        params.put("instagram_id",_instagram_id);
        params.put("LinkdIn_id",_linkedIn_id);
        params.put("Twitter_id",_twitter_id);


        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url.trim(), new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Boolean success = false;
                        String message;
                        try {
                            success = response.getBoolean("success");
                            message = response.getString("message");

                            if (success) {

                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                Log.e("Response Message : ", message);

                                // Tested again at reply time, so if an id was stored in Globall
                                // between sending and the reply, New_UUID is not saved.
                                if(Globall.user_unique_uuid==null){

                                    //add UUID to SharedPreferences
                                    SharedPreferences sharedpreferences = context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("THE_UUID", New_UUID);
                                    editor.commit();

                                    Globall.user_unique_uuid = New_UUID;
                                }

                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                            } else {

                                // Nothing is stored, and the user sees the server's message
                                // centered on screen.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                Log.e("Response Message: ", message);

                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Log.e("JSON EXCEPTION", e.toString());
                            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Only a toast: no id is stored and Globall is not touched.
                Toast.makeText(context, "Some error occured", Toast.LENGTH_LONG).show();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };

        // Same 10 000 ms per-attempt timeout and defaults as the other two requests.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(jsObjRequest);
    }
}
