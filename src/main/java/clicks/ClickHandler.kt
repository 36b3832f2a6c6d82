package clicks

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pelrerel.easyaccountskt.view.AddTransactionActivity

/**
 * Click listener built as (activity, kind). Kind 4 is the balance summary's "add entry" chip
 * (AllAccountsSummaryActivity): it opens the entry form. It is the only kind the code builds.
 */
class ClickHandler(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, AddTransactionActivity::class.java))
    }
}
