/*
 * Volley success listener for the countries request. It ends the progress dialog and the swipe
 * indicator first, then reads the body as an object whose result array holds country names. A
 * parse failure leaves the spinner's old adapter in place and shows an error through the fragment.
 */
package tasks;

import android.app.ProgressDialog;
import android.widget.ArrayAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.jobs.JobsFragment;

/**
 * Takes the answer to the countries request (code 1, the only one there is) and fills the
 * country spinner: "Choose country" first, then the countries.
 */
public final class DialogTask implements Response.Listener {
    public final JobsFragment fragment;
    public final ProgressDialog progressDialog;

    public DialogTask(JobsFragment fragment, int action, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        // Both are ended before parsing, so a malformed answer never leaves the dialog or the
        // indicator running.
        progressDialog.dismiss();
        fragment.swipeRefresh.setRefreshing(false);

        try {
            // The cast expects the String body a StringRequest delivers; {"result":["Japan"]}
            // yields Japan.
            JSONArray result = new JSONObject((String) response).getJSONArray("result");
            ArrayList<String> countries = new ArrayList<>();
            // The placeholder takes position 0, so four countries give the spinner five items, as
            // JobsScreenTest expects.
            countries.add("Choose country");
            for (int i = 0; i < result.length(); i++) {
                countries.add(result.getString(i));
            }
            // Each answer sets a new adapter that replaces the old one, so a reload never appends
            // duplicates; JobsScreenTest detects the reload by this change of adapter.
            fragment.countrySpinner.setAdapter(new ArrayAdapter<>(fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item, countries));
        } catch (JSONException e) {
            fragment.showError("Error : Failed to load countries, please try again after some time!");
        }
    }
}
