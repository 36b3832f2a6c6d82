package app.charts.data

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/** MPAndroidChart's bar entry. */
typealias ChartEntry = BarEntry

/** MPAndroidChart's bar data set, label first, with its settings as properties. */
class ChartDataSet(label: String, entries: List<BarEntry>) : BarDataSet(entries, label) {
    /** Entries hold one value each. */
    var stackSize: Int
        get() = getStackSize()
        set(value) {}
    var shadowColor: Int
        get() = barShadowColor
        set(value) { barShadowColor = value }
    var borderColor: Int
        get() = barBorderColor
        set(value) { barBorderColor = value }
    var highlightAlpha: Int
        get() = highLightAlpha
        set(value) { highLightAlpha = value }
    var highlightColor: Int
        get() = highLightColor
        set(value) { highLightColor = value }
    var drawValues: Boolean
        get() = isDrawValuesEnabled
        set(value) { setDrawValues(value) }
}

/** MPAndroidChart's bar data with its bounds and data sets as properties; calcMinMax recomputes the bounds. */
class ChartData : BarData() {
    var yMax: Float = 0f
    var yMin: Float = 0f
    var xMax: Float = 0f
    var xMin: Float = 0f
    var leftYMax: Float = 0f
    var leftYMin: Float = 0f
    var rightYMax: Float = 0f
    var rightYMin: Float = 0f

    var dataSets: List<BarDataSet>
        get() = getDataSets()
        set(value) {
            mDataSets = value
        }
}
