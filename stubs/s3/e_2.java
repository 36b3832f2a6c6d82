// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package s3;

import android.content.Intent;

/** Launcher overlay data: b url, c mime type, d package, e component, f flags, y intent, A external browser. */
public class e_2 {
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public Intent y;
    public boolean A;
}
