/*
 * Runs an already-built Room query on the reminder DAO's database and turns the cursor rows into a
 * list, either of Date values or of ReminderItem objects, depending on kind. Each call() opens a
 * cursor, copies every row into a list sized to the row count, and closes the cursor in a finally
 * block even when a row throws. The query object is released only in finalize, never in call().
 */
package app.database;

import android.database.Cursor;

import app.ledger.model.ReminderItem;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import dao.ReminderDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import converter.DateConverter;

// kind 0 = reminder dates, anything else = reminder items.
public final class DateReminderQueryCallable implements Callable {
    public final int kind;
    public final ReminderDao owner;
    public final RoomSQLiteQuery query;

    public DateReminderQueryCallable(ReminderDao activityDashboardBinding, RoomSQLiteQuery roomQuery, int kind) {
        this.kind = kind;
        this.owner = activityDashboardBinding;
        this.query = roomQuery;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery acquire = this.query;
                Cursor query = DBUtil.query(appDatabase_Impl, acquire, false, null);
                try {
                    // The list is presized to the row count, so an empty result gives an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Column 0 is read by position, so the query must select the timestamp
                        // first; SQL NULL becomes a null Long before conversion.
                        Long valueOf = query.isNull(0) ? null : Long.valueOf(query.getLong(0));
                        Date date = DateConverter.fromTimestamp(valueOf);
                        // A NULL timestamp, or one the converter maps to null, aborts the whole
                        // read with IllegalStateException instead of adding a null entry; the
                        // finally block still closes the cursor.
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        arrayList.add(date);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            default:
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery acquire2 = this.query;
                Cursor query2 = DBUtil.query(appDatabase_Impl2, acquire2, false, null);
                try {
                    // Columns are looked up by name, so the SELECT may list them in any order, but
                    // a missing id, date or comments column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "date");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "comments");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Unlike the dates branch, a NULL id or date passes through as null here
                        // instead of failing.
                        arrayList2.add(new ReminderItem(
                                query2.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow)),
                                DateConverter.fromTimestamp(query2.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow2))),
                                query2.getString(columnIndexOrThrow3)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both branches do the same thing, so kind makes no difference here; release hands the
        // RoomSQLiteQuery back to Room's shared pool, so the query must not be used after this.
        switch (this.kind) {
            case 0:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }
}
