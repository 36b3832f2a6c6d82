// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package u3;

/** Result of an ads ping. */
public enum l_2 {
    SUCCESS
}
