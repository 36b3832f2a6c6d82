// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Ads flags: all off. */
public final class zzbbm {
    public static final zzbbd zzeD = new zzbbd(false);
    public static final zzbbd zzeE = new zzbbd(false);
    public static final zzbbd zzmV = new zzbbd(false);
    public static final zzbbd zzlt = new zzbbd(false);

    private zzbbm() {
    }

    public static void zza(Context context) {
    }
}
