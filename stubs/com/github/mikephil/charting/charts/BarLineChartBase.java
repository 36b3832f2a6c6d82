// Stand-in for MPAndroidChart (not served): a small chart library that draws the series it is given.
// Charts with x and y axes: lays out the plot area, draws grid, axis lines, labels, legend and
// description, and leaves the series to LineChart / BarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    /** The plot area and the value ranges it shows, set in drawChart. */
    protected final RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** There is no touch handling, so zooming is never on. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The x range (exact data bounds by default). */
    protected float[] xRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    protected abstract boolean startsAtZero();

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float[] xr = xRange();
        mXMin = xr[0];
        mXMax = xr[1];
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        float lo = mData.getYMin();
        float hi = mData.getYMax();
        if (startsAtZero()) {
            lo = Math.min(lo, 0f);
            hi = Math.max(hi, 0f);
        }
        float range = hi - lo;
        if (range == 0f) range = Math.abs(hi) > 0f ? Math.abs(hi) : 1f;
        float step = niceStep(range * 1.2f / 5f);
        mYMin = startsAtZero() && lo == 0f ? 0f : (float) (Math.floor((lo - range * 0.1f) / step) * step);
        mYMax = startsAtZero() && hi == 0f ? 0f : (float) (Math.ceil((hi + range * 0.1f) / step) * step);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(dp(mAxisLeft.getTextSize()));
        List<Float> yTicks = new ArrayList<>();
        List<String> yLabels = new ArrayList<>();
        float yLabelWidth = 0f;
        for (double v = mYMin; v <= mYMax + step / 2; v += step) {
            yTicks.add((float) v);
            String label = mAxisLeft.getValueFormatter().getAxisLabel((float) v, mAxisLeft);
            yLabels.add(label);
            yLabelWidth = Math.max(yLabelWidth, text.measureText(label));
        }
        float xTextSize = dp(mXAxis.getTextSize());
        float legendTextSize = dp(mLegend.getTextSize());
        float legendHeight = mLegend.isEnabled() ? legendHeight(legendTextSize) : 0f;
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean xTop = mXAxis.isEnabled() && (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED);
        boolean xBottom = mXAxis.isEnabled() && (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED);
        float gap = dp(6f);
        mContent.set(
                dp(8f) + (mAxisLeft.isEnabled() ? yLabelWidth + gap : 0f),
                dp(8f) + text.getTextSize() / 2f + (xTop ? xTextSize + gap : 0f) + (legendTop ? legendHeight : 0f),
                getWidth() - dp(8f) - dp(mExtraRightOffset) - (mAxisRight.isEnabled() ? yLabelWidth + gap : 0f),
                getHeight() - dp(8f) - (xBottom ? xTextSize + gap : 0f) - (legendTop ? 0f : legendHeight)
                        - (mDescription.isEnabled() ? dp(mDescription.getTextSize()) + gap : 0f));
        if (mContent.width() <= 0f || mContent.height() <= 0f) return;

        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStrokeWidth(dp(1f));
        // y grid and labels
        text.setColor(mAxisLeft.getTextColor());
        for (int i = 0; i < yTicks.size(); i++) {
            float y = py(yTicks.get(i));
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                line.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(mContent.left, y, mContent.right, y, line);
            }
            if (mAxisLeft.isEnabled()) {
                text.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(yLabels.get(i), mContent.left - gap, y + text.getTextSize() / 3f, text);
            }
            if (mAxisRight.isEnabled()) {
                text.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(yLabels.get(i), mContent.right + gap, y + text.getTextSize() / 3f, text);
            }
        }
        // x grid and labels
        if (mXAxis.isEnabled()) {
            text.setTextSize(xTextSize);
            text.setColor(mXAxis.getTextColor());
            text.setTextAlign(Paint.Align.CENTER);
            float xStep = mXAxis.isGranularityEnabled() ? Math.max(mXAxis.getGranularity(), 1f) : 1f;
            float widest = 1f;
            for (float x = (float) Math.ceil(mXMin); x <= mXMax; x += xStep) {
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                if (label != null) widest = Math.max(widest, text.measureText(label));
            }
            // thin the labels out until they fit side by side
            while ((mXMax - mXMin) / xStep * (widest + gap) > mContent.width() * 1.5f) xStep *= 2f;
            for (float x = (float) Math.ceil(mXMin); x <= mXMax; x += xStep) {
                float sx = px(x);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    line.setColor(Color.rgb(220, 220, 220));
                    canvas.drawLine(sx, mContent.top, sx, mContent.bottom, line);
                }
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                if (label == null || !mXAxis.isDrawLabelsEnabled()) continue;
                if (xBottom) canvas.drawText(label, sx, mContent.bottom + gap + xTextSize * 0.8f, text);
                if (xTop) canvas.drawText(label, sx, mContent.top - gap, text);
            }
        }
        // axis lines
        line.setColor(Color.GRAY);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            if (xBottom || !xTop) canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, line);
            if (xTop) canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, line);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, line);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, line);
        }

        drawData(canvas);

        if (mLegend.isEnabled()) drawLegend(canvas, legendTextSize, legendTop);
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            text.setTextSize(dp(mDescription.getTextSize()));
            text.setColor(mDescription.getTextColor());
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(8f), getHeight() - dp(8f), text);
        }
    }

    private static float niceStep(float raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double m = raw / magnitude;
        return (float) ((m <= 1 ? 1 : m <= 2 ? 2 : m <= 5 ? 5 : 10) * magnitude);
    }

    private float legendHeight(float textSize) {
        int rows = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL ? Math.max(1, mData.getDataSetCount()) : 1;
        return rows * (textSize + dp(6f));
    }

    private void drawLegend(Canvas canvas, float textSize, boolean top) {
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(textSize);
        text.setColor(mLegend.getTextColor());
        float form = textSize * 0.8f;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float total = 0f;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (DataSet<? extends Entry> set : sets) {
            float w = form + dp(4f) + text.measureText(set.getLabel() == null ? "" : set.getLabel());
            total = vertical ? Math.max(total, w) : total + w + dp(12f);
        }
        float startX;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER: startX = (getWidth() - total) / 2f; break;
            case RIGHT: startX = getWidth() - total - dp(8f); break;
            default: startX = dp(8f);
        }
        float rowHeight = textSize + dp(6f);
        float description = mDescription.isEnabled() ? dp(mDescription.getTextSize()) + dp(6f) : 0f;
        float y = top ? dp(8f) + textSize : getHeight() - dp(8f) - description - legendHeight(textSize) + textSize;
        float x = startX;
        Paint shape = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (DataSet<? extends Entry> set : sets) {
            shape.setColor(set.getColor());
            float cy = y - textSize / 3f;
            switch (mLegend.getForm()) {
                case NONE:
                case EMPTY:
                    break;
                case CIRCLE:
                    canvas.drawCircle(x + form / 2f, cy, form / 2f, shape);
                    break;
                case LINE:
                    shape.setStrokeWidth(dp(3f));
                    canvas.drawLine(x, cy, x + form, cy, shape);
                    break;
                default:
                    canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, shape);
            }
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x + form + dp(4f), y, text);
            if (vertical) y += rowHeight;
            else x += form + dp(4f) + text.measureText(label) + dp(12f);
        }
    }
}
