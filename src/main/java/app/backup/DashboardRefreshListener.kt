package app.backup

/** The dialog buttons' listener (see DialogClickListener). */
typealias DashboardRefreshListener = DialogClickListener
