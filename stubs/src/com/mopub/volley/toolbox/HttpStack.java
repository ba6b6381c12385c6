// Stand-in for MoPub's bundled Volley (com.mopub.volley.toolbox.HttpStack), which no public registry serves.
package com.mopub.volley.toolbox;

import com.mopub.volley.AuthFailureError;
import com.mopub.volley.Request;

import java.io.IOException;
import java.util.Map;

/** The legacy HTTP stack that answers with an Apache response. */
public interface HttpStack {
    org.apache.http.HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
