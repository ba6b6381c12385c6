// Stand-in for the Facebook SDK (com.facebook.GraphRequest), which no registry serves with the members called here.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

/** A Graph API request that is never sent: its response holds no object. */
public class GraphRequest {
    private Bundle parameters = new Bundle();

    public static GraphRequest newPostRequest(Object accessToken, String graphPath, JSONObject graphObject, Object callback) {
        return new GraphRequest();
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns at once without any network call, unlike the SDK, which performs the request.
     */
    public GraphResponse executeAndWait() {
        return new GraphResponse();
    }
}
