package app.database;

import android.database.Cursor;

import app.ledger.model.Firm;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the prepared query on the owner's database and maps the id and name columns to Firm
 * objects.
 */
public final class IdNameQuery implements Callable {
    // 0: first row only, otherwise all rows
    public final int field;
    public final DeleteDao owner;
    public final K0.v_2 statement;

    public IdNameQuery(DeleteDao repo, K0.v_2 sql, int kind) {
        this.field = kind;
        this.owner = repo;
        this.statement = sql;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.field) {
            case 0:
                K0.r_2 roomDatabase = this.owner.database;
                Cursor query = H6.b_2.w(roomDatabase, this.statement);
                try {
                    // Column indexes are looked up by name once, before any row is read.
                    int idColumn = G1.a_2.n(query, "id");
                    int nameColumn = G1.a_2.n(query, "name");
                    Firm firm = null;
                    String name = null;
                    // Returns null when there are no rows; rows after the first are ignored.
                    if (query.moveToFirst()) {
                        // A NULL id or name becomes a null Firm field, not 0 or an empty string.
                        Integer id = query.isNull(idColumn) ? null : Integer.valueOf(query.getInt(idColumn));
                        if (!query.isNull(nameColumn)) {
                            name = query.getString(nameColumn);
                        }
                        firm = new Firm(id, name);
                    }
                    return firm;
                } finally {
                    query.close();
                }
            default:
                K0.r_2 roomDatabase2 = this.owner.database;
                Cursor query2 = H6.b_2.w(roomDatabase2, this.statement);
                try {
                    int idColumn2 = G1.a_2.n(query2, "id");
                    int nameColumn2 = G1.a_2.n(query2, "name");
                    // Presized to the row count. An empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList.add(new Firm(query2.isNull(idColumn2) ? null : Integer.valueOf(query2.getInt(idColumn2)), query2.isNull(nameColumn2) ? null : query2.getString(nameColumn2)));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                }
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        switch (this.field) {
            case 0:
                this.statement.b();
                return;
            default:
                this.statement.b();
                return;
        }
    }
}
