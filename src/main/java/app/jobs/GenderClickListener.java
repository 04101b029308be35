/*
 * Click handler for the two gender buttons. It checks connectivity and reads the chosen country
 * from the fragment's spinner. It then starts a job fetch with the gender set by genderIndex, or
 * shows the matching error dialog.
 */
package app.jobs;

import android.view.View;

public final class GenderClickListener implements View.OnClickListener {
    public final JobsFragment fragment;
    // 0 loads jobs for males, any other value loads jobs for females
    public final int genderIndex;

    public GenderClickListener(JobsFragment fragment, int genderIndex) {
        this.fragment = fragment;
        this.genderIndex = genderIndex;
    }

    @Override
    public final void onClick(View itemView) {
        switch (genderIndex) {
            case 0:
                if (fragment.isNetworkAvailable()) {
                    // The name is trimmed, and then "Choose country" or an empty string counts as
                    // no choice.
                    String country = fragment.countrySpinner.getSelectedItem().toString().trim();
                    if (!country.equals("Choose country") && !country.equals("")) {
                        fragment.fetchJobs(country, "Male");
                    } else {
                        fragment.showError("Please choose country first!");
                    }
                } else {
                    fragment.showError("Please connect to the Internet & Swipe down to refresh the page.");
                }
                break;
            default:
                if (fragment.isNetworkAvailable()) {
                    String selectedCountry = fragment.countrySpinner.getSelectedItem().toString().trim();
                    // This branch rejects only "Choose country", so a blank country name still
                    // reaches fetchJobs with "Female".
                    if (!selectedCountry.equals("Choose country")) {
                        fragment.fetchJobs(selectedCountry, "Female");
                    } else {
                        fragment.showError("Please choose country first!");
                    }
                } else {
                    fragment.showError("Please connect to the Internet & Swipe down to refresh the page.");
                }
                break;
        }
    }
}
