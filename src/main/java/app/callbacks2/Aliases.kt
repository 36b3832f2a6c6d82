// Names in this package that stand for classes present under another name.
package app.callbacks2

import com.pelrerel.easyaccountskt.view.MainActivity

/** An Observer around a function (see FunctionObserver). */
typealias DashboardItemsSource = FunctionObserver

/** R8's class-initialisation markers of MainActivity: read for their side effect only. */
internal val MainActivity.Companion.initMarker: Int get() = MainActivity.DEFAULT_INDEX
internal val MainActivity.Companion.CODE: Int get() = MainActivity.DEFAULT_INDEX
