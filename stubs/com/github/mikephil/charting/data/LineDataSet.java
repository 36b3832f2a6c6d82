// Stand-in for MPAndroidChart (not served): a small chart library that draws the series it is given.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 1f;
    private List<Integer> circleColors = new ArrayList<>();
    private int circleHoleColor = Color.WHITE;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private float cubicIntensity = 0.2f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private float highlightLineWidth = 0.5f;
    private boolean drawVerticalHighlightIndicator = true;
    private boolean drawHorizontalHighlightIndicator = true;
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        circleColors.add(Color.rgb(140, 234, 255));
    }

    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public float getLineWidth() { return lineWidth; }
    /**
     * Clamped but kept in dp, with LineChart scaling it at draw time; the library stores the width
     * converted to pixels.
     */
    public void setLineWidth(float width) { lineWidth = Math.max(0.2f, Math.min(10f, width)); }
    public void setCircleColors(List<Integer> colors) { circleColors = colors; }
    public void setCircleColor(int color) { circleColors = new ArrayList<>(); circleColors.add(color); }
    public int getCircleColor(int index) { return circleColors.get(index % circleColors.size()); }
    public int getCircleColorCount() { return circleColors.size(); }
    public int getCircleHoleColor() { return circleHoleColor; }
    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    public float getCircleRadius() { return circleRadius; }
    /**
     * Sizes under 1 are ignored, as in the library, but the radius stays in dp here, while the
     * library's getter returns pixels.
     */
    public void setCircleRadius(float radius) { if (radius >= 1f) circleRadius = radius; }
    public float getCircleHoleRadius() { return circleHoleRadius; }
    public void setCircleHoleRadius(float radius) { if (radius >= 0.5f) circleHoleRadius = radius; }
    public float getCubicIntensity() { return cubicIntensity; }
    public void setCubicIntensity(float intensity) { cubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public float getHighlightLineWidth() { return highlightLineWidth; }
    public void setHighlightLineWidth(float width) { highlightLineWidth = width; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlightIndicator = enabled; }
    public boolean isVerticalHighlightIndicatorEnabled() { return drawVerticalHighlightIndicator; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlightIndicator = enabled; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlightIndicator; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
}
