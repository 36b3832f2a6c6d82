// MPAndroidChart (stand-in in stubs/) under the names the sale/purchase chart uses, with its
// fields as properties.
package app.charts

import com.github.mikephil.charting.utils.ColorTemplate

object ChartColors {
    @JvmField val palette: IntArray = ColorTemplate.MATERIAL_COLORS
}
