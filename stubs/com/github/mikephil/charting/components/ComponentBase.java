// Stand-in for MPAndroidChart (not served): a small chart library that draws the series it is given.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    /** In dp, kept between 6 and 24. */
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = Math.max(6f, Math.min(24f, size)); }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
}
