/*
 * Binds a ConstraintLayout root that holds a search input layout, its edit text and a
 * RecyclerView, and passes the edit text and the list to SearchBindingBase. The four-slot array
 * from mapBindings is cast slot by slot. The root tag is then set, and the binding stays dirty
 * until executeBindings resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchListBinding extends SearchBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362817, 1);
        viewIds.put(2131362221, 2);
        viewIds.put(2131362661, 3);
    }
    
    public long mDirtyFlags = -1;
    
    public SearchListBinding(View view) {
        // Four slots: the root plus the three viewIds entries.
        this(view, SearchListBinding.mapBindings(view, 4, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private SearchListBinding(View view, Object[] bindings) {
        // Slot 2 is the search edit text and slot 3 the list. Slot 1, the input layout, is not
        // passed to the base class.
        super(view, (TextInputEditText) bindings[2], (RecyclerView) bindings[3]);
        TextInputLayout searchSection = (TextInputLayout) bindings[1];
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
