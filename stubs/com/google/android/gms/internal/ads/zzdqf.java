// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package com.google.android.gms.internal.ads;

/** Ads click container: carries nothing. */
public class zzdqf {
}
