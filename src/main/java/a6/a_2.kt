// R8's merged Thread: kind 0 runs its function. Kind 2 is the ads SDK's url ping, which has no ads
// service here, so it does nothing.
package a6

class a_2(private val target: Any?, private val kind: Int) : Thread() {
    override fun run() {
        if (kind == 0) {
            (target as? Function0<*>)?.invoke()
        }
    }
}
