/*
 * Turns the job-search response into LotDetail rows for JobsFragment, and can instead run a raw
 * SQL query whose rows are mapped by CursorMapper. As a listener it stops the refresh spinner and
 * dismisses the progress dialog first, so both end whatever the outcome. After that it does one of
 * three things: it appends each result to the fragment's jobs and refreshes the adapter, it shows
 * a toast when the list is empty, or it opens the error dialog when the server reports failure or
 * the JSON cannot be read.
 */
package app.jobs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import mappers.CursorMapper;
import models.LotDetail;
import query.QueryParams;
import sql.DatabaseFunction;
import sql.SqlHelper;

// Serves both as the job list response listener and as a database query function;
// the fields hold different kinds of values for each use.
public final class CountryJobsCallback implements Response.Listener, DatabaseFunction {
    /**
     * apply reads these fields in another way: fragment as a SqlHelper, dialog as a Map, gender as
     * QueryParams and country as the SQL text.
     */
    public final Object fragment;
    public final Object dialog;
    public final String country;
    public final Object gender;

    public CountryJobsCallback(JobsFragment fragment, ProgressDialog dialog, String country, String gender) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.country = country;
        this.gender = gender;
    }

    @Override
    public final Object apply(Object value) {
        SqlHelper helper = (SqlHelper) fragment;
        Map map = (Map) dialog;
        QueryParams params = (QueryParams) gender;
        SQLiteDatabase database = (SQLiteDatabase) value;
        String[] selectionArgs = new String[0];
        // The query runs with an empty argument array, so the SQL in country must hold no ?
        // placeholders.
        return SqlHelper.readCursor(database.rawQuery(country, selectionArgs), new CursorMapper(helper, map, params, 3));
    }

    @Override
    public final void onResponse(Object result) {
        JobsFragment jobsFragment = (JobsFragment) fragment;
        Dialog progressDialog = (ProgressDialog) dialog;
        String selectedGender = (String) gender;
        String response = (String) result;
        jobsFragment.swipeRefresh.setRefreshing(false);
        progressDialog.dismiss();

        try {
            JSONObject json = new JSONObject(response);
            // getBoolean throws JSONException when "success" is missing or not a boolean, and that
            // case lands in the catch below.
            boolean success = json.getBoolean("success");

            if (success) {
                JSONArray resultArray = json.getJSONArray("result");

                // An empty result shows a toast naming the search, for example "No job vacancy
                // from Japan for Male".
                if (resultArray.length() > 0) {
                    for (int i = 0; i < resultArray.length(); i++) {
                        JSONObject current = resultArray.getJSONObject(i);
                        LotDetail lotDetail = new LotDetail();

                        // Each getter throws JSONException on a missing key; rows added before the
                        // failing entry stay in jobs, and notifyDataSetChanged is skipped.
                        lotDetail.lotDetailId = current.getInt("lotDetailID");
                        lotDetail.lotNo = current.getString("lotNo");
                        lotDetail.skillName = current.getString("skillName");
                        lotDetail.companyName = current.getString("companyName");
                        lotDetail.countryName = current.getString("countryName");
                        lotDetail.salaryStr = current.getString("salaryStr");
                        lotDetail.currency = current.getString("currency");
                        lotDetail.deadLine = current.getString("deadLine");
                        current.getString("deadLineDate");
                        jobsFragment.jobs.add(lotDetail);
                    }
                    // The adapter is notified once, after every row has been appended.
                    jobsFragment.adapter.notifyDataSetChanged();
                } else {
                    Context context = jobsFragment.getContext();
                    Toast.makeText(context, "No job vacancy from " + country + " for " + selectedGender, Toast.LENGTH_SHORT).show();
                }

            } else {
                jobsFragment.showError("Server not responding. Please contact app developer :/");
            }

        } catch (JSONException ex) {
            jobsFragment.swipeRefresh.setRefreshing(false);
            progressDialog.dismiss();
            // Bad JSON also ends in the shared error dialog, with a retry-later message.
            jobsFragment.showError("Error : Failed to load jobs, please try again after some time!");
        }
    }
}
