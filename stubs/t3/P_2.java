// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package t3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Intent launchers: C opens a url (5 = opened), E adds nothing, p and r start the intent. */
public final class P_2 {
    private P_2() {
    }

    public static int C(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return 5;
    }

    public static void E(Context context, Intent intent) {
    }

    public static void p(Context context, Intent intent) throws ActivityNotFoundException {
        context.startActivity(intent);
    }

    public static void r(Context context, Intent intent, Object container, String trackingId) throws ActivityNotFoundException {
        context.startActivity(intent);
    }
}
