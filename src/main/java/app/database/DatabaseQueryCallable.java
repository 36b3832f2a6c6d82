/*
 * Runs one prepared Room query against the app database and turns its cursor into Java objects,
 * with the mapping chosen by an integer fixed at construction. call() dispatches on that integer
 * to one of thirty private loaders. Each loader opens a cursor through DBUtil.query, reads columns
 * either by fixed position or by name, and closes the cursor in a finally block. Results are
 * lists, a single object or null, or a double total boxed as Double, so callers must cast the
 * Object they get to the type their index implies. The same query object serves every call and is
 * released only in finalize.
 */
package app.database;

import android.database.Cursor;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

import app.ledger.model.ColorLabel;
import app.ledger.model.CustomerTransaction;
import app.ledger.model.LinkedTransactionsMapping;

import converter.DateConverter;

import app.ledger.DailyBalance;
import app.ledger.InterestCalculation;
import app.ledger.CompleteTransaction;
import app.ledger.TransactionDto;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import dao.CustomerTransactionDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Runs the query selected by {@code queryIndex} against the app database and maps the cursor rows.
 */
public final class DatabaseQueryCallable implements Callable<Object> {

    /**
     * Shared by every run of call(). No loader releases it, so call() can be repeated on the same
     * instance; only finalize releases it. Its select list must match the layout the chosen loader
     * expects, by position for some loaders and by column name for others.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its database field is used. Each loader casts that field to AppDatabase_Impl before
     * querying, so a database of another class fails at the cast when call() runs, not here at
     * construction.
     */
    public final CustomerTransactionDao databaseHolder;
    /**
     * Picks the loader in call(), and that is its only use. Values 0 to 28 select specific
     * loaders, and any other value, negative ones included, falls through to the colour-label
     * loader. For example, 8 yields a Double total, while 7 yields a list of CustomerTransaction.
     */
    public final int queryIndex;

    /**
     * Stores the arguments without checking them. A null or mismatched query shows up only when
     * call() runs or when finalize tries to release it.
     */
    public DatabaseQueryCallable(CustomerTransactionDao databaseHolder, RoomSQLiteQuery query, int queryIndex) {
        this.queryIndex = queryIndex;
        this.databaseHolder = databaseHolder;
        this.query = query;
    }

    /**
     * Returns Object because the result type depends on queryIndex. A caller that casts to the
     * wrong type gets a ClassCastException at its own cast, not inside this method.
     */
    @Override
    public final Object call() {
        // Each index has its own loader method, even where bodies are identical. Indices 1 to 5
        // and 26 all produce TransactionDto lists through separate copies, so a layout change must
        // be made in every copy that the affected queries use.
        return switch (queryIndex) {
            case 0 -> loadTransactionDetails();
            case 1 -> loadRecordsOne();
            case 2 -> loadRecordsTwo();
            case 3 -> loadRecordsThree();
            case 4 -> loadRecordsFour();
            case 5 -> loadRecordsFive();
            case 6 -> loadStatementDates();
            case 7 -> loadTransactionsOne();
            case 8 -> loadTotalOne();
            case 9 -> loadTotalTwo();
            case 10 -> loadStringsOne();
            case 11 -> loadStringsTwo();
            case 12 -> loadTransactionsTwo();
            case 13 -> loadTransactionsThree();
            case 14 -> loadTransaction();
            case 15 -> loadInterestsForCustomers();
            case 16 -> loadInterestsForCustomersCategory();
            case 17 -> loadTotalThree();
            case 18 -> loadTotalFour();
            case 19 -> loadTotalFive();
            case 20 -> loadTotalSix();
            case 21 -> loadTransactions();
            case 22 -> loadTotalSeven();
            case 23 -> loadTotalEight();
            case 24 -> loadTransactionLink();
            case 25 -> loadRecord();
            case 26 -> loadRecords();
            case 27 -> loadDatedValues();
            case 28 -> loadRows();
            // Every index not listed lands here, so a value such as 29 or -1 reads colour labels.
            // It fails only if the query lacks the id, colorCode or label columns.
            default -> loadColorLabels();
        };
    }

