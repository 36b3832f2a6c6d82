package app.helpers

/** The dialog buttons' listener (see app.backup.DialogClickListener). */
typealias DialogCallbacks = app.backup.DialogClickListener
