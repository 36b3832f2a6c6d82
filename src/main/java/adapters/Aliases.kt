// The ledger's entry list under the package name the search handler uses (see adapter.TransactionAdapter).
package adapters

typealias ListTransactionAdapter = adapter.TransactionAdapter
