// Stand-in for a Firebase Analytics measurement internal (not served) that app/callbacks/PdfReports merges in: every flag reads its default.
package com.google.android.gms.internal.measurement;

public final class zzpn {
    private zzpn() {
    }

    public static boolean zzc() {
        return false;
    }
}
