/*
 * Executes an already-built Room query on the inventory DAO's database and maps each cursor row to
 * one of three result types chosen by queryType. Every branch follows the same path: open a cursor
 * with DBUtil.query, presize an ArrayList to the row count, convert row by row, return the list,
 * and close the cursor in finally even if a getter or constructor throws. The query object stays
 * held until finalize releases it, so one instance can serve several call() invocations before
 * then.
 */
package app.database;

import android.database.Cursor;

import app.ledger.InventoryStatus;
import app.ledger.InventorySummary;
import app.ledger.model.InventoryItem;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import dao.FirmDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import converter.DateConverter;

// queryType 0 = inventory items, 1 = inventory summaries, anything else = inventory status rows.
public final class QueryCallable implements Callable {
    /** The inventory DAO (firmDao()); its database is the one the query runs on. */
    public final FirmDao owner;
    public final int queryType;
    public final RoomSQLiteQuery query;

    public QueryCallable(FirmDao owner, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public Object call() {
        switch (queryType) {
            case 0: {
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery acquire = this.query;
                Cursor query = DBUtil.query(appDatabase_Impl, acquire, false, null);
                try {
                    // Item columns are found by name, so their order in the SELECT does not
                    // matter, but a missing id, name or identifier column throws before the loop
                    // starts.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "identifier");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // id and identifier turn SQL NULL into Java null through isNull checks,
                        // while name is read with getString and has no such branch.
                        arrayList.add(new InventoryItem(
                                query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)),
                                query.getString(columnIndexOrThrow2),
                                query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 1: {
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery acquire2 = this.query;
                Cursor query2 = DBUtil.query(appDatabase_Impl2, acquire2, false, null);
                try {
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Summary rows are read purely by position, so the SELECT must return at
                        // least eleven columns in a fixed order, 0 to 10; only the first three are
                        // checked for NULL.
                        Integer valueOf = query2.isNull(0) ? null : Integer.valueOf(query2.getInt(0));
                        Integer valueOf2 = query2.isNull(1) ? null : Integer.valueOf(query2.getInt(1));
                        Long valueOf3 = query2.isNull(2) ? null : Long.valueOf(query2.getLong(2));
                        // The constructor takes columns out of order: after the date from column 2
                        // come columns 3, 5, 7, 8, 4, 6, 9, 10, so reordering either these
                        // arguments or the SELECT silently moves values into the wrong fields.
                        arrayList2.add(new InventorySummary(
                                valueOf,
                                valueOf2,
                                DateConverter.fromTimestamp(valueOf3),
                                query2.getString(3),
                                query2.getDouble(5),
                                query2.getDouble(7),
                                query2.getString(8),
                                query2.getString(4),
                                query2.getInt(6),
                                query2.getDouble(9),
                                query2.getDouble(10)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            }
            default: {
                AppDatabase_Impl appDatabase_Impl3 = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery acquire3 = this.query;
                Cursor query3 = DBUtil.query(appDatabase_Impl3, acquire3, false, null);
                try {
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        // Status rows also use positions: column 0 is a nullable integer, column 1
                        // a string and column 2 a double.
                        arrayList3.add(new InventoryStatus(
                                query3.isNull(0) ? null : Integer.valueOf(query3.getInt(0)),
                                query3.getString(1),
                                query3.getDouble(2)));
                    }
                    return arrayList3;
                } finally {
                    query3.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // All three cases release the same query in the same way; after this the RoomSQLiteQuery
        // is back in Room's pool and must not be run again.
        switch (queryType) {
            case 0:
                this.query.release();
                break;
            case 1:
                this.query.release();
                break;
            default:
                this.query.release();
                break;
        }
    }
}
