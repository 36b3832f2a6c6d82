/*
 * Shifts each ViewPager2 page sideways in proportion to its position so adjacent pages show a gap;
 * init derives a ratio from the screen width and a density-scaled spacing, and transformPage
 * scales it by position and page width.
 */
package app.backup

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2

internal class PagerOffsetTransformer(viewPager2: ViewPager2) : ViewPager2.PageTransformer {
    private val spacingRatio: Float

    init {
        // Screen size from the window manager
        val wm = viewPager2.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screen = Point()
        wm.defaultDisplay.getSize(screen)
        spacing = (15 * viewPager2.context.resources.displayMetrics.density).toInt()
        val density = viewPager2.context.resources.displayMetrics.density
        // Worked example: at density 2 spacing is 30, and on a 1080-px screen the ratio is 15 /
        // 1050 ≈ 0.0143.
        spacingRatio = (spacing / 2).toFloat() / (screen.x - spacing)
    }

    override fun transformPage(v: View, position: Float) {
        // Offset the pages horizontally to create a visible gap
        val offset = position * -spacingRatio * v.width

        // Apply the transformation
        v.translationX = offset
    }

    companion object {
        /**
         * This is shared by all instances, and each construction overwrites it.
         */
        var spacing = 40
    }
}
