package com.pelrerel.easyaccountskt.database

import K0.r_2

import dao.AccountDao
import dao.CustomerDao
import dao.FirmDao
import dao.GroupDao
import dao.ItemDao
import dao.LedgerDao
import dao.MappingDao
import dao.PinnedDao
import dao.ReminderDao
import dao.RuleDao
import dao.SettingsDao

import migration.DatabaseCallback
import migration.VersionMigration

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Each abstract DAO accessor is implemented by the generated subclass, so adding a DAO means
 * adding an abstract function here.
 */
abstract class AppDatabase : r_2() {

    abstract fun reminderDao(): ReminderDao
    abstract fun accountDao(): AccountDao
    abstract fun customerDao(): CustomerDao
    abstract fun itemDao(): ItemDao
    abstract fun groupDao(): GroupDao
    abstract fun ledgerDao(): LedgerDao
    abstract fun settingsDao(): SettingsDao
    abstract fun pinnedDao(): PinnedDao
    abstract fun firmDao(): FirmDao
    abstract fun mappingDao(): MappingDao
    abstract fun ruleDao(): RuleDao

    companion object {
        /**
         * Volatile makes a write from one thread visible to other threads reading INSTANCE without
         * a lock.
         */
        @Volatile
        var INSTANCE: AppDatabase? = null

        // Single-thread executor for sequential execution
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        val CALLBACK = DatabaseCallback()

        // Migrations between consecutive schema versions
        val MIGRATION_1_2 = VersionMigration(1, 2, 0b00)
        val MIGRATION_2_3 = VersionMigration(2, 3, 0b01)
        val MIGRATION_3_4 = VersionMigration(3, 4, 0b10)
        val MIGRATION_4_5 = VersionMigration(4, 5, 0b11)
        val MIGRATION_5_6 = VersionMigration(5, 6, 0b100)
        val MIGRATION_6_7 = VersionMigration(6, 7, 0b101)
        /**
         * The highest target is version 8; a newer schema needs another step appended here, so the
         * chain from 1 has no gap.
         */
        val MIGRATION_7_8 = VersionMigration(7, 8, 0b110)
    }
}
