package fragments;

/**
 * Host of DailyEntriesFragment: its PDF action writes the day book through the host.
 */
public interface DayBookOptionListener {
}
