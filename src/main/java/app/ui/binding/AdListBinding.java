/*
 * Binds a layout whose root is a ConstraintLayout and passes its ad view, RecyclerView and text
 * view to AdRecyclerTextBaseBinding. The public constructor maps the view tree through viewIds.
 * The private one casts each slot, tags the root and marks the binding dirty. executeBindings then
 * only clears that mark, because no variables are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import databinding.BindingBase;

public final class AdListBinding extends AdRecyclerTextBaseBinding  {

    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the root,
     * so the values start at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131361908, 1);
        viewIds.put(2131362975, 2);
        viewIds.put(2131362427, 3);
        viewIds.put(2131362651, 4);
    }
    
    /**
     * Stays -1 until the constructor sets it to 1. Any nonzero value makes hasPendingBindings
     * report true.
     */
    public long mDirtyFlags = -1;
    
    public AdListBinding(View view) {
        // The count 5 is the four viewIds entries plus the root slot.
        this(view, BindingBase.mapBindings(view, 5, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private AdListBinding(View view, Object[] bindings) {
        super(view, (AdView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[2]);
        LinearLayout banner3 = (LinearLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
