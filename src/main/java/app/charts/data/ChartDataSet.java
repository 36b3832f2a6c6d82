package app.charts.data;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** MPAndroidChart's bar data set, label first, with its settings under the names the chart code uses. */
public class ChartDataSet extends BarDataSet {
    @SuppressWarnings("unchecked")
    public ChartDataSet(String label, List<?> entries) {
        super((List<BarEntry>) (List<?>) entries, label);
    }

    /** Entries hold one value each, so the stack size stays 1. */
    public void setStackSize(int size) {
    }

    public int getShadowColor() { return getBarShadowColor(); }
    public void setShadowColor(int color) { setBarShadowColor(color); }
    public int getBorderColor() { return getBarBorderColor(); }
    public void setBorderColor(int color) { setBarBorderColor(color); }
    public int getHighlightAlpha() { return getHighLightAlpha(); }
    public void setHighlightAlpha(int alpha) { setHighLightAlpha(alpha); }
    public int getHighlightColor() { return getHighLightColor(); }
    public void setHighlightColor(int color) { setHighLightColor(color); }
    public boolean getDrawValues() { return isDrawValuesEnabled(); }
}
