/*
 * Truncates an axis value to an index into the labels list, e.g. 2.9 selects element 2; indices at
 * or past its size give null.
 */
package app.callbacks2;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.List;

public final class LabelAxisFormatter extends IndexAxisValueFormatter {

    public Object labels;

    @Override
    public final String getFormattedValue(float value) {
        int index = (int) value;
        return index < ((List) labels).size() ? (String) ((List) labels).get(index) : null;
    }

}
