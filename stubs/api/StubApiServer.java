// Stand-in for the two web APIs the app reads, the job API and the rates API, which can't be
// reached from here: a small HTTP server on 127.0.0.1 that answers from stubs/api/data.json.
// Point the app at it with the system property api.host (see queue.RequestQueueHolder).
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StubApiServer {

    /**
     * Starts the server on a free port of 127.0.0.1; its address is "http://127.0.0.1:" + the
     * port of getAddress().
     */
    public static HttpServer start() throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/api/data.json")),
                StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, data);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JSONObject data) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        Object body = null;
        if (path.endsWith("/GetCountryList")) {
            body = result(data.getJSONArray("countries"));
        } else if (path.endsWith("/GetLotList")) {
            // The form field postdata holds the search as URL-encoded JSON.
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject search = new JSONObject(URLDecoder.decode(form.substring(form.indexOf('=') + 1), "UTF-8"));
            String approved = search.getString("Gender").equals("Female") ? "approvedNoOfWomen" : "approvedNoOfMen";
            body = lots(data, lot -> lot.getString("countryName").equals(search.getString("Country"))
                    && lot.getInt(approved) > 0);
        } else if (path.contains("/GetLotDetailByID/")) {
            String id = path.substring(path.lastIndexOf('/') + 1);
            body = lots(data, lot -> String.valueOf(lot.getInt("lotDetailID")).equals(id));
        } else if (path.endsWith("/app-rate")) {
            body = data.getJSONArray("rates");
        }

        byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject result(JSONArray result) throws JSONException {
        return new JSONObject().put("success", true).put("result", result);
    }

    /** The lots that match, as a successful answer. */
    private static JSONObject lots(JSONObject data, LotFilter filter) throws JSONException {
        JSONArray found = new JSONArray();
        JSONArray lots = data.getJSONArray("lots");
        for (int i = 0; i < lots.length(); i++) {
            if (filter.matches(lots.getJSONObject(i))) {
                found.put(lots.getJSONObject(i));
            }
        }
        return result(found);
    }

    private interface LotFilter {
        boolean matches(JSONObject lot) throws JSONException;
    }
}
