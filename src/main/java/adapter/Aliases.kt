// Names in this package that stand for adapters present under another name.
package adapter

/** The ledger's entry list (see TransactionAdapter). */
typealias ListTransactionAdapter = TransactionAdapter

/** TransactionDto.getColor(): a colour from the palette for the row's letter badge. */
internal val app.ledger.TransactionDto.color: Int get() = getColor()

/** The repository (a single instance) the view model reads. */
internal val app.viewmodel.TransactionListViewModel.repository
    get() = app.accounts.AccountRepository.getInstance(getApplication())!!

/** The firm's balance from all entries dated before date. */
internal fun app.accounts.AccountRepository.getOpeningBalance(date: java.util.Date) = getFirmTransactionsBefore(date)
