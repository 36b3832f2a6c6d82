package app.text

/** A dialog title (see app.dialog.DialogTitle). */
typealias LabelText = app.dialog.DialogTitle
