// Stand-in for MoPub's bundled Volley (com.mopub.volley.AuthFailureError), which no public registry serves.
package com.mopub.volley;

/** A request that failed its authentication. */
public class AuthFailureError extends Exception {
}
