/*
 * Callback receiving the number of the tab the user chose.
 */
package app.fragments;

public interface TabSelectListener {
    void onTabSelected(int position);
}
