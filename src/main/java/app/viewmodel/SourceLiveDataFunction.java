/*
 * Maps an emission of an integer source to a new LiveData over one of an ItemsViewModel's
 * repository flows, chosen by sourceIndex. SourcesLiveDataInitializer passes five instances, one
 * for each index, to Transformations.switchMap.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SourceLiveDataFunction implements Function1 {
    /**
     * 0 selects getCurrentBusinessFirm, 1 getRecentTransactions, 2 getMonthlyFirmTotal and 3
     * getPositiveCustomerBalances; 4 and any other value select getNegativeCustomerBalances.
     */
    public final int sourceIndex;
    public final ItemsViewModel sourceHolder;

    public SourceLiveDataFunction(ItemsViewModel holder, int i) {
        this.sourceIndex = i;
        this.sourceHolder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.sourceIndex;
        Integer num = (Integer) obj;
        // Each call builds a new LiveData, so on every emission switchMap stops observing the
        // previous one and observes the new one.
        switch (i) {
            case 0:
                return androidx.lifecycle.FlowLiveDataConversions.asLiveData(sourceHolder.repository.getCurrentBusinessFirm());
            case 1:
                return androidx.lifecycle.FlowLiveDataConversions.asLiveData(sourceHolder.repository.getRecentTransactions());
            case 2:
                return androidx.lifecycle.FlowLiveDataConversions.asLiveData(sourceHolder.repository.getMonthlyFirmTotal());
            case 3:
                return androidx.lifecycle.FlowLiveDataConversions.asLiveData(sourceHolder.repository.getPositiveCustomerBalances());
            default:
                return androidx.lifecycle.FlowLiveDataConversions.asLiveData(sourceHolder.repository.getNegativeCustomerBalances());
        }
    }
}
