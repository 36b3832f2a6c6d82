package app.callbacks2

import com.pelrerel.easyaccountskt.view.InventoryItemInOutActivity
import kotlinx.coroutines.CoroutineScope

/** Runs InvoiceAddedContinuation (toast, inventory summary, close) as a coroutine body. */
internal class InventoryItemOutCoroutine(
    private val activity: InventoryItemInOutActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InvoiceAddedContinuation(activity, null).invokeSuspend(Unit)
    }
}
