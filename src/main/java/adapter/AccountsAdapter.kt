package adapter

/**
 * The home screen's account list: accounts with their balances, a tap passing the account's
 * summary (see CustomerBalanceAdapter).
 */
typealias AccountsAdapter = CustomerBalanceAdapter
