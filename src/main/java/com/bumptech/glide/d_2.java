package com.bumptech.glide;

/** R8's outline helper that R8 placed in this package: u = Kotlin's Result.throwOnFailure. */
public final class d_2 {
    private d_2() {
    }

    public static void u(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
