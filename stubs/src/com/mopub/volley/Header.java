// Stand-in for MoPub's bundled Volley (com.mopub.volley.Header), which no public registry serves.
package com.mopub.volley;

/** An HTTP header. */
public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
