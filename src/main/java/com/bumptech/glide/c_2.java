package com.bumptech.glide;

/** R8's outline helper that R8 placed in this package: f(n, items) checks the first n items are not null. */
public final class c_2 {
    private c_2() {
    }

    public static void f(int size, Object[] items) {
        for (int i = 0; i < size; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
