// Stand-in for Google Mobile Ads (not served): never loads or shows an ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
