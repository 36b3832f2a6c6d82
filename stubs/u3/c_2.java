// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package u3;

/** Ads url pinger. */
public interface c_2 {
    l_2 zza(String url);
}
