package adapter

import android.view.View
import app.base.BaseHolder
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder

/** The calendar's month-header binder under the names its implementers use: create and bind. */
interface HolderAdapter : MonthHeaderFooterBinder<BaseHolder> {
    fun createViewHolder(view: View): BaseHolder

    fun bindMonthHeader(container: BaseHolder, data: Any)

    override fun create(view: View): BaseHolder = createViewHolder(view)

    override fun bind(container: BaseHolder, data: CalendarMonth) = bindMonthHeader(container, data)
}
