/*
 * LiveData observer whose onChanged expects every new value to be a List; any other non-null value
 * fails the cast with a ClassCastException.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import com.pelrerel.easyaccountskt.view.AllTransactionsActivity;

import java.util.List;

public final class ListChangeObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        List list = (List)value;
        int flag = AllTransactionsActivity.DEFAULT_VALUE;
    }
}
