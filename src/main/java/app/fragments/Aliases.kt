// Names in this package that stand for sheets present under another name.
package app.fragments

/** The add-entry helper sheet with its dropdown (see CalculatorSheetFragment). */
typealias SubscriptionFragment = CalculatorSheetFragment

/** The day book of one date (see DailyEntriesFragment). */
typealias DayBookFragment = DailyEntriesFragment

/** The firm switcher (see ListBusinessFirmsFragment). */
typealias FirmListFragment = ListBusinessFirmsFragment
