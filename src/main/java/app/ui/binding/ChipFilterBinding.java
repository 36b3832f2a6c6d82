/*
 * Builds a typed holder over a 12-slot array from R: the private constructor casts slots 1 to 11,
 * passes ten of them to BaseFilterBinding, checks slot 7 only by type, clears slot 0's tag, flags
 * itself dirty and calls S(). dirtyFlags is the only state executeBindings() and
 * hasPendingBindings() share, always under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.ChipGroup;

public final class ChipFilterBinding extends BaseFilterBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Java's default 0 applies while the superclass constructor runs. This initializer then sets
     * -1L, which the constructor body overwrites with 0x1L.
     */
    public long dirtyFlags = -1L;

    public ChipFilterBinding(View root) {
        this(root, R(root, 12, VIEW_INDEXES));
    }

    private ChipFilterBinding(View root, Object[] bindings) {
        // The order follows BaseFilterBinding's parameters, not slot order: slot 8 goes third and
        // slot 11 sixth. A slot holding a view of another type throws ClassCastException here.
        super(root,
                ((AdView) bindings[1]),
                ((ImageView) bindings[2]),
                ((ChipGroup) bindings[8]),
                ((LinearLayout) bindings[3]),
                ((ProgressBar) bindings[9]),
                ((ViewPager2) bindings[11]),
                ((TextView) bindings[10]),
                ((TextView) bindings[5]),
                ((TextView) bindings[6]),
                ((TextView) bindings[4]));
        // The remaining view is only type-checked
        HorizontalScrollView scrollView = (HorizontalScrollView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set before S() is called, so hasPendingBindings() returns true from then until
            // executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears every bit and writes nothing to any view.
            dirtyFlags = 0;
        }
    }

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
        // SparseIntArray.put replaces the value for an existing key, so a repeated id would keep
        // only its later position. Entries 1 to 11 leave slot 0 as the one unmapped position.
        VIEW_INDEXES.put(2131361908, 1);
        VIEW_INDEXES.put(2131362283, 2);
        VIEW_INDEXES.put(2131362428, 3);
        VIEW_INDEXES.put(2131362994, 4);
        VIEW_INDEXES.put(2131362992, 5);
        VIEW_INDEXES.put(2131362993, 6);
        VIEW_INDEXES.put(2131362357, 7);
        VIEW_INDEXES.put(2131362356, 8);
        VIEW_INDEXES.put(2131362616, 9);
        VIEW_INDEXES.put(2131362957, 10);
        VIEW_INDEXES.put(2131362703, 11);
    }
}
