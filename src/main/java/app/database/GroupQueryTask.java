/*
 * Runs one prepared Room query against the database held by a GroupDao and maps the rows to group
 * records, with queryId choosing the mapping. Id 0 yields a list of GroupAccountsMapping pairs, id
 * 1 and any unlisted id yield a list of CustomerGroups, and id 2 yields the first CustomerGroups
 * row or null. Every branch closes its cursor in finally. The query itself is released only in
 * finalize.
 */
package app.database;

import android.database.Cursor;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

import app.ledger.model.CustomerGroups;
import app.ledger.model.GroupAccountsMapping;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import dao.GroupDao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable is used raw, so call returns Object and the caller casts it to an ArrayList or a
 * CustomerGroups according to the id.
 */
public final class GroupQueryTask implements Callable {
    /**
     * Ids 0, 1 and 2 have their own branches. Every other value takes default, which repeats the
     * mapping of id 1.
     */
    public final int queryId;
    /**
     * Only its database field is read, cast to AppDatabase_Impl inside each branch; a database of
     * another type throws ClassCastException there.
     */
    public final GroupDao registry;
    /**
     * Runs on each call and is released only by finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the values only; no query runs until call.
     */
    public GroupQueryTask(GroupDao groupDaoRegistry, RoomSQLiteQuery query, int queryId) {
        this.queryId = queryId;
        this.registry = groupDaoRegistry;
        this.query = query;
    }

    // Each id runs its query against the database and maps the resulting rows.
    @Override
    public final Object call() {
        switch (this.queryId) {
            case 0: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    // Both columns are found by name and read with getInt without isNull checks,
                    // giving one pair per row: a row (3, 9) becomes GroupAccountsMapping(3, 9).
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountId");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int groupId = cursor.getInt(groupIdIndex);
                        int accountId = cursor.getInt(accountIdIndex);
                        list.add(new GroupAccountsMapping(groupId, accountId));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 1: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    // The four columns are resolved by name before the loop, so their order in the
                    // query does not matter, and a missing one throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int groupTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupType");
                    int firmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmId");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        // groupType is the one primitive field here and is read without an isNull
                        // check, while id and firmId become null on SQL NULL.
                        int groupType = cursor.getInt(groupTypeIndex);
                        Integer firmId = cursor.isNull(firmIdIndex) ? null : Integer.valueOf(cursor.getInt(firmIdIndex));
                        list.add(new CustomerGroups(id, name, groupType, firmId));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
            case 2: {
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                Object result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int groupTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupType");
                    int firmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmId");
                    // moveToFirst is false on an empty result, so call returns null; only the
                    // first row is ever mapped.
                    boolean moveToFirst = cursor.moveToFirst();
                    result = null;
                    if (moveToFirst) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int groupType = cursor.getInt(groupTypeIndex);
                        Integer firmId = cursor.isNull(firmIdIndex) ? null : Integer.valueOf(cursor.getInt(firmIdIndex));
                        result = new CustomerGroups(id, name, groupType, firmId);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
            default: {
                // Any id other than 0, 1 or 2 lands here and maps CustomerGroups rows exactly as
                // id 1 does.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.registry.database, this.query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int groupTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupType");
                    int firmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmId");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        int groupType = cursor.getInt(groupTypeIndex);
                        Integer firmId = cursor.isNull(firmIdIndex) ? null : Integer.valueOf(cursor.getInt(firmIdIndex));
                        list.add(new CustomerGroups(id, name, groupType, firmId));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }
        }
    }

    /**
     * Releasing here rather than in call lets the same task run its query more than once.
     */
    @Override
    public final void finalize() {
        // Every id calls query.release() once when the task is finalized, so queryId makes no difference
        // here.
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
            default:
                this.query.release();
                return;
        }
    }
}
