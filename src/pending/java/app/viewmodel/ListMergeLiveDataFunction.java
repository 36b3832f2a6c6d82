package app.viewmodel;

import core.KotlinUnit;
import core.MonthValue;
import functions.Callback;
import java.util.List;

/**
 * One handler serves two sources; sourceIndex decides which slot of the MonthValue the incoming
 * list fills.
 */
public final class ListMergeLiveDataFunction implements Callback {
    public final int sourceIndex;
    public final TransactionListViewModel otherSource;
    public final androidx.lifecycle.L_2 mergedLiveData;

    public ListMergeLiveDataFunction(androidx.lifecycle.L_2 mediator, TransactionListViewModel otherSource, int i) {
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
                // Index 0: incoming list first, the other source's current value second; a null
                // source leaves that slot null.
                androidx.lifecycle.H_2 secondarySource = this.otherSource.transactionsLiveData;
                List list1 = secondarySource != null ? (List) secondarySource.d() : null;
                MonthValue summary = new MonthValue(list2, list1);
                mergedLiveData.j((summary));
                return KotlinUnit.INSTANCE;
            }
            default -> {
                // Any other index reverses the order: the monthLiveData value first, the incoming
                // list second.
                androidx.lifecycle.H_2 secondarySource = this.otherSource.monthLiveData;
                List list1 = secondarySource != null ? (List) secondarySource.d() : null;
                MonthValue summary = new MonthValue(list1, list2);
                mergedLiveData.j((summary));
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
