package app.fragments;

/**
 * Host of RecentInvoicesFragment; a tapped saved invoice is loaded into the host.
 */
public interface InvoiceDraftListener {
}
