package app.charts.axis

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/** MPAndroidChart's index axis formatter: labels by x index. */
class ChartXLabels : IndexAxisValueFormatter() {
    var labels: Array<String?>
        get() = values.map { it }.toTypedArray()
        set(value) { setValues(value.map { it ?: "" }.toTypedArray()) }

    var labelCount: Int = 0
}
