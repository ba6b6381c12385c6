// Stand-in for the Facebook SDK (com.facebook.GraphResponse), which no registry serves with the members called here.
package com.facebook;

import org.json.JSONObject;

/** The response of a request that was not sent. */
public class GraphResponse {
    public JSONObject getJSONObject() {
        // Always null here, where the SDK returns the parsed body.
        return null;
    }
}
