package dialogs;

/**
 * Host of TransactionDetailFragment: a confirmed quick entry is added to the host's list.
 */
public interface OptionsListener {
}
