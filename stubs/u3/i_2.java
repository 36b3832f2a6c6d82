// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package u3;

import android.util.Log;

/** Ads log: g = warning. */
public final class i_2 {
    private i_2() {
    }

    public static void g(String message) {
        Log.w("Ads", String.valueOf(message));
    }
}
