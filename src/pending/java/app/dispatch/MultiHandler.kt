package app.dispatch

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import adapter.TransactionCallback
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import app.fragments.ItemDetailFragment
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Reflection
import app.ledger.TransactionDto

// Shared callback object; `mode` selects the role where one method serves several.
class MultiHandler(@JvmField var mode: Int, flag: Boolean) : TransactionCallback {
    /**
     * Role object for the current mode; each method casts it to the type that role expects, so a
     * mismatched target fails with a ClassCastException at the first call.
     */
    @JvmField
    var target: Any? = null

    /**
     * Used by roles whose only state is the target.
     */
    constructor(target: Any?, mode: Int) : this(mode, false) {
        this.target = target
    }

    /**
     * With no extras given, the lookup starts from CreationExtras.Empty.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, CreationExtras.Empty)

    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras
    ) : this(20, false) {
        this.target = ViewModelProvider(store, factory, defaultCreationExtras)
    }

    /**
     * Owners that have no default factory fall back to NewInstanceFactory and empty extras, so the
     * lookup is never built without a factory.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else ViewModelProvider.NewInstanceFactory.instance,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    constructor(mode: Int) : this(mode, false)

    constructor(bytes: ByteArray, length: Int) : this(13, false) {
        // The limit bounds reads to the first `length` bytes even when the array is longer.
        // Calling limit through Buffer binds to the base-class method, which every runtime has.
        this.target = (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(length) as ByteBuffer
    }

    override fun onTransactionClick(t: TransactionDto) {
        val num = t.id
        val target = this.target as AllTransactionsActivity
        // An id of exactly 0 only shows a toast. A null id passes this test but opens nothing, and
        // a negative customerId returns without feedback.
        if (num == null || num.toInt() != 0) {
            if (t.customerId < 0) {
                return
            }
            val supportFragmentManager = target.supportFragmentManager

            t.id?.let {
                val currentId = it.toInt()
                val itemDetailFragment = ItemDetailFragment()
                val arguments = Bundle()
                arguments.putInt("id", currentId)
                arguments.putString("param2", "2")
                itemDetailFragment.setArguments(arguments)
                itemDetailFragment.show(supportFragmentManager, "bottomSheet")
            }
        } else {
            Toast.makeText(target, "Inventory entry", 1).show()
        }
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        val classReference = Reflection.getOrCreateKotlinClass(modelClass) as ClassReference
        // Local and anonymous classes get no name and are rejected below. A primitive array such
        // as IntArray maps to "kotlin.IntArray", and object arrays map to "kotlin.Array".
        val canonicalName: String? = classReference.qualifiedName
        if (canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // The same class always yields the same key, so repeated requests return the stored
        // instance.
        val str = "androidx.lifecycle.ViewModelProvider.DefaultKey:${canonicalName}"
        return (this.target as ViewModelProvider).get(str, modelClass)
    }

    fun readShort(offset: Int): Short {
        val byteBuffer = this.target as ByteBuffer
        // getShort here takes an absolute index, and the check requires two bytes at that index.
        // With limit 10, offset 8 reads bytes 8 and 9 big-endian, while offset 9 returns -1. Bytes
        // FF FF also read as -1.
        return if (byteBuffer.remaining() - offset >= 2) {
            byteBuffer.getShort(offset)
        } else {
            -1
        }
    }

    fun hideSoftInput() {
        // A null target does nothing; the keyboard is hidden for the view's window token.
        val view = this.target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }
}
