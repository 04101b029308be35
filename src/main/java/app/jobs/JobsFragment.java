/*
 * Fragment that lists job vacancies by country and gender. onCreateView wires the swipe refresh,
 * country spinner, list and the two gender buttons, then loads countries. A gender button calls
 * fetchJobs, which empties the list and queues a JobsRequest. The request's CountryJobsCallback
 * later fills jobs and refreshes the adapter. JobsRequest reads the three request strings to build
 * its POST body, and every failure message goes through showError.
 */
package app.jobs;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bideshmarojgar.R;

import java.util.ArrayList;

import adapters.JobAdapter;
import errors.ErrorHandler;
import models.LotDetail;
import queue.RequestQueueHolder;
import listeners.RefreshListener;
import requests.ApiRequest;
import tasks.DialogTask;

public class JobsFragment extends Fragment implements ForexHost {
    /**
     * Created in onCreateView and shared with the adapter; loadCountries and fetchJobs clear it
     * and the callback appends to it, so they must run after the view exists.
     */
    public ArrayList<LotDetail> jobs;
    public JobAdapter adapter;
    public static final int defaultIndex = 0;
    // URL-encoded JSON search body, split around the country and the gender values
    public final String requestPrefix = "postdata=%7B%22Offset%22%3A%221%22%2C%20%22Limit%22%3A%22500%22%2C%22Country%22%3A%22";
    public final String requestMiddle = "%22%2C%22SkillType%22%3A%22%22%2C%20%22SkillName%22%3A%22%22%2C%20%22CompanyName%22%3A%22%22%2C%22SearchText%22%3A%22%22%2C%20%22SalaryFrom%22%3A%220%22%2C%20%22SalaryTo%22%3A%220%22%2C%20%22Gender%22%3A%22";
    public final String requestSuffix = "%22%2C%22SortBy%22%3A%22Deadline%22%2C%22OrderBy%22%3A%221%22%2C%22RaName%22%3A%22%22%2C%22InterviewVenue%22%3A%22%22%2C%22InterviewDateFrom%22%3A%22%22%2C%22InterviewDateTo%22%3A%22%22%2C%22TodayOnly%22%3A%22false%22%7D";
    public SwipeRefreshLayout swipeRefresh;
    public Spinner countrySpinner;
    public RecyclerView recyclerView;

    public JobsFragment() {
        // Required empty public constructor
    }

    /**
     * Queues the country request; the progress dialog goes to the DialogTask listener, which
     * receives the response, and the request joins the shared RequestQueueHolder queue.
     */
    public final void fetchCountries() {
        final Context context = requireContext();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        DialogTask countriesTask = new DialogTask(this, 1, progressDialog);
        progressDialog.show();
        // The custom layout is set after show because the dialog builds its default content when
        // first shown, which would replace a layout set earlier.
        progressDialog.setContentView(R.layout.progress_dialog);
        Window window = progressDialog.getWindow();

        if (window != null) {
            // A transparent window background leaves only the custom progress layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        ApiRequest request = new ApiRequest(
                countriesTask,
                new ErrorHandler(2)
        );

        RequestQueueHolder.getInstance(context).add(request);
    }

    /**
     * Done when the view is made and again on a swipe: the countries load, or the connect error
     * shows when offline.
     */
    public final void loadCountries() {
        if (isNetworkAvailable()) {
            // Old job results are dropped whenever the countries reload.
            jobs.clear();
            fetchCountries();
        } else {
            showError("Please connect to the Internet & Swipe down to refresh the page.");
        }
    }

    public final boolean isNetworkAvailable() {
        Context context = requireContext();

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // False when the device has no active network or that network is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Shows the progress dialog, attaches the adapter and empties jobs before queueing, so a new
     * search replaces earlier results instead of adding to them.
     */
    public final void fetchJobs(String country, String gender) {
        Context context = requireContext();

        final ProgressDialog progressDialog = new ProgressDialog(context);
        CountryJobsCallback countryJobsCallback = new CountryJobsCallback(this, progressDialog, country, gender);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        Window window = progressDialog.getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The adapter is attached here and not in onCreateView, so the list stays empty until the
        // first search.
        recyclerView.setAdapter(adapter);
        jobs.clear();

        JobsRequest request = new JobsRequest(
                this,
                countryJobsCallback,
                new ErrorHandler(3),
                country,
                gender
        );

        RequestQueueHolder.getInstance(context).add(request);
    }

    public final void showError(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("error_message", msg);
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        errorDialogFragment.setArguments(bundle);
        // requireActivity throws IllegalStateException if the fragment is no longer attached, for
        // example when a response arrives after detach.
        errorDialogFragment.show(requireActivity().getSupportFragmentManager(), "error_loading_data_dialog");
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ForexHost) {
            ForexHost activity = (ForexHost) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_demands, container, false);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new RefreshListener(3, this));
        // jobs and adapter must exist before loadCountries, which clears jobs.
        jobs = new ArrayList<>();
        Context context = requireContext();
        adapter = new JobAdapter(context, jobs);
        countrySpinner = view.findViewById(R.id.interested_country);

        // loadCountries touches only jobs, the context and a dialog, so it can run before
        // recyclerView is looked up.
        loadCountries();

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        View seeMaleDemands = view.findViewById(R.id.male_jobs);
        // Index 0 makes the listener search for "Male", and index 1 makes it search for "Female".
        seeMaleDemands.setOnClickListener(new GenderClickListener(this, 0));

        View seeFemaleDemands = view.findViewById(R.id.female_jobs);
        seeFemaleDemands.setOnClickListener(new GenderClickListener(this, 1));
        return view;
    }

}
