package app.fragments;

/**
 * Host of InvoiceHeaderFragment; its apply button hands the header to the host.
 */
public interface InvoiceSheetListener {
}
