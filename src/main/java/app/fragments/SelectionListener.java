/*
 * Callback receiving a selection's key, its label and an untyped list of ids.
 */
package app.fragments;

import java.util.ArrayList;

public interface SelectionListener {
    void onSelected(String key, String label, ArrayList ids);
}
