// Stand-in for MoPub's bundled Volley (com.mopub.volley.toolbox.HttpResponse), which no public registry serves.
package com.mopub.volley.toolbox;

import com.mopub.volley.Header;

import java.io.InputStream;
import java.util.List;

/** An HTTP response: status, headers and the unread body. */
public final class HttpResponse {
    /**
     * Volley offers getters for these fields; this stub has none.
     */
    private final int statusCode;
    private final List<Header> headers;
    private final int contentLength;
    private final InputStream content;

    public HttpResponse(int statusCode, List<Header> headers) {
        this(statusCode, headers, -1, null);
    }

    public HttpResponse(int statusCode, List<Header> headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }
}
