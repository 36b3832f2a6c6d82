// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package s3;

/** Overlay callback: zza(launched), zzb(error code). */
public interface a_2 {
    void zza(boolean launched);

    void zzb(int errorCode);
}