    /**
     * Maps each row into a CompleteTransaction using fixed positions 0 to 11. Two detail columns
     * at 3 and 4 sit between action type and action timestamp. This layout is therefore two
     * columns wider than the TransactionDto loaders, and its indices cannot be shared with
     * theirs. The select list must keep exactly this order.
     */
    private Object loadTransactionDetails() {
        // DBUtil.query opens the cursor without copying it into memory and with no cancellation
        // signal. The cursor must be closed, which the finally block does on normal return and
        // when mapping throws.
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // Presizing with getCount() avoids regrowth while adding. For an empty result the
            // capacity is zero and the method returns an empty list, not null.
            final ArrayList<CompleteTransaction> _result = new ArrayList<CompleteTransaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CompleteTransaction _item;
                final Integer _tmpId;
                // id is nullable in this layout, so a NULL column becomes a null Integer rather
                // than 0.
                if (_cursor.isNull(0)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(0);
                }
                final int _tmpCustomerId;
                // customerId goes into a primitive int and has no isNull guard, unlike id just
                // above.
                _tmpCustomerId = _cursor.getInt(1);
                final String _tmpActionType;
                _tmpActionType = _cursor.getString(2);
                final String _tmpDetailOne;
                _tmpDetailOne = _cursor.getString(3);
                final String _tmpDetailTwo;
                _tmpDetailTwo = _cursor.getString(4);
                final long _tmpActionTimestamp;
                // The action timestamp at position 5 is a raw long and is kept apart from the
                // nullable transaction date at position 7.
                _tmpActionTimestamp = _cursor.getLong(5);
                final double _tmpTransactionAmount;
                _tmpTransactionAmount = _cursor.getDouble(6);
                final Date _tmpTransactionDate;
                final Long _tmp;
                // Only the date column goes through DateConverter. Its result is passed on as is,
                // even if null; the statement-date loader instead throws on a null date.
                if (_cursor.isNull(7)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(7);
                }
                _tmpTransactionDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpTransactionComment;
                _tmpTransactionComment = _cursor.getString(8);
                final int _tmpLabelType;
                _tmpLabelType = _cursor.getInt(9);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(10);
                final String _tmpTransactionAttachment;
                _tmpTransactionAttachment = _cursor.getString(11);
                // Constructor arguments follow column order, with the two detail strings placed
                // right after the action type.
                _item = new CompleteTransaction(_tmpId,_tmpCustomerId,_tmpActionType,_tmpDetailOne,_tmpDetailTwo,_tmpActionTimestamp,_tmpTransactionAmount,_tmpTransactionDate,_tmpTransactionComment,_tmpLabelType,_tmpPayMode,_tmpTransactionAttachment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps every row into a TransactionDto by fixed position, 0 to 9. The positions are
     * hard-coded rather than looked up, so the query's select list must return id, customerId,
     * actionType, actionTimestamp, amount, date, comment, labelType, payMode and attachment in
     * that order.
     */
    private Object loadRecordsOne() {
        // The try block begins immediately after the cursor opens, so every exit path, including a
        // failed constructor call, closes it.
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // Nothing checks these positions against the cursor's column names. A select list with
            // columns swapped, such as amount and timestamp, is read silently into the wrong
            // fields rather than being rejected before the first row.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCustomerId = 1;
            final int _cursorIndexOfActionType = 2;
            final int _cursorIndexOfActionTimestamp = 3;
            final int _cursorIndexOfTransactionAmount = 4;
            final int _cursorIndexOfTransactionDate = 5;
            final int _cursorIndexOfTransactionComment = 6;
            final int _cursorIndexOfLabelType = 7;
            final int _cursorIndexOfPayMode = 8;
            final int _cursorIndexOfTransactionAttachment = 9;
            // An empty cursor gives an empty list with zero capacity.
            final ArrayList<TransactionDto> _result = new ArrayList<TransactionDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionDto _item;
                final Integer _tmpId;
                // A NULL id becomes a null Integer so that rows without an id can still be mapped.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                // Read straight into an int with no NULL check, because the DTO takes a primitive
                // customer id.
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpActionType;
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                final long _tmpActionTimestamp;
                _tmpActionTimestamp = _cursor.getLong(_cursorIndexOfActionTimestamp);
                final double _tmpTransactionAmount;
                _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
                final Date _tmpTransactionDate;
                final Long _tmp;
                // The date is nullable in this layout. A NULL column passes null to the converter,
                // and the result is stored without any further check.
                if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
                }
                _tmpTransactionDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpTransactionComment;
                _tmpTransactionComment = _cursor.getString(_cursorIndexOfTransactionComment);
                final int _tmpLabelType;
                _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpTransactionAttachment;
                _tmpTransactionAttachment = _cursor.getString(_cursorIndexOfTransactionAttachment);
                // The argument order matches the ten positions declared above; adding a column
                // means updating both lists together.
                _item = new TransactionDto(_tmpId,_tmpCustomerId,_tmpActionType,_tmpActionTimestamp,_tmpTransactionAmount,_tmpTransactionDate,_tmpTransactionComment,_tmpLabelType,_tmpPayMode,_tmpTransactionAttachment);
                _result.add(_item);
            }
            // Rows appear in the order the cursor returned them; this method does no sorting or
            // de-duplication.
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same layout and behaviour as loadRecordsOne: ten positional columns per row into
     * TransactionDto, with NULL allowed for id and date. It is reached through index 2 and differs
     * only in the query it is paired with.
     */
    private Object loadRecordsTwo() {
        // Opens its own cursor over the shared query; nothing is cached between calls, so each
        // call re-runs the SQL.
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCustomerId = 1;
            final int _cursorIndexOfActionType = 2;
            final int _cursorIndexOfActionTimestamp = 3;
            final int _cursorIndexOfTransactionAmount = 4;
            final int _cursorIndexOfTransactionDate = 5;
            final int _cursorIndexOfTransactionComment = 6;
            final int _cursorIndexOfLabelType = 7;
            final int _cursorIndexOfPayMode = 8;
            final int _cursorIndexOfTransactionAttachment = 9;
            // Sized from getCount(), so zero rows give an empty list.
            final ArrayList<TransactionDto> _result = new ArrayList<TransactionDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionDto _item;
                final Integer _tmpId;
                // A nullable id mirrors the other TransactionDto loaders; a NULL here yields a
                // null Integer.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpActionType;
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                final long _tmpActionTimestamp;
                _tmpActionTimestamp = _cursor.getLong(_cursorIndexOfActionTimestamp);
                final double _tmpTransactionAmount;
                _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
                final Date _tmpTransactionDate;
                final Long _tmp;
                // NULL dates are allowed and passed through the converter unchecked.
                if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
                }
                _tmpTransactionDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpTransactionComment;
                _tmpTransactionComment = _cursor.getString(_cursorIndexOfTransactionComment);
                final int _tmpLabelType;
                _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpTransactionAttachment;
                _tmpTransactionAttachment = _cursor.getString(_cursorIndexOfTransactionAttachment);
                // Built with the same ten-argument constructor as every other TransactionDto
                // loader, so the DTO's constructor and all these copies must change together.
                _item = new TransactionDto(_tmpId,_tmpCustomerId,_tmpActionType,_tmpActionTimestamp,_tmpTransactionAmount,_tmpTransactionDate,_tmpTransactionComment,_tmpLabelType,_tmpPayMode,_tmpTransactionAttachment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reached through index 3. It maps the same ten positional TransactionDto columns as the other
     * record loaders, one DTO per row.
     */
    private Object loadRecordsThree() {
        // Closing is guaranteed by the finally block below, even if a row fails to map.
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCustomerId = 1;
            final int _cursorIndexOfActionType = 2;
            final int _cursorIndexOfActionTimestamp = 3;
            final int _cursorIndexOfTransactionAmount = 4;
            final int _cursorIndexOfTransactionDate = 5;
            final int _cursorIndexOfTransactionComment = 6;
            final int _cursorIndexOfLabelType = 7;
            final int _cursorIndexOfPayMode = 8;
            final int _cursorIndexOfTransactionAttachment = 9;
            // Capacity comes from the row count; no rows give an empty list.
            final ArrayList<TransactionDto> _result = new ArrayList<TransactionDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionDto _item;
                final Integer _tmpId;
                // A NULL id maps to null, any other value to its int.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpActionType;
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                final long _tmpActionTimestamp;
                _tmpActionTimestamp = _cursor.getLong(_cursorIndexOfActionTimestamp);
                final double _tmpTransactionAmount;
                _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
                final Date _tmpTransactionDate;
                final Long _tmp;
                // The date column alone is null-checked before conversion; the other primitive
                // columns are read directly.
                if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
                }
                _tmpTransactionDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpTransactionComment;
                _tmpTransactionComment = _cursor.getString(_cursorIndexOfTransactionComment);
                final int _tmpLabelType;
                _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpTransactionAttachment;
                _tmpTransactionAttachment = _cursor.getString(_cursorIndexOfTransactionAttachment);
                // One DTO per row, in cursor order.
                _item = new TransactionDto(_tmpId,_tmpCustomerId,_tmpActionType,_tmpActionTimestamp,_tmpTransactionAmount,_tmpTransactionDate,_tmpTransactionComment,_tmpLabelType,_tmpPayMode,_tmpTransactionAttachment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reached through index 4. Its column layout and null handling are identical to the other
     * TransactionDto list loaders.
     */
    private Object loadRecordsFour() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCustomerId = 1;
            final int _cursorIndexOfActionType = 2;
            final int _cursorIndexOfActionTimestamp = 3;
            final int _cursorIndexOfTransactionAmount = 4;
            final int _cursorIndexOfTransactionDate = 5;
            final int _cursorIndexOfTransactionComment = 6;
            final int _cursorIndexOfLabelType = 7;
            final int _cursorIndexOfPayMode = 8;
            final int _cursorIndexOfTransactionAttachment = 9;
            // An empty cursor returns an empty list, never null.
            final ArrayList<TransactionDto> _result = new ArrayList<TransactionDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionDto _item;
                final Integer _tmpId;
                // A NULL id becomes null so rows without an id survive mapping.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpActionType;
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                final long _tmpActionTimestamp;
                _tmpActionTimestamp = _cursor.getLong(_cursorIndexOfActionTimestamp);
                final double _tmpTransactionAmount;
                _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
                final Date _tmpTransactionDate;
                final Long _tmp;
                // A NULL date column is handed to the converter as null and its result is stored
                // unchecked.
                if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
                }
                _tmpTransactionDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpTransactionComment;
                _tmpTransactionComment = _cursor.getString(_cursorIndexOfTransactionComment);
                final int _tmpLabelType;
                _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpTransactionAttachment;
                _tmpTransactionAttachment = _cursor.getString(_cursorIndexOfTransactionAttachment);
                // Arguments keep the positional order 0 to 9 declared at the top of the method.
                _item = new TransactionDto(_tmpId,_tmpCustomerId,_tmpActionType,_tmpActionTimestamp,_tmpTransactionAmount,_tmpTransactionDate,_tmpTransactionComment,_tmpLabelType,_tmpPayMode,_tmpTransactionAttachment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reached through index 5. It is the last of the consecutive TransactionDto list loaders and
     * has the same positional layout as the others.
     */
    private Object loadRecordsFive() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCustomerId = 1;
            final int _cursorIndexOfActionType = 2;
            final int _cursorIndexOfActionTimestamp = 3;
            final int _cursorIndexOfTransactionAmount = 4;
            final int _cursorIndexOfTransactionDate = 5;
            final int _cursorIndexOfTransactionComment = 6;
            final int _cursorIndexOfLabelType = 7;
            final int _cursorIndexOfPayMode = 8;
            final int _cursorIndexOfTransactionAttachment = 9;
            // Presized from getCount(); zero rows yield an empty list.
            final ArrayList<TransactionDto> _result = new ArrayList<TransactionDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionDto _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpActionType;
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                final long _tmpActionTimestamp;
                _tmpActionTimestamp = _cursor.getLong(_cursorIndexOfActionTimestamp);
                final double _tmpTransactionAmount;
                _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
                final Date _tmpTransactionDate;
                final Long _tmp;
                // The date is optional here, unlike in the interest and balance loaders, which
                // reject a null date.
                if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
                }
                _tmpTransactionDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpTransactionComment;
                _tmpTransactionComment = _cursor.getString(_cursorIndexOfTransactionComment);
                final int _tmpLabelType;
                _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpTransactionAttachment;
                _tmpTransactionAttachment = _cursor.getString(_cursorIndexOfTransactionAttachment);
                // Each DTO is added in cursor order.
                _item = new TransactionDto(_tmpId,_tmpCustomerId,_tmpActionType,_tmpActionTimestamp,_tmpTransactionAmount,_tmpTransactionDate,_tmpTransactionComment,_tmpLabelType,_tmpPayMode,_tmpTransactionAttachment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reads one date per row from the first column and requires each one to convert to a non-null
     * Date. One failing row aborts the whole call with IllegalStateException, discards the dates
     * already collected, and still closes the cursor through finally.
     */
    private Object loadStatementDates() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final ArrayList<Date> _result = new ArrayList<Date>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Date _item;
                final Long _tmp;
                // A NULL column is still handed to the converter as null; the check below decides
                // what happens to the result.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                final Date _tmp_1 = DateConverter.fromTimestamp(_tmp);
                // The result list holds non-null Dates only, so callers can use its elements
                // without null checks.
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _item = _tmp_1;
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps rows to CustomerTransaction by column name instead of position. The select list may
     * order its columns freely and carry extra ones, but all eleven named columns must be present.
     */
    private Object loadTransactionsOne() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // Indices are resolved once, before the loop. A missing column throws here, before any
            // row is read, so a partly built list is never returned.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payMode");
            final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
            final int _cursorIndexOfFirmId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmId");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            // Presizing uses the row count; zero rows give an empty list.
            final ArrayList<CustomerTransaction> _result = new ArrayList<CustomerTransaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomerTransaction _item;
                final Integer _tmpId;
                // id is nullable, so a NULL column becomes a null Integer.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final Date _tmpDate;
                final Long _tmp;
                // A NULL date column reaches the converter as null and the result is stored
                // without a check.
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpAttachment;
                _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
                final Integer _tmpFirmId;
                // firmId is nullable: NULL stays null instead of turning into 0.
                if (_cursor.isNull(_cursorIndexOfFirmId)) {
                    _tmpFirmId = null;
                } else {
                    _tmpFirmId = _cursor.getInt(_cursorIndexOfFirmId);
                }
                final Integer _tmpSynced;
                // synced stays an Integer, not a Boolean, so its value reaches the setter
                // unchanged, with NULL as null.
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmpSynced = null;
                } else {
                    _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
                }
                // The object is built empty and filled through setters, unlike the DTO loaders,
                // which pass every field to a constructor.
                _item = new CustomerTransaction();
                _item.setId(_tmpId);
                _item.setCustomerId(_tmpCustomerId);
                _item.setTimestamp(_tmpTimestamp);
                _item.setAmount(_tmpAmount);
                _item.setDate(_tmpDate);
                _item.setComment(_tmpComment);
                _item.setType(_tmpType);
                _item.setPayMode(_tmpPayMode);
                _item.setAttachment(_tmpAttachment);
                _item.setFirmId(_tmpFirmId);
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the first column of the first row as a double, boxed to Double through the Object
     * return. An empty cursor gives 0.0, so "no rows" and a real zero look the same to the caller.
     * Any further rows or columns are ignored.
     */
    private Object loadTotalOne() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final double _result;
            // moveToFirst is false only for an empty cursor; that case takes the 0.0 branch.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0d;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Single-value reader for index 9, with the same rules as loadTotalOne: first column of the
     * first row, 0.0 when no row exists.
     */
    private Object loadTotalTwo() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final double _result;
            // A cursor with several rows still yields only the first row's value.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0d;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Collects the first column of every row as a String, in cursor order. Duplicate values are
     * kept, and no isNull check is made before reading.
     */
    private Object loadStringsOne() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Only position 0 is read; other selected columns are ignored.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Behaves exactly like loadStringsOne for index 11: one String per row from the first column,
     * duplicates kept, and an empty list for zero rows.
     */
    private Object loadStringsTwo() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Reads position 0 only, so the query should return the wanted text first.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Same name-based CustomerTransaction mapping as loadTransactionsOne, reached through index
     * 12. Column order in the query does not matter, but all eleven names must be present.
     */
    private Object loadTransactionsTwo() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // The lookups run once per call and throw before the loop if a name is missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payMode");
            final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
            final int _cursorIndexOfFirmId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmId");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            // An empty result gives an empty list.
            final ArrayList<CustomerTransaction> _result = new ArrayList<CustomerTransaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomerTransaction _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpAttachment;
                _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
                final Integer _tmpFirmId;
                // NULL firmId stays null.
                if (_cursor.isNull(_cursorIndexOfFirmId)) {
                    _tmpFirmId = null;
                } else {
                    _tmpFirmId = _cursor.getInt(_cursorIndexOfFirmId);
                }
                final Integer _tmpSynced;
                // NULL synced stays null; any stored integer passes through unchanged.
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmpSynced = null;
                } else {
                    _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
                }
                // Filled through setters after all columns for the row have been read.
                _item = new CustomerTransaction();
                _item.setId(_tmpId);
                _item.setCustomerId(_tmpCustomerId);
                _item.setTimestamp(_tmpTimestamp);
                _item.setAmount(_tmpAmount);
                _item.setDate(_tmpDate);
                _item.setComment(_tmpComment);
                _item.setType(_tmpType);
                _item.setPayMode(_tmpPayMode);
                _item.setAttachment(_tmpAttachment);
                _item.setFirmId(_tmpFirmId);
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reached through index 13. It has the same name-based CustomerTransaction mapping as the
     * other two list loaders and the same eleven required columns.
     */
    private Object loadTransactionsThree() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // A missing column throws here, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payMode");
            final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
            final int _cursorIndexOfFirmId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmId");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            // Zero rows give an empty list, not null.
            final ArrayList<CustomerTransaction> _result = new ArrayList<CustomerTransaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomerTransaction _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpAttachment;
                _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
                final Integer _tmpFirmId;
                // firmId and synced both keep NULL as null, so only id, firmId, synced and date
                // can be absent in the mapped object.
                if (_cursor.isNull(_cursorIndexOfFirmId)) {
                    _tmpFirmId = null;
                } else {
                    _tmpFirmId = _cursor.getInt(_cursorIndexOfFirmId);
                }
                final Integer _tmpSynced;
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmpSynced = null;
                } else {
                    _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
                }
                // The object is created fresh for each row; no instance is reused between rows.
                _item = new CustomerTransaction();
                _item.setId(_tmpId);
                _item.setCustomerId(_tmpCustomerId);
                _item.setTimestamp(_tmpTimestamp);
                _item.setAmount(_tmpAmount);
                _item.setDate(_tmpDate);
                _item.setComment(_tmpComment);
                _item.setType(_tmpType);
                _item.setPayMode(_tmpPayMode);
                _item.setAttachment(_tmpAttachment);
                _item.setFirmId(_tmpFirmId);
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Resolves the same eleven columns by name, but maps only the first row into a single
     * CustomerTransaction. An empty cursor returns null, so callers must check for null; extra
     * rows are ignored.
     */
    private Object loadTransaction() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // The column lookups run even when the cursor is empty, so a missing column throws
            // rather than returning null.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payMode");
            final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
            final int _cursorIndexOfFirmId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmId");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            final CustomerTransaction _result;
            // The object is created only when a first row exists; otherwise the null branch below
            // is taken.
            if (_cursor.moveToFirst()) {
                _result = new CustomerTransaction();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                // Each setter is called right after its column is read, instead of all at the end
                // as in the list loaders; the resulting object is the same.
                _result.setId(_tmpId);
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                _result.setCustomerId(_tmpCustomerId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result.setTimestamp(_tmpTimestamp);
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                // A NULL date reaches the converter as null and the result is stored unchecked.
                _tmpDate = DateConverter.fromTimestamp(_tmp);
                _result.setDate(_tmpDate);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                _result.setComment(_tmpComment);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                _result.setPayMode(_tmpPayMode);
                final String _tmpAttachment;
                _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
                _result.setAttachment(_tmpAttachment);
                final Integer _tmpFirmId;
                if (_cursor.isNull(_cursorIndexOfFirmId)) {
                    _tmpFirmId = null;
                } else {
                    _tmpFirmId = _cursor.getInt(_cursorIndexOfFirmId);
                }
                _result.setFirmId(_tmpFirmId);
                final Integer _tmpSynced;
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmpSynced = null;
                } else {
                    _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
                }
                _result.setSynced(_tmpSynced);
            } else {
                // No row means null rather than an empty object, so the caller can tell "not
                // found" apart from a row whose fields are zero.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps eleven positional columns into InterestCalculation. Unlike the TransactionDto layout,
     * id is a primitive int with no NULL check, the date is mandatory, and the last column becomes
     * a three-state Boolean.
     */
    private Object loadInterestsForCustomers() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // Positions are fixed, so the query must list id, customerId, category, timestamp,
            // amount, date, comment, days, rate, cycle and the rest flag in this order.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCustomerId = 1;
            final int _cursorIndexOfCategory = 2;
            final int _cursorIndexOfTimestamp = 3;
            final int _cursorIndexOfAmount = 4;
            final int _cursorIndexOfDate = 5;
            final int _cursorIndexOfComment = 6;
            final int _cursorIndexOfDays = 7;
            final int _cursorIndexOfRateOfInterest = 8;
            final int _cursorIndexOfCycle = 9;
            final int _cursorIndexOfShouldConsiderRest = 10;
            // An empty cursor returns an empty list.
            final ArrayList<InterestCalculation> _result = new ArrayList<InterestCalculation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InterestCalculation _item;
                final int _tmpId;
                // Read without an isNull check because the constructor takes a primitive int id.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                final Date _tmp_1 = DateConverter.fromTimestamp(_tmp);
                // A date that converts to null aborts the whole call with IllegalStateException;
                // rows mapped so far are discarded, and the cursor is still closed by finally.
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpDate = _tmp_1;
                }
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final int _tmpDays;
                // days and the rate of interest are both read as int.
                _tmpDays = _cursor.getInt(_cursorIndexOfDays);
                final int _tmpRateOfInterest;
                _tmpRateOfInterest = _cursor.getInt(_cursorIndexOfRateOfInterest);
                final String _tmpCycle;
                _tmpCycle = _cursor.getString(_cursorIndexOfCycle);
                final Boolean _tmpShouldConsiderRest;
                final Integer _tmp_2;
                // The integer flag is null-checked first so that a missing value stays
                // distinguishable from false.
                if (_cursor.isNull(_cursorIndexOfShouldConsiderRest)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfShouldConsiderRest);
                }
                // NULL gives null, 0 gives false, and any other integer, for example 1 or 5, gives
                // true.
                _tmpShouldConsiderRest = _tmp_2 == null ? null : _tmp_2 != 0;
                // Constructor arguments follow the column order exactly.
                _item = new InterestCalculation(_tmpId,_tmpCustomerId,_tmpCategory,_tmpTimestamp,_tmpAmount,_tmpDate,_tmpComment,_tmpDays,_tmpRateOfInterest,_tmpCycle,_tmpShouldConsiderRest);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Identical mapping to loadInterestsForCustomers, reached through index 16. The same eleven
     * positions and the same mandatory date apply, so only the paired query differs.
     */
    private Object loadInterestsForCustomersCategory() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCustomerId = 1;
            final int _cursorIndexOfCategory = 2;
            final int _cursorIndexOfTimestamp = 3;
            final int _cursorIndexOfAmount = 4;
            final int _cursorIndexOfDate = 5;
            final int _cursorIndexOfComment = 6;
            final int _cursorIndexOfDays = 7;
            final int _cursorIndexOfRateOfInterest = 8;
            final int _cursorIndexOfCycle = 9;
            final int _cursorIndexOfShouldConsiderRest = 10;
            // Zero rows give an empty list.
            final ArrayList<InterestCalculation> _result = new ArrayList<InterestCalculation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InterestCalculation _item;
                final int _tmpId;
                // A primitive id again, so this layout cannot carry a NULL id.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                final Date _tmp_1 = DateConverter.fromTimestamp(_tmp);
                // A null date fails the whole call, as in the other interest loader.
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpDate = _tmp_1;
                }
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final int _tmpDays;
                _tmpDays = _cursor.getInt(_cursorIndexOfDays);
                final int _tmpRateOfInterest;
                _tmpRateOfInterest = _cursor.getInt(_cursorIndexOfRateOfInterest);
                final String _tmpCycle;
                _tmpCycle = _cursor.getString(_cursorIndexOfCycle);
                final Boolean _tmpShouldConsiderRest;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfShouldConsiderRest)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfShouldConsiderRest);
                }
                // The same three-way mapping applies: NULL to null, 0 to false, anything else to
                // true.
                _tmpShouldConsiderRest = _tmp_2 == null ? null : _tmp_2 != 0;
                _item = new InterestCalculation(_tmpId,_tmpCustomerId,_tmpCategory,_tmpTimestamp,_tmpAmount,_tmpDate,_tmpComment,_tmpDays,_tmpRateOfInterest,_tmpCycle,_tmpShouldConsiderRest);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Index 17 total: first column of the first row as a double, or 0.0 for an empty cursor.
     */
    private Object loadTotalThree() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final double _result;
            // Later rows are ignored if the query returns more than one.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0d;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Index 18 total, with the same first-cell rule and the same 0.0 default for no rows.
     */
    private Object loadTotalFour() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final double _result;
            // Only position 0 of the first row is read.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0d;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Index 19 total; an empty cursor is reported as 0.0, the same as a zero sum.
     */
    private Object loadTotalFive() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final double _result;
            // Any extra rows or columns are ignored.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0d;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Index 20 total; the double is boxed to Double by the Object return type.
     */
    private Object loadTotalSix() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final double _result;
            // The fallback 0.0 applies only when no row exists at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0d;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Index 21 loader: maps every row to CustomerTransaction by column name, with the same eleven
     * required columns as the other name-based loaders.
     */
    private Object loadTransactions() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // Throws before reading any row if one of the names is absent from the select list.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payMode");
            final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
            final int _cursorIndexOfFirmId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmId");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            // Presized from the row count; zero rows give an empty list.
            final ArrayList<CustomerTransaction> _result = new ArrayList<CustomerTransaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CustomerTransaction _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final double _tmpAmount;
                _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpAttachment;
                _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
                final Integer _tmpFirmId;
                // firmId keeps NULL as null.
                if (_cursor.isNull(_cursorIndexOfFirmId)) {
                    _tmpFirmId = null;
                } else {
                    _tmpFirmId = _cursor.getInt(_cursorIndexOfFirmId);
                }
                final Integer _tmpSynced;
                if (_cursor.isNull(_cursorIndexOfSynced)) {
                    _tmpSynced = null;
                } else {
                    _tmpSynced = _cursor.getInt(_cursorIndexOfSynced);
                }
                // Filled through setters, in the same order as the other name-based loaders.
                _item = new CustomerTransaction();
                _item.setId(_tmpId);
                _item.setCustomerId(_tmpCustomerId);
                _item.setTimestamp(_tmpTimestamp);
                _item.setAmount(_tmpAmount);
                _item.setDate(_tmpDate);
                _item.setComment(_tmpComment);
                _item.setType(_tmpType);
                _item.setPayMode(_tmpPayMode);
                _item.setAttachment(_tmpAttachment);
                _item.setFirmId(_tmpFirmId);
                _item.setSynced(_tmpSynced);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Index 22 total: first cell as a double, with 0.0 when the cursor has no rows.
     */
    private Object loadTotalSeven() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final double _result;
            // Extra rows are skipped; only the first is consulted.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0d;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Index 23 total, following the same first-cell rule and 0.0 default.
     */
    private Object loadTotalEight() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final double _result;
            // Only column 0 of the first row contributes to the result.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getDouble(0);
            } else {
                _result = 0.0d;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Resolves id, transactionOne and transactionTwo by name and builds one
     * LinkedTransactionsMapping from the first row. It returns null when there is no row; further
     * rows are ignored.
     */
    private Object loadTransactionLink() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // The lookups run before moveToFirst, so a missing column throws even on an empty
            // result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTransactionOne = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionOne");
            final int _cursorIndexOfTransactionTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTwo");
            final LinkedTransactionsMapping _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                // id is nullable; a NULL value is kept as null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpTransactionOne;
                // Both linked ids are primitive ints read without NULL checks.
                _tmpTransactionOne = _cursor.getInt(_cursorIndexOfTransactionOne);
                final int _tmpTransactionTwo;
                _tmpTransactionTwo = _cursor.getInt(_cursorIndexOfTransactionTwo);
                _result = new LinkedTransactionsMapping(_tmpId,_tmpTransactionOne,_tmpTransactionTwo);
            } else {
                // Null signals that no mapping row matched.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reads the TransactionDto layout by position but maps only the first row. Extra rows
     * are ignored, and an empty cursor yields null instead of an exception.
     */
    private Object loadRecord() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // Same positional layout as the TransactionDto list loaders, so the select list order
            // matters here too.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCustomerId = 1;
            final int _cursorIndexOfActionType = 2;
            final int _cursorIndexOfActionTimestamp = 3;
            final int _cursorIndexOfTransactionAmount = 4;
            final int _cursorIndexOfTransactionDate = 5;
            final int _cursorIndexOfTransactionComment = 6;
            final int _cursorIndexOfLabelType = 7;
            final int _cursorIndexOfPayMode = 8;
            final int _cursorIndexOfTransactionAttachment = 9;
            final TransactionDto _result;
            // moveToFirst is false only when the cursor is empty, which leads to the null result.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpActionType;
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                final long _tmpActionTimestamp;
                _tmpActionTimestamp = _cursor.getLong(_cursorIndexOfActionTimestamp);
                final double _tmpTransactionAmount;
                _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
                final Date _tmpTransactionDate;
                final Long _tmp;
                // A NULL date is allowed and passed through the converter unchecked.
                if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
                }
                _tmpTransactionDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpTransactionComment;
                _tmpTransactionComment = _cursor.getString(_cursorIndexOfTransactionComment);
                final int _tmpLabelType;
                _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpTransactionAttachment;
                _tmpTransactionAttachment = _cursor.getString(_cursorIndexOfTransactionAttachment);
                // The DTO is built from the first row alone.
                _result = new TransactionDto(_tmpId,_tmpCustomerId,_tmpActionType,_tmpActionTimestamp,_tmpTransactionAmount,_tmpTransactionDate,_tmpTransactionComment,_tmpLabelType,_tmpPayMode,_tmpTransactionAttachment);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Index 26 loader: the same positional TransactionDto mapping as the record loaders for
     * indices 1 to 5, returning one DTO per row.
     */
    private Object loadRecords() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCustomerId = 1;
            final int _cursorIndexOfActionType = 2;
            final int _cursorIndexOfActionTimestamp = 3;
            final int _cursorIndexOfTransactionAmount = 4;
            final int _cursorIndexOfTransactionDate = 5;
            final int _cursorIndexOfTransactionComment = 6;
            final int _cursorIndexOfLabelType = 7;
            final int _cursorIndexOfPayMode = 8;
            final int _cursorIndexOfTransactionAttachment = 9;
            // Zero rows give an empty list.
            final ArrayList<TransactionDto> _result = new ArrayList<TransactionDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TransactionDto _item;
                final Integer _tmpId;
                // A NULL id becomes null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final int _tmpCustomerId;
                _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
                final String _tmpActionType;
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                final long _tmpActionTimestamp;
                _tmpActionTimestamp = _cursor.getLong(_cursorIndexOfActionTimestamp);
                final double _tmpTransactionAmount;
                _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
                final Date _tmpTransactionDate;
                final Long _tmp;
                // The date may be NULL; the converter's result is stored as is.
                if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfTransactionDate);
                }
                _tmpTransactionDate = DateConverter.fromTimestamp(_tmp);
                final String _tmpTransactionComment;
                _tmpTransactionComment = _cursor.getString(_cursorIndexOfTransactionComment);
                final int _tmpLabelType;
                _tmpLabelType = _cursor.getInt(_cursorIndexOfLabelType);
                final int _tmpPayMode;
                _tmpPayMode = _cursor.getInt(_cursorIndexOfPayMode);
                final String _tmpTransactionAttachment;
                _tmpTransactionAttachment = _cursor.getString(_cursorIndexOfTransactionAttachment);
                // Same ten-argument order as every other TransactionDto construction.
                _item = new TransactionDto(_tmpId,_tmpCustomerId,_tmpActionType,_tmpActionTimestamp,_tmpTransactionAmount,_tmpTransactionDate,_tmpTransactionComment,_tmpLabelType,_tmpPayMode,_tmpTransactionAttachment);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps three positional columns into DailyBalance: a date that must not convert to null, a
     * balance that may be null, and a flag that is null, false or true. For a row (timestamp,
     * NULL, 0) the item has a null balance and interestPost false.
     */
    private Object loadDatedValues() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final int _cursorIndexOfDate = 0;
            final int _cursorIndexOfBalance = 1;
            final int _cursorIndexOfInterestPost = 2;
            // An empty cursor gives an empty list.
            final ArrayList<DailyBalance> _result = new ArrayList<DailyBalance>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DailyBalance _item;
                final Date _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                final Date _tmp_1 = DateConverter.fromTimestamp(_tmp);
                // One row with an unconvertible date aborts the whole list with
                // IllegalStateException; finally still closes the cursor.
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpDate = _tmp_1;
                }
                final Double _tmpBalance;
                // A NULL balance stays null, so it cannot be confused with a balance of 0.0.
                if (_cursor.isNull(_cursorIndexOfBalance)) {
                    _tmpBalance = null;
                } else {
                    _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                }
                final Boolean _tmpInterestPost;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfInterestPost)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfInterestPost);
                }
                // NULL gives null, 0 gives false, and any other integer gives true.
                _tmpInterestPost = _tmp_2 == null ? null : _tmp_2 != 0;
                _item = new DailyBalance(_tmpDate,_tmpBalance,_tmpInterestPost);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reads four positional columns into app.ledger.ColorLabel, a different class from the
     * imported app.ledger.model.ColorLabel, which is why the name is written out in full here.
     */
    private Object loadRows() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfLabelLine = 1;
            final int _cursorIndexOfCustomerId = 2;
            final int _cursorIndexOfColorId = 3;
            // Zero rows give an empty list.
            final ArrayList<app.ledger.ColorLabel> _result = new ArrayList<app.ledger.ColorLabel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final app.ledger.ColorLabel _item;
                final int _tmpUid;
                // uid and labelLine are primitive ints read without NULL checks.
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                final int _tmpLabelLine;
                _tmpLabelLine = _cursor.getInt(_cursorIndexOfLabelLine);
                final String _tmpCustomerId;
                // customerId is read as a String here, while the transaction loaders read it as an
                // int.
                _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                final int _tmpColorId;
                _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
                // The constructor takes colorId third and customerId fourth, so column 3 is passed
                // before column 2.
                _item = new app.ledger.ColorLabel(_tmpUid,_tmpLabelLine,_tmpColorId,_tmpCustomerId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reached by index 29 and by every other index outside 0 to 28. It maps rows by name into the
     * imported model ColorLabel, with a nullable id, a colour code and a label.
     */
    private Object loadColorLabels() {
        final Cursor _cursor = DBUtil.query((AppDatabase_Impl) databaseHolder.database, query, false, null);
        try {
            // A missing id, colorCode or label column throws here, before any row is read, so a
            // wrong index paired with an unrelated query fails at this point.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            // Zero rows give an empty list.
            final ArrayList<ColorLabel> _result = new ArrayList<ColorLabel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ColorLabel _item;
                final Integer _tmpId;
                // A NULL id becomes null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpColorCode;
                _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                // Built through the constructor with id, colour code and label in column order.
                _item = new ColorLabel(_tmpId,_tmpColorCode,_tmpLabel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Releases the query when this callable is collected.
     */
    @Override
    public final void finalize() {
        // Every branch, default included, calls query.release() and returns, so the outcome does
        // not depend on queryIndex. The release happens only when the garbage collector finalizes
        // this object, so the query stays held until then.
        switch (queryIndex) {
            case 0 -> {
                // Release for index 0; after this the query must not be run again through this
                // instance.
                query.release();
                return;
            }

            case 1 -> {
                // Same release for index 1.
                query.release();
                return;
            }

            case 2 -> {
                query.release();
                return;
            }

            case 3 -> {
                query.release();
                return;
            }

            case 4 -> {
                query.release();
                return;
            }

            case 5 -> {
                query.release();
                return;
            }

            case 6 -> {
                // Release for index 6, the statement-date loader.
                query.release();
                return;
            }

            case 7 -> {
                query.release();
                return;
            }

            case 8 -> {
                query.release();
                return;
            }

            case 9 -> {
                query.release();
                return;
            }

            case 10 -> {
                query.release();
                return;
            }

            case 11 -> {
                // Release for index 11.
                query.release();
                return;
            }

            case 12 -> {
                query.release();
                return;
            }

            case 13 -> {
                query.release();
                return;
            }

            case 14 -> {
                query.release();
                return;
            }

            case 15 -> {
                query.release();
                return;
            }

            case 16 -> {
                // Release for index 16, identical to the other branches.
                query.release();
                return;
            }

            case 17 -> {
                query.release();
                return;
            }

            case 18 -> {
                query.release();
                return;
            }

            case 19 -> {
                query.release();
                return;
            }

            case 20 -> {
                query.release();
                return;
            }

            case 21 -> {
                // Release for index 21.
                query.release();
                return;
            }

            case 22 -> {
                query.release();
                return;
            }

            case 23 -> {
                query.release();
                return;
            }

            case 24 -> {
                query.release();
                return;
            }

            case 25 -> {
                query.release();
                return;
            }

            case 26 -> {
                // Release for index 26.
                query.release();
                return;
            }

            case 27 -> {
                query.release();
                return;
            }

            case 28 -> {
                // Release for index 28, the last explicit case.
                query.release();
                return;
            }

            default -> {
                // Indices outside 0 to 28 release the query too, matching the default branch in
                // call().
                query.release();
                return;
            }
        }
    }

}
