/*
 * Volley POST request for the job list. The body joins the fragment's three URL-encoded JSON
 * pieces around the country and gender and is sent as form data. The string response goes to
 * CountryJobsCallback.
 */
package app.jobs;

import java.util.HashMap;
import java.util.Map;

import errors.ErrorHandler;
import com.android.volley.toolbox.StringRequest;

public final class JobsRequest extends StringRequest {
    public final JobsFragment fragment;
    public final String country;
    public final String gender;

    public JobsRequest(JobsFragment fragment, CountryJobsCallback callback, ErrorHandler errorHandler, String country, String gender) {
        super(Method.POST, "https://foreignjob.dofe.gov.np/api/LotSearch/GetLotList", callback, errorHandler);
        this.fragment = fragment;
        this.country = country;
        this.gender = gender;
    }

    @Override
    public final byte[] getBody() {
        // Country and gender are inserted as given, without URL encoding of their own.
        String body = fragment.requestPrefix +
                country +
                fragment.requestMiddle +
                gender +
                fragment.requestSuffix;
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return body.getBytes();
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }
}
