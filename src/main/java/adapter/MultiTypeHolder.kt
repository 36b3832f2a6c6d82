package adapter

/**
 * The two objects a sheet's row click needs, usually the sheet and its host, in the order the
 * matching ClickDispatcher kind reads them. kind only tells the sheets apart.
 */
class MultiTypeHolder(val primary: Any, val secondary: Any, val kind: Int, flag: Boolean)
