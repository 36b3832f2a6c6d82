/*
 * Binds a layout rooted in a MaterialCardView with seventeen mapped views. Ten of them go to
 * CustomerDetailsBinding: the extended floating action button, three image buttons, the
 * RecyclerView, two plain views and three text views. The public constructor builds an
 * eighteen-slot array and the private constructor casts each slot to its widget type. The dirty
 * flag follows the same set-then-clear cycle as the other bindings here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class DashboardBinding extends CustomerDetailsBinding  {

    /**
     * Values run 1 through 17 with no gaps, and each value is the index the private constructor
     * casts. Adding a view means a new value here, a larger count in mapBindings and a new cast.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362915, 1);
        viewIds.put(2131362734, 2);
        viewIds.put(2131362853, 3);
        viewIds.put(2131362851, 4);
        viewIds.put(2131362850, 5);
        viewIds.put(2131362735, 6);
        viewIds.put(2131362438, 7);
        viewIds.put(2131362890, 8);
        viewIds.put(2131362879, 9);
        viewIds.put(2131362883, 10);
        viewIds.put(2131362900, 11);
        viewIds.put(2131362679, 12);
        viewIds.put(2131362434, 13);
        viewIds.put(2131362370, 14);
        viewIds.put(2131362371, 15);
        viewIds.put(2131362372, 16);
        viewIds.put(2131362299, 17);
    }
    
    public long mDirtyFlags = -1;
    
    public DashboardBinding(View view) {
        // 18 is the seventeen viewIds entries plus root slot 0.
        this(view, DashboardBinding.mapBindings(view, 18, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private DashboardBinding(View view, Object[] bindings) {
        // Argument order follows CustomerDetailsBinding's parameter list, not slot order. Slot 17
        // comes first, and slots 5, 4 and 3 come last in descending order. A slot holding a
        // different widget type throws ClassCastException at its cast.
        super(view, (ExtendedFloatingActionButton) bindings[17], (ImageButton) bindings[14],
                (ImageButton) bindings[15], (ImageButton) bindings[16], (RecyclerView) bindings[12],
                (View) bindings[2], (View) bindings[6], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[3]);
        LinearLayout messageNoMatchingText = (LinearLayout) bindings[13];
        LinearLayout zoomableNavig = (LinearLayout) bindings[7];
        TextView text22 = (TextView) bindings[9];
        TextView text24 = (TextView) bindings[10];
        TextView text23 = (TextView) bindings[8];
        TextView text25 = (TextView) bindings[11];
        TextView text38 = (TextView) bindings[1];
        ((MaterialCardView) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag, so hasPendingBindings turns false after the first run.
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
