/*
 * Runs as a suspending callback that tells the main activity's item list adapter to rebind all its
 * rows.
 */
package app.callbacks2

import com.pelrerel.easyaccountskt.view.Main2Activity
import kotlinx.coroutines.CoroutineScope

class AdapterRefreshCoroutine(val activity: Main2Activity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: Main2Activity, completion: Any?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.itemList.adapter?.notifyDataSetChanged()
    }
}
