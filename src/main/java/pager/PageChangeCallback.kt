package pager

import adapter.SectionedListAdapter
import androidx.viewpager2.widget.ViewPager2
import app.callbacks2.MonthlySummaryUpdater
import com.pelrerel.easyaccountskt.view.MonthlySummaryActivity

/**
 * Month pager callback: when a month page is selected, that month's entries become the records the
 * export writes, and the counts and customer chips are rebuilt for it.
 */
class PageChangeCallback(
    private val activity: MonthlySummaryActivity,
    private val adapter: SectionedListAdapter
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        MonthlySummaryUpdater(activity, adapter, position).invoke()
    }
}
