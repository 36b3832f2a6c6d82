package callbacks;

/**
 * Host of PlaceholderFragment pages: their share button exports the page's summary through the host.
 */
public interface LocationSummaryView {
}
