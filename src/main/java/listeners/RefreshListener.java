/*
 * Dispatches a swipe-to-refresh gesture by code to one of two fragments held as a plain Object.
 * The cast each branch makes must match the fragment that was passed in.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jobs.ForexTodayFragment;
import app.jobs.JobsFragment;

/**
 * Swipe down: code 2 loads the rates again; code 3 does again what the jobs screen does when its
 * view is made.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int action;
    public final Object fragment;

    public RefreshListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The rates screen stops its own indicator, as RatesTest checks after a reload.
        if (action == 2) {
            ((ForexTodayFragment) fragment).loadForexRates();
            return;
        }
        // Every code but 2 lands here, so a fragment of another type throws ClassCastException.
        JobsFragment jobsFragment = (JobsFragment) fragment;
        jobsFragment.loadCountries();
        // The indicator is stopped at once. DialogTask also stops it when the countries answer
        // arrives.
        jobsFragment.swipeRefresh.setRefreshing(false);
    }
}
