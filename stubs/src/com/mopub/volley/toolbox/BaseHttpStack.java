// Stand-in for MoPub's bundled Volley (com.mopub.volley.toolbox.BaseHttpStack), which no public registry serves.
package com.mopub.volley.toolbox;

import com.mopub.volley.AuthFailureError;
import com.mopub.volley.Request;

import java.io.IOException;
import java.util.Map;

/** An HTTP stack that answers with Volley's own response. */
public abstract class BaseHttpStack {
    public abstract HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
}
