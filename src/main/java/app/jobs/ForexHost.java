package app.jobs;

/**
 * The host that JobsFragment and ForexTodayFragment check for in onAttach.
 */
public interface ForexHost {
}
