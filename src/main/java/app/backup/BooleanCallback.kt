package app.backup

/** Answer of a two-way prompt: true for the positive button, false for the negative one. */
fun interface BooleanCallback {
    fun onConfirm(confirmed: Boolean)
}
