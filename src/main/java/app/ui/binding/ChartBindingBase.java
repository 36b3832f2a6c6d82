/*
 * Holds a BarChart, a LinearLayout, a RecyclerView and a TextView as public final fields;
 * parameter names differ from field names, so chartContainer is stored in titleView and emptyText
 * in emptyView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import base.BindingBase;

public abstract class ChartBindingBase extends BindingBase {

    public final BarChart chart;
    public final LinearLayout titleView;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public ChartBindingBase(View view, BarChart chart, LinearLayout chartContainer, RecyclerView recyclerView,
            TextView emptyText) {
        super(view, 0, null);
        this.chart = chart;
        this.titleView = chartContainer;
        this.recyclerView = recyclerView;
        this.emptyView = emptyText;
    }
}
