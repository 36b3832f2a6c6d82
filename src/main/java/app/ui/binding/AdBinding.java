/*
 * Holds typed references to the views of a layout with an AdView, two MaterialButtons, an image, a
 * progress indicator and a TextView. The public constructor gets an array of views indexed by the
 * slots in VIEWS_WITH_IDS. The private one casts those slots into the superclass fields, then sets
 * one pending-change bit for hasPendingBindings() to report.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class AdBinding extends AdBindingBase {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Any nonzero value makes hasPendingBindings() return true; executeBindings() resets it to 0.
     */
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362361, 1);
        AdBinding.VIEWS_WITH_IDS.put(2131361908, 2);
        AdBinding.VIEWS_WITH_IDS.put(2131363038, 3);
        AdBinding.VIEWS_WITH_IDS.put(2131362614, 4);
        AdBinding.VIEWS_WITH_IDS.put(2131362405, 5);
        AdBinding.VIEWS_WITH_IDS.put(2131361996, 6);
        AdBinding.VIEWS_WITH_IDS.put(2131362031, 7);
    }

    public AdBinding(final View view) {
        // 8 is slot 0 for the root plus the seven mapped slots; bindings[7] is the highest index
        // read below.
        this(view, h0.e_2.R(view, 8, AdBinding.VIEWS_WITH_IDS));
    }

    private AdBinding(final View view, final Object[] bindings) {
        // Slots go in superclass parameter order, not id order: slot 2 is the AdView and slot 1
        // the ImageView.
        super(view, (AdView) bindings[2], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (ImageView) bindings[1], (LinearLayout) bindings[5], (CircularProgressIndicator) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Set under the same lock that hasPendingBindings() and executeBindings() take, so their reads see this value.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
