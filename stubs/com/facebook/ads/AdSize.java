// Stand-in for Facebook Audience Network (not served): never loads or shows an ad.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
