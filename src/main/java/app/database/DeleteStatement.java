/*
 * Supplies the SQL text for Room's SharedSQLiteStatement. Room calls createQuery to get the
 * statement it compiles and reuses, and the int kind stored at construction picks which DELETE
 * that is. Callers create one instance per query they need and bind any ? placeholders before
 * running it.
 */
package app.database;

/**
 * Holds one fixed SQL string chosen by the kind given at construction. createQuery() returns it.
 */
public final class DeleteStatement extends androidx.room.SharedSQLiteStatement {
    // Selects which delete query this statement runs
    public final int field;

    /**
     * The kind is final, so the query text this instance hands to Room cannot change after
     * construction.
     */
    public DeleteStatement(androidx.room.RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.field = kind;
    }

    @Override
    public final String createQuery() {
        // Kinds 0 to 7 clear a whole table, and most kinds from 8 up delete only the rows that
        // match one bound value. Some kinds give identical text, such as 0 and 27 or 3 and 20.
        switch (this.field) {
            case 0:
                return "DELETE FROM ReminderItem";
            case 1:
                return "DELETE FROM BusinessFirm";
            case 2:
                return "DELETE FROM Customer";
            case 3:
                return "DELETE FROM CustomerTransaction";
            case 4:
                return "DELETE FROM CustomerGroups";
            case 5:
                return "DELETE FROM GroupAccountsMapping";
            case 6:
                return "DELETE FROM LinkedTransactionsMapping";
            case 7:
                return "DELETE FROM PinnedAccount";
            case 8:
                return "DELETE FROM checklist_table WHERE id = ?";
            case 9:
                return "DELETE FROM checklist_values WHERE checklistId = ?";
            case 10:
                return "DELETE FROM EntryCurrencyMapping WHERE transactionId = ?";
            case 11:
                return "DELETE FROM Customer WHERE firmId = ?";
            case 12:
                return "DELETE FROM Customer WHERE Id = ?";
            case 13:
                return "DELETE FROM CustomerTransaction WHERE customerId = ?";
            case 14:
                return "DELETE FROM GroupAccountsMapping WHERE accountId = ?";
            case 15:
                return "DELETE FROM PinnedAccount WHERE customerId = ?";
            case 16:
                return "DELETE FROM CustomerGroups WHERE firmId = ?";
            case 17:
                return "DELETE FROM CustomerGroups WHERE Id = ?";
            case 18:
                return "DELETE FROM GroupAccountsMapping";
            case 19:
                return "DELETE FROM GroupAccountsMapping WHERE groupId = ?";
            case 20:
                return "DELETE FROM CustomerTransaction";
            case 21:
                return "DELETE FROM CustomerTransaction WHERE customerId = ?";
            case 22:
                return "DELETE FROM CustomerTransaction WHERE Id = ?";
            case 23:
                // Both placeholders must be bound. Binding the same transaction id to each removes
                // every link where it appears on either side, for example id 42 at positions 1 and
                // 2.
                return "DELETE FROM LinkedTransactionsMapping WHERE transactionOne = ? OR transactionTwo = ?";
            case 24:
                return "DELETE from InventoryInOut WHERE id = ?";
            case 25:
                return "DELETE from Invoices WHERE id = ?";
            case 26:
                return "DELETE FROM PinnedAccount WHERE customerId = ?";
            case 27:
                return "DELETE FROM ReminderItem";
            case 28:
                return "DELETE FROM ReminderItem WHERE Id = ?";
            default:
                // Any kind not listed falls here, including negative values and 29 and above. This
                // query has two placeholders, work_spec_id then generation.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
        }
    }
}
