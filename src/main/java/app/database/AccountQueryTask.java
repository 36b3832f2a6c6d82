/*
 * Runs one prepared Room query against the database held by a CustomerDao and turns the rows into
 * Java objects. queryId chooses both the row mapping and whether call returns a list or a single
 * object. The constructor only stores the DAO, the query and the id, and nothing touches the
 * database until call runs. Each branch opens a cursor through DBUtil.query, reads the rows and
 * closes the cursor in a finally block before returning. The query is never released by call;
 * finalize releases it, whatever the id.
 */
package app.database;

import android.database.Cursor;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

import app.ledger.MonthlyAccountBalanceDto;
import app.ledger.MonthlyBalanceDto;
import app.ledger.SelectAccountDto;
import app.ledger.SummaryDto;
import app.ledger.model.Customer;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import dao.CustomerDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable is used raw, so call returns Object and the caller must cast it to what the chosen id
 * yields: ids 0, 1, 2, 4 to 16 and any unlisted id give an ArrayList, while id 3 gives a single
 * Customer or null.
 */
public final class AccountQueryTask implements Callable {
    /**
     * Ids 0 to 16 each have their own branch in call. Any other value, negative ones included,
     * falls to default, which maps Customer rows the same way as ids 0 and 16. finalize gives the
     * value no weight at all.
     */
    public final int queryId;
    /**
     * Only its database field is read, and it is cast to AppDatabase_Impl on every call, so a
     * registry whose database holds another type makes that cast throw ClassCastException.
     */
    public final CustomerDao registry;
    /**
     * The same query object, with whatever arguments are bound to it, runs on each call and is not
     * released there. It stays usable until finalize releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the three values; the query runs later, on whichever thread invokes call.
     */
    public AccountQueryTask(CustomerDao daoRegistry, RoomSQLiteQuery query, int queryId) {
        this.queryId = queryId;
        this.registry = daoRegistry;
        this.query = query;
    }

