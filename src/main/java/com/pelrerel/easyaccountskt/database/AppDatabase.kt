/*
 * Declares the app's Room database: twenty-one entity tables at schema version 8, with Date fields
 * converted through DateConverter. Callers get one shared instance from getDatabase. It builds the
 * database on the first call, with the seven migrations from version 1 up to 8 and a
 * DatabaseCallback, and reuses it afterwards. Room implements the abstract DAO accessors, and the
 * plain functions only forward to those accessors under other names.
 */
package com.pelrerel.easyaccountskt.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.ledger.model.BankAccount
import app.ledger.model.BusinessFirm
import app.ledger.model.Checklist
import app.ledger.model.ColorLabel
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.ledger.model.CustomerTransaction
import app.ledger.model.DeletedCustomers
import app.ledger.model.DeletedTransactions
import app.ledger.model.EntryBankAcMapping
import app.ledger.model.EntryCurrencyMapping
import app.ledger.model.GroupAccountsMapping
import app.ledger.model.InventoryInOut
import app.ledger.model.InventoryItem
import app.ledger.model.Invoices
import app.ledger.model.LinkedTransactionsMapping
import app.ledger.model.MyCurrencies
import app.ledger.model.PinnedAccount
import app.ledger.model.ReminderItem
import app.ledger.model.TransactionRecord
import converter.DateConverter
import model.TransactionColor

import dao.AccountDao
import dao.CurrencyDao
import dao.CustomerDao
import dao.CustomerTransactionDao
import dao.FirmDao
import dao.GroupDao
import dao.ItemDao
import dao.MappingDao
import dao.ReminderDao
import dao.RuleDao

import migration.DatabaseCallback
import migration.VersionMigration

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The version must equal the end version of the last migration registered in getDatabase. Raising
 * it without adding a matching migration makes Room fail when it opens an older file. exportSchema
 * = false means no schema file is written at build time.
 */
@Database(
    entities = [Customer::class, CustomerTransaction::class, CustomerGroups::class, GroupAccountsMapping::class,
        LinkedTransactionsMapping::class, PinnedAccount::class, ReminderItem::class, BusinessFirm::class,
        DeletedCustomers::class, DeletedTransactions::class, EntryCurrencyMapping::class, EntryBankAcMapping::class,
        MyCurrencies::class, Invoices::class, InventoryItem::class, InventoryInOut::class, BankAccount::class,
        ColorLabel::class, TransactionColor::class, Checklist::class, TransactionRecord::class],
    version = 8,
    exportSchema = false
)
/**
 * A converter set at this level applies to every entity and DAO of this database.
 */
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun reminderDao(): ReminderDao
    abstract fun accountDao(): AccountDao
    abstract fun customerDao(): CustomerDao
    abstract fun itemDao(): ItemDao
    abstract fun groupDao(): GroupDao
    /**
     * Each alias calls the abstract accessor on its right and returns what that returns; for
     * example, ledgerDao and recordDao both give the result of customerDao().
     */
    fun ledgerDao() = customerDao()
    fun settingsDao() = customerTransactionDao()
    fun pinnedDao() = groupDao()
    abstract fun firmDao(): FirmDao
    abstract fun mappingDao(): MappingDao
    abstract fun ruleDao(): RuleDao
    abstract fun customerTransactionDao(): CustomerTransactionDao
    abstract fun currencyDao(): CurrencyDao

    // Other names the callers use for the same DAOs
    fun recordDao() = customerDao()
    fun offsetMatrix() = customerTransactionDao()
    fun customerDaoObj() = customerTransactionDao()
    fun customerGroupsDao() = groupDao()
    fun groupAccountsMappingDao() = groupDao()
    fun businessFirmDao() = firmDao()
    fun pinnedAccountDao() = ruleDao()
    fun bankAccountDao() = accountDao()
    fun accountEntryDao() = reminderDao()

    companion object {
        // @Volatile makes the assignment in getDatabase visible to other threads, which first read
        // INSTANCE without taking the lock.
        @Volatile
        var INSTANCE: AppDatabase? = null

        // Single-thread executor for sequential execution
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        // Passed to addCallback in getDatabase, so Room calls it on database lifecycle events such
        // as creation and open.
        val CALLBACK = DatabaseCallback()

        // Migrations between consecutive schema versions
        val MIGRATION_1_2 = VersionMigration(1, 2, 0b00)
        val MIGRATION_2_3 = VersionMigration(2, 3, 0b01)
        val MIGRATION_3_4 = VersionMigration(3, 4, 0b10)
        val MIGRATION_4_5 = VersionMigration(4, 5, 0b11)
        val MIGRATION_5_6 = VersionMigration(5, 6, 0b100)
        val MIGRATION_6_7 = VersionMigration(6, 7, 0b101)
        val MIGRATION_7_8 = VersionMigration(7, 8, 0b110)

        /** The one database of the app, built on first use. */
        fun getDatabase(context: Context): AppDatabase {
            // Double-checked creation: the unlocked read returns an existing instance at once, and
            // the second check inside synchronized stops two threads that both saw null from
            // building two databases.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the singleton from holding the caller's context.
                // Room applies the migrations in sequence by start and end version, so a file at
                // version 3 reaches 8 by running 3_4, 4_5, 5_6, 6_7 and 7_8 in that order.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                        MIGRATION_6_7, MIGRATION_7_8)
                    .addCallback(CALLBACK)
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
