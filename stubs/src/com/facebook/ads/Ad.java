// Stand-in for Facebook Audience Network (com.facebook.ads.Ad), which no public registry serves.
package com.facebook.ads;

/** An ad. */
public interface Ad {
}