    // Each id runs its query against the database and maps the resulting rows.
    @Override
    public final Object call() {
        // Every branch has the same shape: run the query, resolve columns, walk the cursor, close
        // it in finally and return. Only the mapping from columns to objects differs between ids.
        switch (this.queryId) {
            case 0: {
                // DBUtil.query gets false, so Room does not copy the rows into memory first, and
                // null, so the query runs without a cancellation signal.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    // Column positions are looked up by name once, before the loop, so the query
                    // may list these seven columns in any order. A missing column throws
                    // IllegalArgumentException here, and the finally block still closes the
                    // cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int contactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact");
                    int refIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
                    int firmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmId");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    // Sizing the list from getCount avoids regrowth. A query with no rows gives an
                    // empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each column is checked with isNull first, so SQL NULL becomes a null
                        // Integer or String rather than a default value. For example, a row with a
                        // NULL id yields a Customer whose id is null.
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        String contact = cursor.isNull(contactIndex) ? null : cursor.getString(contactIndex);
                        String refId = cursor.isNull(refIdIndex) ? null : cursor.getString(refIdIndex);
                        Integer firmId = cursor.isNull(firmIdIndex) ? null : Integer.valueOf(cursor.getInt(firmIdIndex));
                        Integer synced = cursor.isNull(syncedIndex) ? null : Integer.valueOf(cursor.getInt(syncedIndex));
                        // One Customer is added per row, in cursor order, so the list keeps
                        // whatever ordering the query imposes.
                        list.add(new Customer(id, name, location, contact, refId, firmId, synced));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a lookup or a constructor
                    // throws; the exception then propagates out of call unchanged.
                    cursor.close();
                }
                return list;
            }
            case 1: {
                // This branch reads by position rather than by name, so the query must select id,
                // name and the flag as its first three columns, in that order.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String name = cursor.getString(1);
                        // Any non-zero flag counts as selected: a row (7, "Cash", 1) becomes
                        // SelectAccountDto(7, "Cash", true), and a flag of 0 gives false.
                        boolean selected = cursor.getInt(2) != 0;
                        list.add(new SelectAccountDto(id, name, selected));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 2: {
                // Maps rows exactly as case 1 does, so any difference between ids 1 and 2 comes
                // from the query passed in.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String name = cursor.getString(1);
                        boolean selected = cursor.getInt(2) != 0;
                        list.add(new SelectAccountDto(id, name, selected));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 3: {
                // Returns a single Customer rather than a list, built from the first row only.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                Object result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int contactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact");
                    int refIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
                    int firmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmId");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    // moveToFirst is false when the result is empty, which leaves result null, so
                    // a query with no match returns null instead of throwing. Rows after the first
                    // are never read.
                    boolean moveToFirst = cursor.moveToFirst();
                    result = null;
                    if (moveToFirst) {
                        // The same null-checked reads as case 0, applied to one row only.
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        String contact = cursor.isNull(contactIndex) ? null : cursor.getString(contactIndex);
                        String refId = cursor.isNull(refIdIndex) ? null : cursor.getString(refIdIndex);
                        Integer firmId = cursor.isNull(firmIdIndex) ? null : Integer.valueOf(cursor.getInt(firmIdIndex));
                        Integer synced = cursor.isNull(syncedIndex) ? null : Integer.valueOf(cursor.getInt(syncedIndex));
                        result = new Customer(id, name, location, contact, refId, firmId, synced);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
            case 4: {
                // Reads five columns by position: id, name, location, contact, then balance as a
                // double. The query's select list must keep that order.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A fresh SummaryDto is made for each row and filled through setters
                        // rather than a constructor.
                        SummaryDto summary = new SummaryDto();
                        summary.setCustomerId(cursor.getInt(0));
                        summary.setCustomerName(cursor.getString(1));
                        summary.setCustomerLocation(cursor.getString(2));
                        summary.setCustomerContact(cursor.getString(3));
                        // The balance is read with getDouble, without an isNull check.
                        summary.setBalance(cursor.getDouble(4));
                        list.add(summary);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 5: {
                // Cases 5 through 12 repeat the SummaryDto mapping of case 4 column for column, so
                // the ids differ only in the query each one is given.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SummaryDto summary = new SummaryDto();
                        summary.setCustomerId(cursor.getInt(0));
                        summary.setCustomerName(cursor.getString(1));
                        summary.setCustomerLocation(cursor.getString(2));
                        summary.setCustomerContact(cursor.getString(3));
                        summary.setBalance(cursor.getDouble(4));
                        list.add(summary);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 6: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SummaryDto summary = new SummaryDto();
                        summary.setCustomerId(cursor.getInt(0));
                        summary.setCustomerName(cursor.getString(1));
                        summary.setCustomerLocation(cursor.getString(2));
                        summary.setCustomerContact(cursor.getString(3));
                        summary.setBalance(cursor.getDouble(4));
                        list.add(summary);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 7: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Rows become SummaryDto objects in cursor order, so the list follows
                        // whatever ordering the query imposes.
                        SummaryDto summary = new SummaryDto();
                        summary.setCustomerId(cursor.getInt(0));
                        summary.setCustomerName(cursor.getString(1));
                        summary.setCustomerLocation(cursor.getString(2));
                        summary.setCustomerContact(cursor.getString(3));
                        summary.setBalance(cursor.getDouble(4));
                        list.add(summary);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 8: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SummaryDto summary = new SummaryDto();
                        summary.setCustomerId(cursor.getInt(0));
                        summary.setCustomerName(cursor.getString(1));
                        summary.setCustomerLocation(cursor.getString(2));
                        summary.setCustomerContact(cursor.getString(3));
                        summary.setBalance(cursor.getDouble(4));
                        list.add(summary);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 9: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SummaryDto summary = new SummaryDto();
                        summary.setCustomerId(cursor.getInt(0));
                        summary.setCustomerName(cursor.getString(1));
                        summary.setCustomerLocation(cursor.getString(2));
                        summary.setCustomerContact(cursor.getString(3));
                        summary.setBalance(cursor.getDouble(4));
                        list.add(summary);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 10: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SummaryDto summary = new SummaryDto();
                        // For example, a row (5, "Stall", "North", "x", -40.0) yields a SummaryDto
                        // with id 5 and balance -40.0; the sign is kept as read.
                        summary.setCustomerId(cursor.getInt(0));
                        summary.setCustomerName(cursor.getString(1));
                        summary.setCustomerLocation(cursor.getString(2));
                        summary.setCustomerContact(cursor.getString(3));
                        summary.setBalance(cursor.getDouble(4));
                        list.add(summary);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 11: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SummaryDto summary = new SummaryDto();
                        summary.setCustomerId(cursor.getInt(0));
                        summary.setCustomerName(cursor.getString(1));
                        summary.setCustomerLocation(cursor.getString(2));
                        summary.setCustomerContact(cursor.getString(3));
                        summary.setBalance(cursor.getDouble(4));
                        list.add(summary);
                    }
                } finally {
                    // Closing in finally, as in every branch, keeps the cursor from staying open
                    // when a read throws.
                    cursor.close();
                }
                return list;
            }
            case 12: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SummaryDto summary = new SummaryDto();
                        summary.setCustomerId(cursor.getInt(0));
                        summary.setCustomerName(cursor.getString(1));
                        summary.setCustomerLocation(cursor.getString(2));
                        summary.setCustomerContact(cursor.getString(3));
                        summary.setBalance(cursor.getDouble(4));
                        list.add(summary);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 13: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    // Unlike cases 4 to 12, balance and month are found by name, so the query can
                    // list them in either order.
                    int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
                    int monthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Both columns are null-checked, so a month with no balance gives a null
                        // Double rather than 0.
                        Double balance = cursor.isNull(balanceIndex) ? null : Double.valueOf(cursor.getDouble(balanceIndex));
                        String month = cursor.isNull(monthIndex) ? null : cursor.getString(monthIndex);
                        // The constructor takes month first and balance second, the reverse of the
                        // lookup order above. For example, a row with balance 250.5 and month m
                        // becomes MonthlyBalanceDto(m, 250.5).
                        list.add(new MonthlyBalanceDto(month, balance));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 14: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // This branch is positional again: id and name come from columns 0 and 1
                        // without null checks, then two nullable amounts come from columns 2 and
                        // 3.
                        int id = cursor.getInt(0);
                        String name = cursor.getString(1);
                        Double firstAmount = cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2));
                        Double secondAmount = cursor.isNull(3) ? null : Double.valueOf(cursor.getDouble(3));
                        // A row (4, "Cash", NULL, 120.0) becomes MonthlyAccountBalanceDto(4,
                        // "Cash", null, 120.0), so a missing amount stays distinct from zero.
                        list.add(new MonthlyAccountBalanceDto(id, name, firstAmount, secondAmount));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 15: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only the first column of each row is kept, as a String. Any further
                        // columns the query returns are ignored, and the result is a list of
                        // strings rather than DTOs.
                        list.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 16: {
                // Maps Customer rows exactly as case 0 does.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int contactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact");
                    int refIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
                    int firmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmId");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        String contact = cursor.isNull(contactIndex) ? null : cursor.getString(contactIndex);
                        String refId = cursor.isNull(refIdIndex) ? null : cursor.getString(refIdIndex);
                        Integer firmId = cursor.isNull(firmIdIndex) ? null : Integer.valueOf(cursor.getInt(firmIdIndex));
                        Integer synced = cursor.isNull(syncedIndex) ? null : Integer.valueOf(cursor.getInt(syncedIndex));
                        list.add(new Customer(id, name, location, contact, refId, firmId, synced));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            default: {
                // Any queryId other than 0 to 16 lands here. It maps Customer rows exactly as
                // cases 0 and 16 do, so an unexpected id still returns a Customer list instead of
                // failing.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int contactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact");
                    int refIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
                    int firmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmId");
                    int syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        String contact = cursor.isNull(contactIndex) ? null : cursor.getString(contactIndex);
                        String refId = cursor.isNull(refIdIndex) ? null : cursor.getString(refIdIndex);
                        Integer firmId = cursor.isNull(firmIdIndex) ? null : Integer.valueOf(cursor.getInt(firmIdIndex));
                        Integer synced = cursor.isNull(syncedIndex) ? null : Integer.valueOf(cursor.getInt(syncedIndex));
                        list.add(new Customer(id, name, location, contact, refId, firmId, synced));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    /**
     * call never releases the query, so the task can be run repeatedly while it is reachable; this
     * method is the only place the query is released.
     */
    @Override
    public final void finalize() {
        // Every id takes the same step, so query.release() runs once when this task is finalized,
        // whatever queryId holds. finalize runs only if and when the garbage collector reclaims
        // the task, so the timing of that call is not fixed.
        switch (this.queryId) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            case 3:
                this.query.release();
                return;
            case 4:
                this.query.release();
                return;
            case 5:
                this.query.release();
                return;
            case 6:
                this.query.release();
                return;
            case 7:
                this.query.release();
                return;
            case 8:
                this.query.release();
                return;
            case 9:
                this.query.release();
                return;
            case 10:
                this.query.release();
                return;
            case 11:
                this.query.release();
                return;
            case 12:
                this.query.release();
                return;
            case 13:
                this.query.release();
                return;
            case 14:
                this.query.release();
                return;
            case 15:
                this.query.release();
                return;
            case 16:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
