// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package com.google.android.gms.internal.ads;

/** One ads flag with its default value. */
public final class zzbbd {
    public final Object value;

    public zzbbd(Object value) {
        this.value = value;
    }
}
