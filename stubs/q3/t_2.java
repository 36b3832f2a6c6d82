// Stand-in for a Google Mobile Ads SDK internal (not served) that app/callbacks merges in: no ad ever runs.
package q3;

import com.google.android.gms.internal.ads.zzbbd;

/** Flag reader: d.c.zzb(flag) gives the flag's default value. */
public final class t_2 {
    public static final t_2 d = new t_2();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object zzb(zzbbd flag) {
            return flag.value;
        }
    }
}
