package app.jobs;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bideshmarojgar.R;

import java.util.ArrayList;

import listeners.RefreshListener;
import models.Rate;
import queue.RequestQueueHolder;

// ForexTodayFragment class represents the fragment
public class ForexTodayFragment extends Fragment implements ForexHost {

    public final static int DEFAULT_FLAG = 0;

    public SwipeRefreshLayout swipeRefresh; // SwipeRefreshLayout for swipe-to-refresh functionality
    public ListView listView; // ListView to display the forex rates
    public ArrayList<Rate> rates; // ArrayList to store forex rates

    // Method to load forex rates from the API
    public void loadForexRates() {
        // Refresh all data.
        rates.clear();

        // show dialog progress bar
        ProgressDialog progressDialog = new ProgressDialog(requireContext());
        // show() runs first so the dialog builds its own content, and the custom layout set next
        // replaces it.
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        Window window = progressDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog cannot be cancelled, so it stays until the response listener dismisses it on
        // success or error.
        progressDialog.setCancelable(false);

        // URL for fetching the forex rates
        String BASE_URL = "https://www.nrb.org.np/api/forex/v1/app-rate";

        // Build a GET request for the API
        @NonNull StringRequest jsonRequest = new StringRequest(
                Request.Method.GET,
                BASE_URL,
                new ForexResponseListener(this, progressDialog),
                new ForexResponseListener(this, progressDialog)
        );

        // Execute this request using a RequestQueue
        RequestQueueHolder.getInstance(requireContext()).add(jsonRequest);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ForexHost) {
            ForexHost host = (ForexHost) context;
        }
    }


    /**
     * swipeRefresh, listView and rates must be assigned before loadForexRates, because it clears
     * rates and the response fills the other two. A new request starts on every view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_forex_today, container, false);

        // init swipeRefresh
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);

        // refresh on scroll down
        SwipeRefreshLayout.OnRefreshListener swipeRefreshListener =
                new RefreshListener(2, this);

        swipeRefresh.setOnRefreshListener(swipeRefreshListener);

        // Find the ListView by its ID
        listView = rootView.findViewById(R.id.listView);

        // Create a new ArrayList to hold forex rates
        rates = new ArrayList<>();

        // Initialize and load forex rates
        loadForexRates();

        // Return the inflated root view
        return rootView;
    }

    @Override
    public void onDetach(){
        super.onDetach();

    }

}
