// Names in this package that stand for adapters present under another name.
package adapter

/** The ledger's entry list (see TransactionAdapter). */
typealias ListTransactionAdapter = TransactionAdapter
