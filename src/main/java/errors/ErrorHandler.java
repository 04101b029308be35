/*
 * Logs a failed Volley request under the tag ErrorHandler, with the request code and the error's
 * stack trace. It does nothing else, so any progress dialog or refresh indicator stays as it is.
 */
package errors;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The error listener of the countries (2) and job list (3) requests. It holds no screen, so the
 * error goes to the log.
 */
public final class ErrorHandler implements Response.ErrorListener {
    /**
     * This code goes into the log message; 3 logs "Request 3 failed".
     */
    public final int request;

    public ErrorHandler(int request) {
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ErrorHandler", "Request " + request + " failed", error);
    }
}
