package pager

import androidx.viewpager2.widget.ViewPager2
import app.callbacks2.TotalsCoroutine
import com.pelrerel.easyaccountskt.view.Main2Activity

/**
 * Page callback of the ledger's monthly pager (Main2Activity, kind 2): the month shown becomes the
 * one the export totals are taken from.
 */
class PositionListener(private val activity: Main2Activity, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        TotalsCoroutine(activity, position).compute()
    }
}
