package app.jobs;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import adapters.RateAdapter;
import models.Rate;

// Handles the forex rates response and its errors
    public final class ForexResponseListener implements Response.Listener, Response.ErrorListener {

        /**
         * Both the success and error paths dismiss the progress dialog and stop the swipe spinner
         * before anything else.
         */
        public final ForexTodayFragment fragment;
        public final ProgressDialog progressDialog;

        public ForexResponseListener(ForexTodayFragment fragment, ProgressDialog progressDialog) {
            this.fragment = fragment;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onErrorResponse(@NonNull VolleyError volleyError) {
            // On failure to fetch forex rates, dismiss the progress dialog and show an error message
            progressDialog.dismiss();
            fragment.swipeRefresh.setRefreshing(false);
            Toast.makeText(fragment.requireContext(), "Error! Swipe down to refresh the page.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(final Object objString) {
            String response = (String) objString;

            // On successful response, parse the forex rates data
            progressDialog.dismiss();
            fragment.swipeRefresh.setRefreshing(false);

            try {
                // The body must be a top-level JSON array. An object or malformed text goes to the
                // catch and shows the toast.
                JSONArray ratesArray = new JSONArray(response);

                // Loop through each rate object in the JSON array
                for (int i = 0; i < ratesArray.length(); i++) {
                    JSONObject rateObject = ratesArray.getJSONObject(i);

                    // getString throws on a missing key, so one incomplete entry aborts the parse.
                    // Entries added before it stay in rates, but no adapter is set.
                    String name = rateObject.getString("name");
                    String iso3 = rateObject.getString("iso3");
                    String buy = rateObject.getString("buy");
                    String sell = rateObject.getString("sell");
                    String date = rateObject.getString("date");
                    // unit must be present even though its value is dropped; a missing unit fails
                    // the whole parse.
                    rateObject.getString("unit");

                    // Create a Rate object and add it to the list
                    Rate rate = new Rate();
                    rate.name = name;
                    rate.iso3 = iso3;
                    rate.buy = buy;
                    rate.sell = sell;
                    rate.date = date;

                    // loadForexRates clears rates before each request, so repeated refreshes do
                    // not duplicate rows.
                    fragment.rates.add(rate);
                }

                // Set the custom adapter to display the forex rates
                RateAdapter adapter = new RateAdapter(fragment.requireContext(), fragment.rates);
                fragment.listView.setAdapter(adapter);
            } catch (JSONException e) {
                // Handle JSON parsing errors
                e.printStackTrace();
                Toast.makeText(fragment.requireContext(), "Error! Swipe down to refresh the page.", Toast.LENGTH_SHORT).show();
            }
        }
    }
