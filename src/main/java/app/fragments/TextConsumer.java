/*
 * Callback receiving a single string, such as a chosen text value.
 */
package app.fragments;

public interface TextConsumer {
    void accept(String text);
}
