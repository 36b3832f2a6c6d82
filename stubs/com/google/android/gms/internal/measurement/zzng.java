// Stand-in for a Firebase Analytics measurement internal (not served) that app/callbacks/PdfReports merges in: every flag reads its default.
package com.google.android.gms.internal.measurement;

public final class zzng {
    private zzng() {
    }

    public static long zzaf() {
        return 0L;
    }

    public static long zzan() {
        return 0L;
    }

    public static boolean zzaw() {
        return false;
    }
}
