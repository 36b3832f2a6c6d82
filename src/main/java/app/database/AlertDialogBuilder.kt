package app.database

/** The dialog builder (see app.dialog.DialogBuilder). */
typealias AlertDialogBuilder = app.dialog.DialogBuilder
