/*
 * Runs a prepared Room query for a FirmDao and turns each row's id and name columns into
 * BusinessFirm objects. Kind 0 returns the first row or null, and any other kind returns a list of
 * all rows. The caller supplies the RoomSQLiteQuery, which runs each time call() runs and is
 * released only when this object is finalized.
 */
package app.database;

import android.database.Cursor;

import app.ledger.model.BusinessFirm;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import dao.FirmDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the prepared query on the owner's database and maps the id and name columns to BusinessFirm
 * objects.
 */
public final class IdNameQuery implements Callable {
    // 0: first row only, otherwise all rows
    public final int field;
    public final FirmDao owner;
    /**
     * Released in finalize, not after call(), so call() can run more than once on the same query.
     */
    public final RoomSQLiteQuery statement;

    public IdNameQuery(FirmDao repo, RoomSQLiteQuery sql, int kind) {
        this.field = kind;
        this.owner = repo;
        this.statement = sql;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.field) {
            case 0:
                RoomDatabase roomDatabase = this.owner.database;
                // Passing false and null runs the query without copying the cursor into memory
                // first and without a cancellation signal.
                Cursor query = DBUtil.query(roomDatabase, this.statement, false, null);
                try {
                    // Both lookups throw if the result lacks an id or name column, before any row
                    // is read, and the finally still closes the cursor.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                    BusinessFirm firm = null;
                    String name = null;
                    // Only the first row is read. An empty result leaves firm null, so callers get
                    // null rather than an exception when no firm matches.
                    if (query.moveToFirst()) {
                        // A NULL id or name becomes a null BusinessFirm field, not 0 or an empty string.
                        Integer id = query.isNull(idColumn) ? null : Integer.valueOf(query.getInt(idColumn));
                        if (!query.isNull(nameColumn)) {
                            name = query.getString(nameColumn);
                        }
                        firm = new BusinessFirm(id, name);
                    }
                    return firm;
                } finally {
                    query.close();
                }
            default:
                RoomDatabase roomDatabase2 = this.owner.database;
                Cursor query2 = DBUtil.query(roomDatabase2, this.statement, false, null);
                try {
                    int idColumn2 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int nameColumn2 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    // The row count sizes the list up front. An empty result returns an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList.add(new BusinessFirm(query2.isNull(idColumn2) ? null : Integer.valueOf(query2.getInt(idColumn2)), query2.isNull(nameColumn2) ? null : query2.getString(nameColumn2)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                }
        }
    }

    /**
     * Both kinds release the statement the same way, once the garbage collector finalizes this
     * object.
     */
    @Override // java.lang.Object
    public final void finalize() {
        switch (this.field) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
