/*
 * Callback that reports either a finished checklist result or plain completion.
 */
package app.fragments;

import app.ledger.model.Checklist;

public interface ResultListener {
    void onFinished();

    void onResult(Checklist checklist);
}
