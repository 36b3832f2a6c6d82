package app.viewmodel;

import functions.Callback;

/**
 * sourceIndex picks the repository query; every index above 3 falls through to the
 * negative-balance one.
 */
public final class SourceLiveDataFunction implements Callback {
    public final int sourceIndex;
    public final ItemsViewModel sourceHolder;

    public SourceLiveDataFunction(ItemsViewModel holder, int i) {
        this.sourceIndex = i;
        this.sourceHolder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.sourceIndex;
        // The incoming value must be an Integer; it does not change which query runs.
        Integer num = (Integer) obj;
        switch (i) {
            case 0:
                return androidx.lifecycle.Y_2.a(sourceHolder.repository.observeTotals());
            case 1:
                return androidx.lifecycle.Y_2.a(sourceHolder.repository.observeItemList());
            case 2:
                return androidx.lifecycle.Y_2.a(sourceHolder.repository.observeStatus());
            case 3:
                return androidx.lifecycle.Y_2.a(sourceHolder.repository.getCustomersWithPositiveBalance());
            default:
                return androidx.lifecycle.Y_2.a(sourceHolder.repository.getCustomersWithNegativeBalance());
        }
    }
}
