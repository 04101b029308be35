/*
 * Shows one job lot's full details in a full-screen dialog. When arguments are present,
 * onCreateView shows a progress dialog and queues a GET request for the lot ID, then wires the
 * close button and stores every detail TextView in a public field. JobDetailResponseListener
 * serves as both the success and the error listener. It dismisses the progress dialog and then
 * either fills those fields from the response or shows a message and closes this dialog.
 */
package app.jobs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bideshmarojgar.R;

import queue.RequestQueueHolder;

/**
 * The TextView fields are shared state: they are found here and written by
 * JobDetailResponseListener, which sets their text.
 */
public class FullJobDetailFragment extends DialogFragment {

    // TextView elements to display job details
    public TextView lotNoText, approvedDateText, companyNameText, companyAddressText,
            countryNameText, skillNameText, skillTypeText, salaryText, approvedMenText,
            approvedWomenText, qualificationText,
            contractPeriodText, dailyWorkHourText, weeklyWorkDayText, foodFacilityText,
            accomodationText, totalExpenseText, raNameText, raAddressText, permissionNoText,
            emailText, phoneNoText, websiteText, publisherNameText, publishedDateText,
            interviewDateText, interviewEndDateText, interviewVenueText,
            proprietorsText;
    public final static int DEFAULT_FLAG = 0;

    /**
     * Resizes the dialog window to match the parent once the dialog exists; when the fragment is
     * not shown as a dialog, nothing changes.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Make the dialog fill the screen
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_full_job_detail, container, false);

        Bundle arguments = this.getArguments();
        // Without arguments, no request is made and the dialog shows only the layout's own text
        // until it is closed.
        if (arguments != null) {
            // A missing key yields null, and string concatenation then puts the text "null" at the
            // end of the URL.
            String lotDetailsID = arguments.getString("lot_details_id");

            // show dialog progress bar
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            // show() comes first so that setContentView replaces the layout ProgressDialog builds
            // when it is created; if the content were set earlier, that layout would overwrite it.
            progressDialog.show();
            progressDialog.setContentView(R.layout.progress_dialog);
            Window window = progressDialog.getWindow();
            // A transparent window background leaves only the custom progress layout visible.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // URL for fetching the job details
            String JSON_URL = "https://foreignjob.dofe.gov.np/api/LotSearch/GetLotDetailByID/" + lotDetailsID;

            // Build a GET request for the API
            @NonNull StringRequest jsonRequest = new StringRequest(
                    Request.Method.GET,
                    JSON_URL,
                    new JobDetailResponseListener(this, progressDialog),
                    new JobDetailResponseListener(this, progressDialog)
            );

            // Execute this request using a RequestQueue
            RequestQueueHolder.getInstance(requireActivity()).add(jsonRequest);
        }

        // closeBtn onclick listener
        View.OnClickListener closeBtnListener = new ActionClickListener(2, this);
        // Code 2 makes ActionClickListener cast this to FullJobDetailFragment and dismiss getDialog().
        rootView.findViewById(R.id.close_btn).setOnClickListener(closeBtnListener);

        // Initialize TextView elements
        lotNoText = rootView.findViewById(R.id.lotNo);
        // JobDetailResponseListener.onResponse writes to each of these fields, so every ID must
        // exist in fragment_full_job_detail. A missing ID leaves its field null, and that setText
        // call then throws a NullPointerException, which the listener's JSONException handler does
        // not catch.
        approvedDateText = rootView.findViewById(R.id.approvedDate);
        companyNameText = rootView.findViewById(R.id.companyName);
        companyAddressText = rootView.findViewById(R.id.companyAddress);
        countryNameText = rootView.findViewById(R.id.countryName);
        skillNameText = rootView.findViewById(R.id.skillName);
        skillTypeText = rootView.findViewById(R.id.skillType);
        salaryText = rootView.findViewById(R.id.salaryStr);
        approvedMenText = rootView.findViewById(R.id.approvedNoOfMen);
        approvedWomenText = rootView.findViewById(R.id.approvedNoOfWomen);
        qualificationText = rootView.findViewById(R.id.qualification);
        contractPeriodText = rootView.findViewById(R.id.contractPeriod);
        dailyWorkHourText = rootView.findViewById(R.id.dailyWorkHour);
        weeklyWorkDayText = rootView.findViewById(R.id.weeklyWorkDay);
        foodFacilityText = rootView.findViewById(R.id.foodFacility);
        accomodationText = rootView.findViewById(R.id.accomodation);
        totalExpenseText = rootView.findViewById(R.id.totalExpense);
        raNameText = rootView.findViewById(R.id.raName);
        raAddressText = rootView.findViewById(R.id.raAddress);
        permissionNoText = rootView.findViewById(R.id.permissionNo);
        emailText = rootView.findViewById(R.id.email);
        phoneNoText = rootView.findViewById(R.id.phoneNo);
        websiteText = rootView.findViewById(R.id.website);
        publisherNameText = rootView.findViewById(R.id.publisherName);
        publishedDateText = rootView.findViewById(R.id.publishedDate);
        interviewDateText = rootView.findViewById(R.id.interviewDate);
        interviewEndDateText = rootView.findViewById(R.id.interviewEndDate);
        interviewVenueText = rootView.findViewById(R.id.interviewVenue);

        // proprietorsText receives the joined proprietor list, with all entries on one line.
        proprietorsText = rootView.findViewById(R.id.proprietors);

        return rootView;
    }
}
