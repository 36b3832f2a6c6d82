// Stand-in for a Firebase Analytics measurement internal (not served) that app/callbacks/PdfReports merges in: every flag reads its default.
package com.google.android.gms.internal.measurement;

public final class zzpu {
    private zzpu() {
    }

    public static boolean zzb() {
        return false;
    }

    public static boolean zzc() {
        return false;
    }

    public static boolean zze() {
        return false;
    }
}
