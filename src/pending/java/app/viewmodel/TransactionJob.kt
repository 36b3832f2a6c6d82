package app.viewmodel

import A3.TransactionRunnable
import app.accounts.AccountRepository
import app.database.ContinuationLambda
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext

internal class TransactionJob(
    private val viewModel: TransactionViewModel2,
    private val itemId: Int
) {

    suspend fun run() {

        val itemDao = AccountRepository.mAppDatabase.itemDao()
        val block = ContinuationLambda(itemDao, itemId)
        val database = itemDao.database
        val transactionBlock = K0.t_2(database, block, null)

        // Join an enclosing transaction if there is one, otherwise start one on the transaction executor
        val transactionDispatcher = coroutineContext[K0.z_2.c]?.a
        if (transactionDispatcher != null) {
            withContext(transactionDispatcher, transactionBlock)
        } else {
            // Read before suspending, because coroutineContext can't be used inside the
            // suspendCancellableCoroutine lambda, which isn't a suspend block.
            val context = coroutineContext
            suspendCancellableCoroutine<Any?> { continuation ->
                try {
                    database.internalTransactionExecutor.execute(
                        TransactionRunnable(context, continuation, database, transactionBlock, 4)
                    )
                } catch (e: RejectedExecutionException) {
                    // If execute rejects the runnable, nothing would ever resume the continuation;
                    // cancelling it passes the failure and its cause to the caller.
                    continuation.cancel(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.",
                            e
                        )
                    )
                }
            }
        }
    }
}
