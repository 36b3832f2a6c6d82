/*
 * Callback receiving a year, month, day and a description string.
 */
package app.fragments;

public interface EntryListener {
    void onEntry(int year, int month, int day, String description);
}
