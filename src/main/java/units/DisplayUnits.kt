package units

import android.content.res.Resources

/** Converts chart sizes given in dp to pixels of the device's display. */
object DisplayUnits {
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
