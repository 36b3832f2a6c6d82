/*
 * Callback receiving a chosen day as an integer.
 */
package app.fragments;

public interface DayCallback {
    void onDaySelected(int day);
}
