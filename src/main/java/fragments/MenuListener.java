package fragments;

/**
 * Host of CalendarDayOptionsFragment: its five day options open the host's date sheets.
 */
public interface MenuListener {
}
