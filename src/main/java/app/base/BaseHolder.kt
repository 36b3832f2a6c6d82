package app.base

import android.content.Context
import android.view.View
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import com.google.android.gms.common.internal.J_2
import app.callbacks.J1_2
import app.callbacks.a0_2
import app.callbacks.j0
import app.callbacks.m0_2
import app.callbacks.w0_2
*/
import java.util.ArrayDeque
import java.util.Arrays

/**
 * value's runtime type depends on kind, and every accessor below casts it unchecked, so calling
 * one that doesn't match the holder's kind throws ClassCastException.
 */
abstract class BaseHolder : com.kizitonwose.calendar.view.ViewContainer {

    var value: Any?
    val kind: Int

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only kind 2 holds a queue, bounded to 20 entries by enqueue()
        value = if (kind == 2) ArrayDeque<Any>(20) else null
    }
    */

    /**
     * A view-backed holder is always kind 1.
     */
    constructor(view: View) : super(view) {
        kind = 1
        value = view
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    constructor(component: m0_2) {
        kind = 5
        J_2.i(component)
        value = component
    }

    abstract fun bind(item: k1.h_2)

    override fun c(): List<*> {
        return value as List<*>
    }

    /**
     * True for an empty list, or for a one-element list whose element reports c(); two or more
     * elements always give false.
     */
    override fun d(): Boolean {
        val values = value as List<*>
        return values.isEmpty() || values.size == 1 && (values[0] as C1.a_2).c()
    }

    // Drops the item once the queue already holds 20 entries.
    fun enqueue(item: N1.h_2) {
        val queue = this.value as ArrayDeque<Any?>
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    val sessionConfig: k4.e_2
        get() = (this.value as m0_2).x

    val settings: a0_2
        get() {
            val y = (value as m0_2).y
            m0_2.b(y)
            return y
        }

    override fun j(factory: Q1.A_2): Q1.u_2 {
        return Q1.c_2(value as Q1.D_2, 2)
    }

    val options: J1_2
        get() {
            val c = (value as m0_2).C
            m0_2.b(c)
            return c
        }

    abstract fun getLabel(): String?

    fun shutdown() {
        val target = (this.value as m0_2).A
        m0_2.d(target)
        target.l()
    }
    */

    /**
     * Kind 6 renders "values=[...]", or an empty string when the list is empty; other kinds fall
     * back to the default.
     */
    override fun toString(): String {
        return when (this.kind) {
            6 -> {
                val v = value as List<*>
                val builder = StringBuilder()
                if (!v.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(v.toTypedArray()))
                }
                builder.toString()
            }

            else -> super.toString()
        }
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
    override fun zza(): Context {
        return (value as m0_2).a
    }

    override fun zzb(): X3.b_2? {
        return (value as m0_2).E
    }

    override fun zzd(): b4.h_2? {
        return (value as m0_2).f
    }

    override fun zzj(): app.callbacks.Q_2 {
        val z = (value as m0_2).z
        m0_2.d(z)
        return z
    }

    override fun zzl(): j0 {
        val j = (value as m0_2).A
        m0_2.d(j)
        return j
    }
    */
}
