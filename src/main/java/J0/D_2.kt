// RecyclerView.Adapter members under the short names R8 gave them: d = notifyDataSetChanged.
package J0

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<*>.d() = notifyDataSetChanged()
