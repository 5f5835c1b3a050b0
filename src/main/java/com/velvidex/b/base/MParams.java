/*
 * Wraps one JSONObject in a chained builder: with() starts an empty one, each put adds or replaces
 * a key and returns the builder, and getParams hands back that same object.
 */
package com.velvidex.b.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON handed to the script: MParams.with().put(key, value).getParams().
 */
public class MParams {
    private final JSONObject params = new JSONObject();

    public static MParams with() {
        return new MParams();
    }

    public MParams put(String key, Object value) throws JSONException {
        params.put(key, value);
        return this;
    }

    public JSONObject getParams() {
        return params;
    }
}
