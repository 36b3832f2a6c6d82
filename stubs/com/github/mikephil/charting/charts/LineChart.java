// Stand-in for MPAndroidChart (not served): a small chart library that draws the series it is given.
// Draws each LineDataSet as a line (linear, stepped or curved) with its circles and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean startsAtZero() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (LineDataSet set : mData.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            if (count == 0) continue;
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = px(e.getX());
                ys[i] = py(e.getY() * mAnimator.getPhaseY());
            }
            Path path = new Path();
            path.moveTo(xs[0], ys[0]);
            for (int i = 1; i < count; i++) {
                switch (set.getMode()) {
                    case STEPPED:
                        path.lineTo(xs[i], ys[i - 1]);
                        path.lineTo(xs[i], ys[i]);
                        break;
                    case CUBIC_BEZIER: {
                        float k = set.getCubicIntensity();
                        int p = Math.max(i - 2, 0);
                        int n = Math.min(i + 1, count - 1);
                        path.cubicTo(xs[i - 1] + (xs[i] - xs[p]) * k, ys[i - 1] + (ys[i] - ys[p]) * k,
                                xs[i] - (xs[n] - xs[i - 1]) * k, ys[i] - (ys[n] - ys[i - 1]) * k, xs[i], ys[i]);
                        break;
                    }
                    case HORIZONTAL_BEZIER: {
                        float mid = (xs[i - 1] + xs[i]) / 2f;
                        path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                        break;
                    }
                    default:
                        path.lineTo(xs[i], ys[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(xs[count - 1], mContent.bottom);
                fill.lineTo(xs[0], mContent.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        paint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(xs[i], ys[i], dp(set.getCircleHoleRadius()), paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    // The value label takes the line colour here, while the library paints values
                    // in the data set's own value text colour.
                    paint.setColor(set.getColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Labels go through the left axis formatter in this stub, whereas the library
                    // formats each value with the data set's own value formatter.
                    String label = mAxisLeft.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY());
                    canvas.drawText(label, xs[i], ys[i] - dp(set.getCircleRadius()), paint);
                }
            }
        }
    }
}
