// Stand-in for MPAndroidChart (not served): a small chart library that draws the series it is given.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private String[] stackLabels = {"Stack"};
    private int barShadowColor = Color.rgb(215, 215, 215);
    private int barBorderColor = Color.BLACK;
    private float barBorderWidth;
    private int highLightAlpha = 120;

    /**
     * Stack sizes are not computed from the entries here, so getStackSize stays 1, unlike the
     * library, which counts them in its constructor.
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Entries here hold one value each. */
    public int getStackSize() { return 1; }
    public String[] getStackLabels() { return stackLabels; }
    public void setStackLabels(String[] labels) { stackLabels = labels; }
    public int getBarShadowColor() { return barShadowColor; }
    public void setBarShadowColor(int color) { barShadowColor = color; }
    public int getBarBorderColor() { return barBorderColor; }
    public void setBarBorderColor(int color) { barBorderColor = color; }
    public float getBarBorderWidth() { return barBorderWidth; }
    public void setBarBorderWidth(float width) { barBorderWidth = width; }
    public int getHighLightAlpha() { return highLightAlpha; }
    public void setHighLightAlpha(int alpha) { highLightAlpha = alpha; }
}
