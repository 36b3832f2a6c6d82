package fragments;

/**
 * Host of PremiumFragment.
 */
public interface PremiumSheetHost {
}
