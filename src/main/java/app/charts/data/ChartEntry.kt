package app.charts.data

/** MPAndroidChart's bar entry. */
typealias ChartEntry = com.github.mikephil.charting.data.BarEntry
