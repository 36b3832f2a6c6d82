/*
 * Supplies the SQL and the parameter binding for INSERT OR REPLACE writes of one of three Room
 * entities, chosen by kind. createQuery returns the statement text and bind fills its placeholders
 * from one entity, so the two must agree on column order, because placeholders are numbered from 1
 * in the order the columns are listed. Because of OR REPLACE, a row that conflicts with an
 * existing key overwrites that row instead of failing. Any kind other than 0 or 1 handles
 * ReminderItem in both methods.
 */
package app.database;

import app.ledger.model.CustomerTransaction;
import app.ledger.model.InventoryInOut;
import app.ledger.model.ReminderItem;

import com.pelrerel.easyaccountskt.database.AppDatabase_Impl;

import room.EntityAdapter;
import sqlite.Statement;
import util.DateConverter;

// kind 0 = CustomerTransaction, 1 = InventoryInOut, anything else = ReminderItem.
public final class RoomInsertAdapter extends EntityAdapter {
    public final int kind;
    public final Object owner;

    public RoomInsertAdapter(Object owner, AppDatabase_Impl db, int kind) {
        super(db);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                // Eleven columns and eleven placeholders; bind fills indices 1 to 11 in this same
                // order.
                return "INSERT OR REPLACE INTO `CustomerTransaction` (`id`,`customerId`,`timestamp`,`amount`,`date`,`comment`,`type`,`payMode`,`attachment`,`firmId`,`synced`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `InventoryInOut` (`id`,`itemId`,`date`,`type`,`quantity`,`rate`,`comment`,`fromTo`,`timestamp`,`returned`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ReminderItem` (`id`,`date`,`comments`) VALUES (?,?,?)";
        }
    }

    @Override
    public void bind(Statement statement, Object entity) {
        switch (kind) {
            case 0: {
                CustomerTransaction customerTransaction = (CustomerTransaction) entity;
                // A null id binds SQL NULL instead of a number; a non-null Integer id is widened
                // to the long that bindLong takes.
                if (customerTransaction.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, customerTransaction.getId().intValue());
                }
                statement.bindLong(2, customerTransaction.getCustomerId());
                statement.bindLong(3, customerTransaction.getTimestamp());
                statement.bindDouble(4, customerTransaction.getAmount());
                // Dates are stored as the Long timestamp from the converter; a null date, or one
                // the converter maps to null, becomes NULL in column 5.
                Long time = DateConverter.toTimestamp(customerTransaction.getDate());
                if (time == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, time.longValue());
                }
                statement.bindString(6, customerTransaction.getComment());
                statement.bindLong(7, customerTransaction.getType());
                statement.bindLong(8, customerTransaction.getPayMode());
                statement.bindString(9, customerTransaction.getAttachment());
                if (customerTransaction.getFirmId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, customerTransaction.getFirmId().intValue());
                }
                // firmId in column 10 and synced in column 11 both allow NULL, and each is stored
                // as its integer value when present.
                if (customerTransaction.getSynced() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, customerTransaction.getSynced().intValue());
                }
                break;
            }
            case 1: {
                InventoryInOut inventoryInOut = (InventoryInOut) entity;
                if (inventoryInOut.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, inventoryInOut.getId().intValue());
                }
                statement.bindLong(2, inventoryInOut.getItemId());
                // InventoryInOut puts its date in column 3, right after itemId, as its statement
                // lists it.
                Long time = DateConverter.toTimestamp(inventoryInOut.getDate());
                if (time == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, time.longValue());
                }
                statement.bindLong(4, inventoryInOut.getType());
                statement.bindDouble(5, inventoryInOut.getQuantity());
                statement.bindDouble(6, inventoryInOut.getRate());
                statement.bindString(7, inventoryInOut.getComment());
                statement.bindString(8, inventoryInOut.getFromTo());
                statement.bindLong(9, inventoryInOut.getTimestamp());
                // The Boolean returned maps to 1 for true, 0 for false and NULL when it is unset;
                // Boolean.TRUE, for example, binds 1 in column 10.
                Integer returned = inventoryInOut.getReturned() == null
                        ? null
                        : Integer.valueOf(inventoryInOut.getReturned().booleanValue() ? 1 : 0);
                if (returned == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, returned.intValue());
                }
                break;
            }
            default: {
                // ReminderItem binds three columns: a nullable id, the date as a nullable
                // timestamp, then comments in column 3.
                ReminderItem reminderItem = (ReminderItem) entity;
                if (reminderItem.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, reminderItem.getId().intValue());
                }
                Long time = DateConverter.toTimestamp(reminderItem.getDate());
                if (time == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, time.longValue());
                }
                statement.bindString(3, reminderItem.getComments());
                break;
            }
        }
    }
}
