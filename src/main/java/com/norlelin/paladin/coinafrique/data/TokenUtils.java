package com.norlelin.paladin.coinafrique.data;

import java.io.IOException;

import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility for refresh token operations
 */
public class TokenUtils {

    /**
     * Reads a request body as a UTF-8 string; an absent body gives an empty string.
     */
    private static String bodyToString(RequestBody request) {
        // The Buffer is filled only when a body exists.
        try {
            final Buffer buffer = new Buffer();
            String result = "";
            if (request != null) {
                request.writeTo(buffer);
                result = buffer.readUtf8();
            }
            return result;
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Transforms a request body to a String, parses it as JSON, adds the given field to it and
     * puts that new json into a new RequestBody with the original content type.
     *
     * @param request The original RequestBody in the okhttp3 Request object.
     * @param key     The name of the field to add to the requestBody json.
     * @param value   The value of the field to add to the requestBody json.
     * @return A RequestBody holding the augmented json, or null if the body is not valid json
     */
    public static RequestBody processApplicationJsonRequestBody(RequestBody request, String key, String value) {

        String newRequestBody = null;
        String jsonString = bodyToString(request);
        JSONObject requestJSON = null;
        try {
            // The body must parse as a JSON object, or null is returned. Callers must handle a
            // null RequestBody.
            requestJSON = new JSONObject(jsonString);
            // put replaces an existing field with the same key. For example, {"a":1} with key "t"
            // and value "x" becomes {"a":1,"t":"x"}.
            requestJSON.put(key, value);
            newRequestBody = requestJSON.toString();
            // The new body keeps the original content type.
            return RequestBody.create(request.contentType(), newRequestBody);
        } catch (JSONException exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
