package app.database

/**
 * Play Billing's ProductDetailsParams.Builder as the premium screen fills it: primary = the
 * product details, secondary = the offer token.
 */
class MultiTypeHolder(val kind: Int) {
    var primary: Any? = null
    var secondary: Any? = null
}
