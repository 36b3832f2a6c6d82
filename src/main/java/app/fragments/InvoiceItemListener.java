package app.fragments;

import app.ledger.InvoiceItemDto;

/**
 * Host of AddInvoiceItemFragment: receives the entered item, with the row index being edited or null
 * for a new row.
 */
public interface InvoiceItemListener {
    void updateItem(InvoiceItemDto item, Integer index);
}
