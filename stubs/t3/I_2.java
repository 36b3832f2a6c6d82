// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package t3;

import android.util.Log;

/** Ads log: k = debug. */
public final class I_2 {
    private I_2() {
    }

    public static void k(String message) {
        Log.d("Ads", String.valueOf(message));
    }
}
