package app.config

/** The message text of a dialog (see app.billing.AdConfiguration). */
typealias AdConfiguration = app.billing.AdConfiguration
