/*
 * Reads bytes from the wrapped array up to a stored length, zzc; zza(i) checks the index first,
 * zzb(i) does not.
 */
package com.google.android.gms.internal.auth

import androidx.concurrent.futures.a_2
import kotlin.jvm.internal.j

internal class zzdy(bs: ByteArray, i: Int, zzc: Int) : zzeb(bs) {

    private val zzc: Int

    init {
        zzee.zzi(0, zzc, bs.size)
        this.zzc = zzc
    }

    override fun zza(i: Int): Byte {

        val zzc = this.zzc
        // Both values are non-negative only when 0 <= i < zzc; for example, zzc 4 and i 4 give -1,
        // so the call throws.
        if (((zzc - (i + 1)) or i) >= 0) {
            return zza[i]
        }

        if (i < 0) {
            throw ArrayIndexOutOfBoundsException(j.c(i, "Index < 0: "))
        }
        throw ArrayIndexOutOfBoundsException(a_2.i(i, zzc, "Index > length: ", ", "))

    }

    override fun zzb(i: Int): Byte {
        return zza[i]
    }

    override fun zzc(): Int {
        return 0
    }

    override fun zzd(): Int {
        return zzc
    }
}
