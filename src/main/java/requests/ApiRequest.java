/*
 * A fixed Volley string GET. The raw body goes to the listener, such as DialogTask, which parses
 * it as JSON, and failures go to the error listener.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The GET for the list of countries, on the job API's host.
 */
public final class ApiRequest extends StringRequest {

    public ApiRequest(Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, "https://foreignjob.dofe.gov.np/api/LotSearch/GetCountryList", listener, errorListener);
    }
}
