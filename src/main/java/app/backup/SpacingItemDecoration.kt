/*
 * Gives each RecyclerView item half the spacing on left and right, none above or below.
 */
package app.backup

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // toInt truncates: spacing 15f gives 7 per side, a 14 px gap.
        outRect.left = (spacing / 2).toInt()
        outRect.right = (spacing / 2).toInt()
        outRect.top = 0
        outRect.bottom = 0
    }
}
