// Stand-in for MoPub's bundled Volley (com.mopub.volley.Request), which no public registry serves.
package com.mopub.volley;

/** A network request whose response is parsed into T. */
public abstract class Request<T> {
}
