// Stand-in for MPAndroidChart (not served): a small chart library that draws the series it is given.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /** Four colours that tell bars apart. */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(46, 160, 90), Color.rgb(230, 180, 20), Color.rgb(210, 70, 60), Color.rgb(50, 120, 200)
    };
}
