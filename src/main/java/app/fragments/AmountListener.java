/*
 * Callback receiving a tag, a numeric amount and an identifier string.
 */
package app.fragments;

public interface AmountListener {
    void onAmountChanged(String tag, double amount, String identifier);
}
