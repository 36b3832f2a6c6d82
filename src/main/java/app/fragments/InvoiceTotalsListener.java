package app.fragments;

/**
 * Host of InvoiceTaxSettingsFragment; its apply button sets the tax and recomputes the host's totals.
 */
public interface InvoiceTotalsListener {
}
