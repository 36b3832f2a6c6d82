package app.sync

import android.content.Context
import android.os.Build
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.core.os.UserManagerCompat
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import dao.GroupDao
import app.database.DeleteStatement
import app.ledger.model.EntryCurrencyMapping
import com.google.common.util.concurrent.ListenableFuture
import com.pelrerel.easyaccountskt.database.AppDatabase_Impl
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import java.io.Serializable
import java.util.Collections
import java.util.concurrent.ExecutionException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

abstract class AppUtils {

    companion object{
        @JvmField
        var defaultValue:String = ""


        /* Library code merged into this class by the app's shrinker; it calls library internals no
         * served library offers, so it stays out of the build (see README).
        /**
         * Seals the set in place. An empty set is swapped for the shared EMPTY instance, so
         * callers must use the returned value.
         */
        @JvmStatic
        fun markSealed(set: SealableSet): SealableSet {
            set.ensureMutable()
            set.sealed = true
            return (if (set.length <= 0) SealableSet.EMPTY else set)
        }
        */

        /**
         * Without content size this is an item count between the two views, inclusive: positions 3
         * and 7 give 5. With content size it is the pixel span from minPos's start to maxPos's
         * end, capped at totalSpace.
         */
        @JvmStatic
        fun countItemsInRange(
            state: RecyclerView.State,
            layoutManagerOrientation: OrientationHelper,
            minPos: View?,
            maxPos: View?,
            layoutManagerBase: RecyclerView.LayoutManager,
            canUseContentSize: Boolean
        ): Int {

            if (layoutManagerBase.childCount == 0 || state.itemCount == 0 || minPos == null || maxPos == null ) {
                return 0
            }

            if (!canUseContentSize) {
                return abs(
                    layoutManagerBase.getPosition(minPos)
                            - layoutManagerBase.getPosition(maxPos)
                ) + 1
            }
            val minPosStart: Int = layoutManagerOrientation.getDecoratedStart(minPos)
            val maxPosEnd: Int = layoutManagerOrientation.getDecoratedEnd(maxPos)

            val itemsInVisRange = maxPosEnd - minPosStart
            return min(layoutManagerOrientation.totalSpace, itemsInVisRange)

        }

        /**
         * Computes the scroll offset of the visible items.
         *
         * @param state the current state of the RecyclerView.
         * @param layoutManagerOrientation the orientation helper providing the positions of the item views
         * @param minPos the item view that occurs first in the layout
         * @param maxPos the item view that occurs last in the layout
         * @param layoutManagerBase the layout manager
         * @param canUseContentSize if `true`, item size will be taken from content, otherwise
         * from range.
         * @param isReverseLayout if `true`, count the items after [maxPos] instead of those before [minPos]
         * @return computed item offset
         */
        @JvmStatic
        fun computeOffsetToItems(
            state: RecyclerView.State,
            layoutManagerOrientation: OrientationHelper,
            minPos: View?,
            maxPos: View?,
            layoutManagerBase: RecyclerView.LayoutManager,
            canUseContentSize: Boolean,
            isReverseLayout: Boolean
        ): Int {
            if (layoutManagerBase.childCount == 0 || state.itemCount == 0 || minPos == null || maxPos == null) {
                return 0
            }

            val minIndex = min(
                layoutManagerBase.getPosition(minPos),
                layoutManagerBase.getPosition(maxPos)
            )
            val maxIndex = max(
                layoutManagerBase.getPosition(
                    minPos
                ), layoutManagerBase.getPosition(maxPos)
            )
            // Reverse layouts count items after the last visible one. For example, 100 items with
            // maxIndex 14 give 85.
            val itemsBeforePos =
                if (isReverseLayout) max(0, state.itemCount - maxIndex - 1)
                else max(0, minIndex)

            // Without content size the offset is measured in items, not pixels.
            if (!canUseContentSize) {
                return itemsBeforePos
            }
            val startSiblingMinPosStart: Int =
                layoutManagerOrientation.getDecoratedStart(minPos)
            val endSiblingMaxPosEnd: Int = layoutManagerOrientation.getDecoratedEnd(maxPos)
            val visibleSize = abs(endSiblingMaxPosEnd - startSiblingMinPosStart)
            // minIndex and maxIndex are ordered, so the divisor is at least 1. A 500px span over
            // positions 10..14 gives 100 per item.
            val avgSizePerItem = visibleSize.toFloat() / (maxIndex - minIndex + 1)
            // Continuing the example with padding 0 and the first view starting at -30: 10 * 100 +
            // 30 = 1030.
            return ((itemsBeforePos * avgSizePerItem
                    + (layoutManagerOrientation.startAfterPadding - startSiblingMinPosStart)).roundToInt())
        }

        /**
         * Without content size the range is the item count. Otherwise the visible span is scaled
         * to all items: 500px over 5 items with 100 items gives 10000.
         */
        @JvmStatic
        fun computeScrollRange(
            state: RecyclerView.State,
            layoutManagerOrientation: OrientationHelper,
            minPos: View?,
            maxPos: View?,
            layoutManagerBase: RecyclerView.LayoutManager,
            canUseContentSize: Boolean,
        ): Int {
            if (layoutManagerBase.childCount == 0 || state.itemCount == 0 || minPos == null || maxPos == null) {
                return 0
            }
            if (!canUseContentSize) {
                return state.itemCount
            }
            val startSiblingMinPosStart: Int =
                layoutManagerOrientation.getDecoratedStart(minPos)
            val endSiblingMaxPosEnd: Int = layoutManagerOrientation.getDecoratedEnd(maxPos)
            val visibleSize =
                endSiblingMaxPosEnd - startSiblingMinPosStart
            return ((visibleSize.toFloat()
                    / (abs(
                layoutManagerBase.getPosition(
                    minPos
                ) - layoutManagerBase.getPosition(maxPos)
            ) + 1)
                    * state.itemCount).toInt())
        }

        /**
         * The delete and the insert use separate transactions, so a failing insert leaves the
         * delete committed. A mapping with currency id 0 is never inserted, but the delete still
         * runs.
         */
        @JvmStatic
        fun replaceCurrency(dao: GroupDao, mapping: EntryCurrencyMapping, activated: Int){

            val database = dao.database as AppDatabase_Impl
            database.assertNotMainThread()
            val statement = DeleteStatement(database, 10)
            val acquire = statement.acquire()
            acquire.bindLong(1, activated.toLong())
            try {
                database.beginTransaction()
                try {
                    acquire.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The statement goes back to the pool even if the transaction throws.
                statement.release(acquire)
            }

            if (mapping.currencyId != 0) {
                database.assertNotMainThread()
                database.beginTransaction()
                try {
                    dao.insert(mapping)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }

        /**
         * Throws IllegalStateException unless the future is already done. Interrupts during get
         * are swallowed and retried, and the thread's interrupt flag is restored before returning.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: ListenableFuture<*>) {
            var interrupted = false
            check(future.isDone) { String.format("Future was expected to be done: %s", future) }
            try {
                while (true) {
                    try {
                        future.get()
                        return
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        fun inflateLayout(parent: LinearLayout, layoutRes: Int): View {
            val context = parent.context
            // attachToRoot is false: the view takes parent's layout params but the caller must add
            // it.
            return LayoutInflater.from(context).inflate(layoutRes, parent, false)
        }

        @JvmStatic
        fun hasInputType(y: EditText): Boolean {
            return y.inputType != InputType.TYPE_NULL
        }


        @JvmStatic
        fun isSupportedOnDevice(context: Context): Boolean {
            // API 23 and below always report true; newer releases depend on the user being
            // unlocked.
            return if (Build.VERSION.SDK_INT <= 23) true else UserManagerCompat.isUserUnlocked(context)
        }



        @JvmStatic
        fun singletonListOf(o: Any?): List<Any?> {
            return Collections.singletonList(o)
        }

        /* Library code merged into this class by the app's shrinker; it calls library internals no
         * served library offers, so it stays out of the build (see README).
        @JvmStatic
        fun wrapSerializable(supplier: ValueSupplier?): ValueSupplier? {
            // Already-wrapped suppliers are returned as is. Null is not Serializable, so it gets a
            // wrapper with a null delegate.
            return if (supplier is SealableSetWrapper ||  supplier is SealableSetFallback) {
                supplier
            } else if(supplier is Serializable){
               SealableSetFallback(supplier)
            } else{
                val holder = SealableSetWrapper()
                holder.delegate = supplier
                holder
            }
        }
        */

        @JvmStatic
        fun setBackPressedCallback(view: View, owner: OnBackPressedDispatcherOwner) {
            view.setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
        }


        /**
         * When trySend reports Suspended, runBlocking blocks the calling thread until the element
         * is delivered.
         */
        @JvmStatic
        fun awaitResult(
            lifecycle: SendChannel<Any?>, element: Any?
        ) {
            val emitResult = lifecycle.trySend(element)
            if (emitResult.isSuccess) {
                val unit = emitResult.getOrThrow()
            } else {
                val block: suspend () -> Unit = { lifecycle.send(element) }
                val holder = runBlocking(EmptyCoroutineContext) { runCatching { block() } }
            }
        }

    }

    abstract fun onResult(status: ResultHandler)
    abstract fun onError(e: Throwable)
}
