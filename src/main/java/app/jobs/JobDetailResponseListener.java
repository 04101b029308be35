/*
 * Receives the result of the job detail request for a FullJobDetailFragment, and both paths first
 * dismiss the shared progress dialog. A response is parsed as an object whose "result" array holds
 * job objects. For each entry, all fields, the proprietors list and the first interview are read
 * before any TextView is set. A failed request or any JSON error shows a toast and closes the
 * detail dialog.
 */
package app.jobs;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;


// Handles the job details response and its errors
public final class JobDetailResponseListener implements Response.Listener, Response.ErrorListener {
    /**
     * Both fields are set once in the constructor. FullJobDetailFragment builds two instances, one
     * for success and one for errors, from the same fragment and progress dialog.
     */
    public final FullJobDetailFragment fragment;
    public final ProgressDialog progressDialog;

    public JobDetailResponseListener(FullJobDetailFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(@NonNull VolleyError volleyError) {
        // On failure to fetch job details, dismiss the progress dialog, show an error message and close the dialog
        progressDialog.dismiss();
        // requireActivity throws if the fragment is no longer attached when the error arrives.
        Toast.makeText(fragment.requireActivity(), "Failed to load full job details!", Toast.LENGTH_SHORT).show();
        // requireNonNull throws if getDialog() is null when the error arrives.
        Objects.requireNonNull(fragment.getDialog()).dismiss();
    }

    @Override
    public void onResponse(final Object objString) {
        // The listener is registered on a StringRequest, so the body arrives as a String.
        String response = (String) objString;

        // Handle the response success here
        progressDialog.dismiss();

        try {
            // The body must be a JSON object with a "result" array; anything else throws
            // JSONException and is handled by the catch below.
            JSONArray resultArray = new JSONObject(response).getJSONArray("result");

            // Every entry writes the same TextViews, so with several entries the last one stays
            // visible, and an empty array leaves the views unchanged.
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject jobObject = resultArray.getJSONObject(i);

                // getString throws when a key is absent, sending the whole response to the catch,
                // and a JSON null comes back as the text "null".
                String lotNo = jobObject.getString("lotNo");
                String approvedDate = jobObject.getString("approvedDate");
                String companyName = jobObject.getString("companyName");
                String companyAddress = jobObject.getString("companyAddress");
                String countryName = jobObject.getString("countryName");
                String skillName = jobObject.getString("skillName");
                String skillType = jobObject.getString("skillType");
                String salaryStr = jobObject.getString("salaryStr");
                String currency = jobObject.getString("currency");
                String approvedNoOfMen = jobObject.getString("approvedNoOfMen");
                String approvedNoOfWomen = jobObject.getString("approvedNoOfWomen");
                String remainingNoOfMen = jobObject.getString("remainingNoOfMen");
                String remainingNoOfWomen = jobObject.getString("remainingNoOfWomen");
                String qualification = jobObject.getString("qualification");
                String contractPeriod = jobObject.getString("contractPeriod");
                String dailyWorkHour = jobObject.getString("dailyWorkHour");
                String weeklyWorkDay = jobObject.getString("weeklyWorkDay");
                String foodFacility = jobObject.getString("foodFacility");
                String accomodation = jobObject.getString("accomodation");
                String totalExpense = jobObject.getString("totalExpense");
                String raName = jobObject.getString("raName");
                String raAddress = jobObject.getString("raAddress");
                String permissionNo = jobObject.getString("permissionNo");
                String email = jobObject.getString("email");
                String phoneNo = jobObject.getString("phoneNo");
                String website = jobObject.getString("website");

                // Join the proprietors as "name (mobile, office), ..."
                JSONArray proprietorsArray = jobObject.getJSONArray("proprietors");
                // Each proprietor becomes "name (mobile, office)", with ", " between entries but
                // not after the last. For example, two entries A and B give "A (m1, o1), B (m2,
                // o2)", and an empty array gives an empty string.
                StringBuilder proprietors = new StringBuilder();
                for (int j = 0; j < proprietorsArray.length(); j++) {
                    JSONObject proprietorObject = proprietorsArray.getJSONObject(j);
                    String proprietorName = proprietorObject.getString("proprietorName");
                    String mobileNo = proprietorObject.getString("mobileNo");
                    String officeTelephone = proprietorObject.getString("officeTelephone");
                    proprietors.append(proprietorName);
                    proprietors.append(" (");
                    proprietors.append(mobileNo);
                    proprietors.append(", ");
                    proprietors.append(officeTelephone);
                    proprietors.append(")");
                    if (j < proprietorsArray.length() - 1) {
                        proprietors.append(", ");
                    }
                }

                // Only the first interview entry is shown
                JSONObject interviewObject = jobObject.getJSONArray("interviewList").getJSONObject(0);
                // getJSONObject(0) throws for an empty interviewList, which then ends in the catch
                // like any other parse error.
                String publisherName = interviewObject.getString("publisherName");
                String publishedDate = interviewObject.getString("publishedDate");
                String interviewDate = interviewObject.getString("interviewDate");
                String interviewEndDate = interviewObject.getString("interviewEndDate");
                // interviewTime is read and discarded, but the read still throws if the key is
                // absent.
                interviewObject.getString("interviewTime");
                String interviewVenue = interviewObject.getString("interviewVenue");
                String proprietorsList = proprietors.toString();

                // The views are set only after every read above succeeds, so a parse error
                // part-way through an entry changes none of that entry's views.
                fragment.lotNoText.setText(lotNo);
                fragment.approvedDateText.setText(approvedDate);
                fragment.companyNameText.setText(companyName);
                fragment.companyAddressText.setText(companyAddress);
                fragment.countryNameText.setText(countryName);
                fragment.skillNameText.setText(skillName);
                fragment.skillTypeText.setText(skillType);
                // Salary and currency are joined with a space, so "500" and "USD" show as "500
                // USD".
                fragment.salaryText.setText(salaryStr + " " + currency);
                // With approvedNoOfMen "10" and remainingNoOfMen "4", this shows "10, Remaining :
                // 4"; the women's line below uses the same format.
                fragment.approvedMenText.setText(approvedNoOfMen + ", Remaining : " + remainingNoOfMen);
                fragment.approvedWomenText.setText(approvedNoOfWomen + ", Remaining : " + remainingNoOfWomen);
                fragment.qualificationText.setText(qualification);
                fragment.contractPeriodText.setText(contractPeriod);
                fragment.dailyWorkHourText.setText(dailyWorkHour);
                fragment.weeklyWorkDayText.setText(weeklyWorkDay);
                fragment.foodFacilityText.setText(foodFacility);
                fragment.accomodationText.setText(accomodation);
                fragment.totalExpenseText.setText(totalExpense);
                fragment.raNameText.setText(raName);
                fragment.raAddressText.setText(raAddress);
                fragment.permissionNoText.setText(permissionNo);
                fragment.emailText.setText(email);
                fragment.phoneNoText.setText(phoneNo);
                fragment.websiteText.setText(website);
                fragment.publisherNameText.setText(publisherName);
                fragment.publishedDateText.setText(publishedDate);
                fragment.interviewDateText.setText(interviewDate);
                fragment.interviewEndDateText.setText(interviewEndDate);
                fragment.interviewVenueText.setText(interviewVenue);
                fragment.proprietorsText.setText(proprietorsList);
            }
        } catch (JSONException e) {
            // The toast and dismissal match the error path, so a malformed body and a failed
            // request look the same to the user.
            e.printStackTrace();
            Toast.makeText(fragment.requireActivity(), "Failed to load full job details!", Toast.LENGTH_SHORT).show();
            // Throws a NullPointerException if the fragment has no dialog, as when it is not shown
            // as a dialog.
            Objects.requireNonNull(fragment.getDialog()).dismiss();
        }
    }
}
