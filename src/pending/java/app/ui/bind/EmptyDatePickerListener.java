/*
 * DatePickerListener subclass that adds no members and inherits all behavior.
 */
package app.ui.bind;

import app.widget.DatePickerListener;

public final class EmptyDatePickerListener extends DatePickerListener{

}
