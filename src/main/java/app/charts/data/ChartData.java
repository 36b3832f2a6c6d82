package app.charts.data;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import java.util.List;

/**
 * MPAndroidChart's bar data with its bounds and data sets settable, as the chart code fills it;
 * calcMinMax() recomputes the bounds from the data sets.
 */
public class ChartData extends BarData {
    private float leftYMax, leftYMin, rightYMax, rightYMin;

    public void setYMax(float value) { }
    public void setYMin(float value) { }
    public void setXMax(float value) { }
    public void setXMin(float value) { }
    public float getLeftYMax() { return leftYMax; }
    public void setLeftYMax(float value) { leftYMax = value; }
    public float getLeftYMin() { return leftYMin; }
    public void setLeftYMin(float value) { leftYMin = value; }
    public float getRightYMax() { return rightYMax; }
    public void setRightYMax(float value) { rightYMax = value; }
    public float getRightYMin() { return rightYMin; }
    public void setRightYMin(float value) { rightYMin = value; }

    public void setDataSets(List<BarDataSet> dataSets) {
        mDataSets = dataSets;
    }
}
