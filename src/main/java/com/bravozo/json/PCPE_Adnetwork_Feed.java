package com.bravozo.json;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Fetches the exit screen's feed.
 */
public class PCPE_Adnetwork_Feed {

    /**
     * GETs the address and returns its body as a JSONObject. Returns null when the body cannot be
     * fetched or is not a JSON object.
     */
    public JSONObject fromjson(String url) {
        try {
            // No timeouts are set here, so the connection's defaults apply and the request is a
            // plain GET.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream body = connection.getInputStream()) {
                return new JSONObject(new String(body.readAllBytes(), StandardCharsets.UTF_8));
            } finally {
                // Runs after the stream is closed, whether parsing succeeded or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            // A bad address, an HTTP error status and a body that is not a JSON object all end
            // here as null.
            return null;
        }
    }
}
