// Stand-in for Facebook Audience Network (not served): never loads or shows an ad.
package com.facebook.ads;

public class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
