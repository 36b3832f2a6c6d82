// MPAndroidChart's bar entry under the short name R8 gave it: x position and value.
package K2

import com.github.mikephil.charting.data.BarEntry

class g_2(x: Int, y: Float) : BarEntry(x.toFloat(), y)
