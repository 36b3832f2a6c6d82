// Stand-in for Facebook Audience Network (not served): never loads or shows an ad.
// A banner view that stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }
}
