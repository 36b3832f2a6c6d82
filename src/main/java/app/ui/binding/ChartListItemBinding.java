package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Slot 0 is the root LinearLayout; slots 1 to 6 come from VIEW_INDEXES.
 */
public final class ChartListItemBinding extends ChartBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Until the super constructor returns, this field reads 0. The constructor below then replaces
     * -1L with 0x1L.
     */
    public long dirtyFlags = -1L;

    public ChartListItemBinding(View root) {
        // The count 7 is one more than the highest slot read below, 6.
        this(root, R(root, 7, VIEW_INDEXES));
    }

    private ChartListItemBinding(View root, Object[] bindings) {
        super(root,
                ((BarChart) bindings[2]),
                ((LinearLayout) bindings[3]),
                ((RecyclerView) bindings[6]),
                ((TextView) bindings[1]));
        // The remaining views are only type-checked
        TextView firstLabel = (TextView) bindings[5];
        TextView secondLabel = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * hasPendingBindings() is true while any bit is set. After executeBindings() clears every bit it returns false until a bit is
     * set again.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // View ids mapped to their positions in the bindings array
    static {
        VIEW_INDEXES.put(2131362943, 1);
        VIEW_INDEXES.put(2131362103, 2);
        VIEW_INDEXES.put(2131362427, 3);
        VIEW_INDEXES.put(2131362948, 4);
        VIEW_INDEXES.put(2131362907, 5);
        VIEW_INDEXES.put(2131362654, 6);
    }
}
