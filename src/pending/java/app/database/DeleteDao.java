/*
 * Groups the whole-table delete statements for an AppDatabase_Impl, with one method per table that
 * empties it. Each clear method follows the same order: call b() on the database, take the shared
 * statement with a(), call c(), run b() on the statement and then o(), and finally call k() and
 * hand the statement back with e(). The nested finally blocks keep k() and e() running on every
 * path, including when the delete throws.
 */
package app.database;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

public final class DeleteDao {
    public final DeleteStatement deleteBusinessFirm;
    public final DeleteStatement deleteCustomer;
    public final DeleteStatement deleteCustomerGroups;
    public final DeleteStatement deleteCustomerTransaction;
    public final DeleteStatement deleteGroupAccountsMapping;
    public final DeleteStatement deleteLinkedTransactions;
    public final DeleteStatement deletePinnedAccount;
    public final DeleteStatement deleteReminderItem;
    public final AppDatabase_Impl database;
    public final EntityAdapter insertAdapter;
    public final EntityAdapter updateAdapter;

    /**
     * Each DeleteStatement kind picks its SQL text, so kind 2 gives "DELETE FROM Customer" and
     * kind 0 gives "DELETE FROM ReminderItem". The two EntityAdapter objects use kinds 2 and 3 of
     * that separate class.
     */
    public DeleteDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new EntityAdapter(appDatabase_Impl, 2);
        this.updateAdapter = new EntityAdapter(appDatabase_Impl, 3);
        this.deleteBusinessFirm = new DeleteStatement(appDatabase_Impl, 1);
        this.deleteCustomer = new DeleteStatement(appDatabase_Impl, 2);
        this.deleteCustomerTransaction = new DeleteStatement(appDatabase_Impl, 3);
        this.deleteCustomerGroups = new DeleteStatement(appDatabase_Impl, 4);
        this.deleteGroupAccountsMapping = new DeleteStatement(appDatabase_Impl, 5);
        this.deleteLinkedTransactions = new DeleteStatement(appDatabase_Impl, 6);
        this.deletePinnedAccount = new DeleteStatement(appDatabase_Impl, 7);
        this.deleteReminderItem = new DeleteStatement(appDatabase_Impl, 0);
    }

    /**
     * Runs kind 4, removing every CustomerGroups row. Nothing is bound because that SQL has no
     * placeholders.
     */
    public final void clearCustomerGroups() {
        K0.r_2 roomDatabase = this.database;
        roomDatabase.b();
        DeleteStatement deleteStatement = this.deleteCustomerGroups;
        P0.j statement = deleteStatement.a();
        try {
            roomDatabase.c();
            try {
                statement.b();
                // o() is reached only when the statement's b() returns normally. An exception
                // skips it but still goes through both finally blocks.
                roomDatabase.o();
            } finally {
                roomDatabase.k();
            }
        } finally {
            deleteStatement.e(statement);
        }
    }

    /**
     * Runs kind 5 and empties GroupAccountsMapping, with the same steps as clearCustomerGroups.
     */
    public final void clearGroupAccountsMapping() {
        K0.r_2 roomDatabase = this.database;
        roomDatabase.b();
        DeleteStatement deleteStatement = this.deleteGroupAccountsMapping;
        P0.j statement = deleteStatement.a();
        try {
            roomDatabase.c();
            try {
                statement.b();
                roomDatabase.o();
            } finally {
                roomDatabase.k();
            }
        } finally {
            deleteStatement.e(statement);
        }
    }

    /**
     * Kind 2 runs DELETE FROM Customer with no WHERE clause, so every customer row goes.
     */
    public final void clearCustomers() {
        K0.r_2 roomDatabase = this.database;
        roomDatabase.b();
        DeleteStatement deleteStatement = this.deleteCustomer;
        P0.j statement = deleteStatement.a();
        try {
            roomDatabase.c();
            try {
                statement.b();
                roomDatabase.o();
            } finally {
                roomDatabase.k();
            }
        } finally {
            deleteStatement.e(statement);
        }
    }

    /**
     * Kind 6 empties LinkedTransactionsMapping in one statement, unlike kind 23, which removes the
     * links for one transaction.
     */
    public final void clearLinkedTransactions() {
        K0.r_2 roomDatabase = this.database;
        roomDatabase.b();
        DeleteStatement deleteStatement = this.deleteLinkedTransactions;
        P0.j statement = deleteStatement.a();
        try {
            roomDatabase.c();
            try {
                statement.b();
                roomDatabase.o();
            } finally {
                roomDatabase.k();
            }
        } finally {
            deleteStatement.e(statement);
        }
    }

    /**
     * Kind 3 empties CustomerTransaction with no bound values.
     */
    public final void clearCustomerTransactions() {
        K0.r_2 roomDatabase = this.database;
        roomDatabase.b();
        DeleteStatement deleteStatement = this.deleteCustomerTransaction;
        P0.j statement = deleteStatement.a();
        try {
            roomDatabase.c();
            try {
                statement.b();
                roomDatabase.o();
            } finally {
                roomDatabase.k();
            }
        } finally {
            deleteStatement.e(statement);
        }
    }

    /**
     * Kind 7 empties PinnedAccount with no bound values.
     */
    public final void clearPinnedAccounts() {
        K0.r_2 roomDatabase = this.database;
        roomDatabase.b();
        DeleteStatement deleteStatement = this.deletePinnedAccount;
        P0.j statement = deleteStatement.a();
        try {
            roomDatabase.c();
            try {
                statement.b();
                roomDatabase.o();
            } finally {
                roomDatabase.k();
            }
        } finally {
            deleteStatement.e(statement);
        }
    }

    /**
     * Uses the statement built last in the constructor, kind 0, which empties ReminderItem.
     */
    public final void clearReminderItems() {
        K0.r_2 roomDatabase = this.database;
        roomDatabase.b();
        DeleteStatement deleteStatement = this.deleteReminderItem;
        P0.j statement = deleteStatement.a();
        try {
            roomDatabase.c();
            try {
                statement.b();
                roomDatabase.o();
            } finally {
                roomDatabase.k();
            }
        } finally {
            deleteStatement.e(statement);
        }
    }
}
