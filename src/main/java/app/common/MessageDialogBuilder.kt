package app.common

/** The dialog builder (see app.dialog.DialogBuilder). */
typealias MessageDialogBuilder = app.dialog.DialogBuilder
