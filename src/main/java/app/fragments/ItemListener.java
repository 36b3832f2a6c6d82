/*
 * Callback receiving two index values and a title string.
 */
package app.fragments;

public interface ItemListener {
    void onItemSelected(int indexA, int indexB, String title);
}
