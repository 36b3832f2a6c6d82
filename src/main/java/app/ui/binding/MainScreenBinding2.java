package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Slot 0 is the root ConstraintLayout and slots 1 to 25 come from VIEW_INDEXES. Every slot is cast
 * below.
 */
public final class MainScreenBinding2 extends BaseDetailBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1L;

    public MainScreenBinding2(View root) {
        // The count 26 is one more than the highest slot read below, 25.
        this(root, R(root, 26, VIEW_INDEXES));
    }

    private MainScreenBinding2(View root, Object[] bindings) {
        // Argument order follows the BaseDetailBinding parameters, not slot order. For example,
        // slot 11 becomes firstButton and slot 10 becomes sixthButton, so sorting these lines by
        // slot would rewire the buttons.
        super(root,
                ((AdView) bindings[4]),
                ((MaterialButton) bindings[11]),
                ((MaterialButton) bindings[22]),
                ((MaterialButton) bindings[19]),
                ((MaterialButton) bindings[21]),
                ((MaterialButton) bindings[20]),
                ((MaterialButton) bindings[10]),
                ((Chip) bindings[14]),
                ((Chip) bindings[15]),
                ((Chip) bindings[16]),
                ((TextInputEditText) bindings[6]),
                ((FloatingActionButton) bindings[24]),
                ((LinearLayout) bindings[1]),
                ((FloatingActionButton) bindings[2]),
                ((FloatingActionButton) bindings[25]),
                ((RecyclerView) bindings[17]),
                ((RecyclerView) bindings[8]),
                ((ProgressBar) bindings[7]),
                ((TextInputLayout) bindings[5]),
                ((MaterialButtonToggleGroup) bindings[9]),
                ((TextView) bindings[3]),
                ((TextView) bindings[23]));
        // The remaining views are only type-checked
        ChipGroup chipGroup = (ChipGroup) bindings[13];
        // A null slot passes these casts; only a view of another type throws ClassCastException.
        HorizontalScrollView firstScrollView = (HorizontalScrollView) bindings[12];
        HorizontalScrollView secondScrollView = (HorizontalScrollView) bindings[18];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // This is set before S() is called, so P() returns true during that call.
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
        // Slot 0 has no entry here; the constructor treats it as the root view.
        VIEW_INDEXES.put(2131362285, 1);
        VIEW_INDEXES.put(2131362286, 2);
        VIEW_INDEXES.put(2131363019, 3);
        VIEW_INDEXES.put(2131361908, 4);
        VIEW_INDEXES.put(2131362818, 5);
        VIEW_INDEXES.put(2131362222, 6);
        VIEW_INDEXES.put(2131362726, 7);
        VIEW_INDEXES.put(2131362672, 8);
        VIEW_INDEXES.put(2131363001, 9);
        VIEW_INDEXES.put(2131362050, 10);
        VIEW_INDEXES.put(2131361987, 11);
        VIEW_INDEXES.put(2131362313, 12);
        VIEW_INDEXES.put(2131362111, 13);
        VIEW_INDEXES.put(2131362110, 14);
        VIEW_INDEXES.put(2131362112, 15);
        VIEW_INDEXES.put(2131362113, 16);
        VIEW_INDEXES.put(2131362658, 17);
        VIEW_INDEXES.put(2131362358, 18);
        VIEW_INDEXES.put(2131362016, 19);
        VIEW_INDEXES.put(2131362028, 20);
        VIEW_INDEXES.put(2131362026, 21);
        VIEW_INDEXES.put(2131361989, 22);
        VIEW_INDEXES.put(2131363024, 23);
        VIEW_INDEXES.put(2131362284, 24);
        VIEW_INDEXES.put(2131362293, 25);
    }
}
