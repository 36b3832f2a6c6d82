// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package s3;

/** Overlay listener: zzg = opened. */
public interface c_2 {
    void zzg();
}
