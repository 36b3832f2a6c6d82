/*
 * Pairs a month name with its transactions; the only constructor requires both.
 */
package app.ledger

class MonthlyTransactions {
    var monthName: String
    var listOfTransactions: List<TransactionDto>

    constructor(monthName: String, listOfTransactions: List<TransactionDto>) {
        this.monthName = monthName
        this.listOfTransactions = listOfTransactions
    }
}
