/*
 * Feeds a MediatorLiveData of Pair from two list sources. One instance serves as the observer for
 * each source. When its source emits, invoke reads the other side's current value from a
 * TransactionListViewModel and publishes a new Pair with the incoming list in this instance's
 * slot.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import java.util.List;

/**
 * One handler serves two sources; sourceIndex decides which slot of the Pair the incoming
 * list fills.
 */
public final class ListMergeLiveDataFunction implements Function1 {
    /**
     * 0 puts the incoming list first and reads transactionsLiveData for the second slot. Any other
     * value puts it second and reads monthLiveData for the first slot.
     */
    public final int sourceIndex;
    public final TransactionListViewModel otherSource;
    public final androidx.lifecycle.MediatorLiveData mergedLiveData;

    public ListMergeLiveDataFunction(androidx.lifecycle.MediatorLiveData mediator, TransactionListViewModel otherSource, int i) {
        this.sourceIndex = i;
        mergedLiveData = mediator;
        this.otherSource = otherSource;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = sourceIndex;
        List list2 = (List) obj;
        switch (i) {
            case 0 -> {
                androidx.lifecycle.LiveData secondarySource = this.otherSource.transactionsLiveData;
                // A null LiveData, or one with no value yet, leaves that slot null; for example,
                // incoming [a, b] with transactionsLiveData unset gives Pair([a, b], null).
                List list1 = secondarySource != null ? (List) secondarySource.getValue() : null;
                Pair summary = new Pair(list2, list1);
                // setValue is the main-thread setter, matching the thread on which
                // MediatorLiveData source callbacks run.
                mergedLiveData.setValue((summary));
                return Unit.INSTANCE;
            }
            default -> {
                androidx.lifecycle.LiveData secondarySource = this.otherSource.monthLiveData;
                List list1 = secondarySource != null ? (List) secondarySource.getValue() : null;
                Pair summary = new Pair(list1, list2);
                mergedLiveData.setValue((summary));
                return Unit.INSTANCE;
            }
        }
    }
}
