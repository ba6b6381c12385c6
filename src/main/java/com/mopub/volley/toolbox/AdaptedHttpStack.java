/*
 * Runs a request through the wrapped HttpStack and rebuilds the Apache response as a volley
 * HttpResponse with its status, header list, content length and unread body stream. Connect
 * timeouts from Apache are rethrown as SocketTimeoutException. Bodies whose length does not fit an
 * int are refused with an IOException.
 */
package com.mopub.volley.toolbox;

import com.mopub.volley.AuthFailureError;
import com.mopub.volley.Request;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Adapts a legacy {@link HttpStack} to a {@link BaseHttpStack}.
 */
class AdaptedHttpStack extends BaseHttpStack {

    /**
     The legacy {@link HttpStack} implementation that this adapter delegates to.
     */
    private final HttpStack mHttpStack;


     /**
     Creates a new instance which will delegate to the provided {@link HttpStack} implementation.

     @param stack The legacy {@link HttpStack} implementation that this adapter delegates to.
     */
    AdaptedHttpStack(HttpStack stack) {
        // The stack is held for the adapter's lifetime and every call goes to it; no null check is
        // made here.
        this.mHttpStack = stack;
    }


     /**
     Executes the request on the legacy {@link HttpStack} and converts its Apache response.

     @param request The request being executed.
     @param additionalHeaders Custom headers to add to the request.

     @return HttpResponse from the legacy executed request.

     @throws IOException if the request fails or the response is too large.
     */
    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        org.apache.http.HttpResponse legacyResponse;
        try {
            // Only ConnectTimeoutException is converted, and the new exception keeps its message
            // but not its cause. AuthFailureError and other IOExceptions from the stack propagate
            // unchanged.
            legacyResponse = mHttpStack.performRequest(request, additionalHeaders);
        } catch (ConnectTimeoutException e) {
            // Converts the Apache-specific timeout into a plain SocketTimeoutException.
            throw new SocketTimeoutException(e.getMessage());
        }

        // The status code and headers are read in every case, whether or not a body follows.
        int responseStatusCode = legacyResponse.getStatusLine().getStatusCode();
        org.apache.http.Header[] responseHeaders = legacyResponse.getAllHeaders();

        // Headers are copied in Apache order, and repeated names stay as separate entries.
        List<com.mopub.volley.Header> headers = new ArrayList<>(responseHeaders.length);
        for (org.apache.http.Header responseHeader : responseHeaders) {
            headers.add(new com.mopub.volley.Header(responseHeader.getName(), responseHeader.getValue()));
        }

        // With no entity the response has no body, so neither the length nor the stream is read.
        if (legacyResponse.getEntity() == null) {
            return new HttpResponse(responseStatusCode, headers);
        }

        long responseContentLength = legacyResponse.getEntity().getContentLength();
        // Apache gives a negative length when it is unknown; that fits an int and passes. A length
        // such as 3,000,000,000 would change when cast, so it is rejected.
        if (((int) responseContentLength) != responseContentLength) {
            // Casting 3,000,000,000 gives -1,294,967,296, so the comparison fails; the unknown
            // length -1 casts to itself and is forwarded as -1.
            throw new IOException("Response too large: " + responseContentLength);
        }

        // The body stream is passed on unread, and whoever consumes this HttpResponse reads it.
        return new HttpResponse(responseStatusCode, headers, (int) legacyResponse.getEntity().getContentLength(),
                legacyResponse.getEntity().getContent());
    }
}
