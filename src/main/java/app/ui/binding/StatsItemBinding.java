/*
 * Builds the binding for a ConstraintLayout root from a sixteen-slot array returned by
 * BindingBase.mapBindings. Seven slots go to DayBookBinding: two ImageViews, a RecyclerView and
 * four TextViews. The other eight are cast only to check their types. The constructor then clears
 * the tag on slot 0, calls setRootTag, sets mDirtyFlags to 1 under the lock and requests a rebind,
 * the same final steps invalidateAll performs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.BindingBase;

public final class StatsItemBinding extends DayBookBinding  {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Fifteen keys map to slots 1 through 15, each read once by the private constructor.
        sViewIds.put(2131362596, 1);
        sViewIds.put(2131362961, 2);
        sViewIds.put(2131362438, 3);
        sViewIds.put(2131362890, 4);
        sViewIds.put(2131362879, 5);
        sViewIds.put(2131362883, 6);
        sViewIds.put(2131362900, 7);
        sViewIds.put(2131362543, 8);
        sViewIds.put(2131362679, 9);
        sViewIds.put(2131362437, 10);
        sViewIds.put(2131362889, 11);
        sViewIds.put(2131362878, 12);
        sViewIds.put(2131362882, 13);
        sViewIds.put(2131362899, 14);
        sViewIds.put(2131362873, 15);
    }

    public StatsItemBinding(View root) {
        this(root, BindingBase.mapBindings(root, 16, sViewIds));
    }

    private StatsItemBinding(View root, Object[] bindings) {
        // The ImageView from slot 8 comes before the one from slot 1, and the TextViews are taken
        // from slots 15, 13, 14 and 2, in that order.
        super(root, (ImageView) bindings[8], (ImageView) bindings[1], (RecyclerView) bindings[9], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[2]);
        // some views are cast only to check their type and are not passed on
        LinearLayout linearLayout = (LinearLayout) bindings[10];
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        TextView textView4 = (TextView) bindings[12];
        TextView textView5 = (TextView) bindings[5];
        TextView textView6 = (TextView) bindings[6];
        TextView textView7 = (TextView) bindings[11];
        TextView textView8 = (TextView) bindings[4];
        TextView textView9 = (TextView) bindings[7];
        ConstraintLayout bindingView = (ConstraintLayout) bindings[0];
        bindingView.setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty count
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
