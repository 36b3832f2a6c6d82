// Stand-in for MPAndroidChart (not served): a small chart library that draws the series it is given.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
