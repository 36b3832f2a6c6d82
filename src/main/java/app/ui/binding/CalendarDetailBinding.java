/*
 * Builds the binding for a ConstraintLayout root holding a CalendarView, an AdView, buttons,
 * images, text and two lists. The public constructor requests a 52-slot array from
 * BindingBase.mapBindings with sViewIds. The private constructor passes forty of those slots,
 * cast, into the CalendarScreenBinding constructor in its parameter order and casts the rest only
 * to check their types. It then clears the tag on slot 0, calls setRootTag, sets mDirtyFlags to 1
 * and requests a rebind. hasPendingBindings reads that flag under the same lock that invalidateAll
 * writes it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendar.view.CalendarView;

import base.BindingBase;

public final class CalendarDetailBinding extends CalendarScreenBinding {

    /**
     * Holds 51 entries whose values run from 1 to 51, one per slot the private constructor reads;
     * slot 0 has no entry and is read as the ConstraintLayout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(2131362453, 1);
        sViewIds.put(2131362461, 2);
        sViewIds.put(2131361848, 3);
        sViewIds.put(2131362911, 4);
        sViewIds.put(2131362863, 5);
        sViewIds.put(2131361908, 6);
        sViewIds.put(2131362335, 7);
        sViewIds.put(2131362281, 8);
        sViewIds.put(2131361970, 9);
        sViewIds.put(2131361972, 10);
        sViewIds.put(2131361975, 11);
        sViewIds.put(2131361998, 12);
        sViewIds.put(2131362692, 13);
        sViewIds.put(2131362493, 14);
        sViewIds.put(2131361993, 15);
        sViewIds.put(2131362044, 16);
        sViewIds.put(2131361973, 17);
        sViewIds.put(2131361974, 18);
        sViewIds.put(2131362021, 19);
        sViewIds.put(2131361971, 20);
        sViewIds.put(2131362449, 21);
        sViewIds.put(2131361931, 22);
        sViewIds.put(2131362085, 23);
        sViewIds.put(2131362452, 24);
        sViewIds.put(2131363049, 25);
        sViewIds.put(2131363047, 26);
        sViewIds.put(2131363048, 27);
        sViewIds.put(2131363046, 28);
        sViewIds.put(2131362406, 29);
        sViewIds.put(2131363050, 30);
        sViewIds.put(2131361917, 31);
        sViewIds.put(2131363062, 32);
        sViewIds.put(2131362295, 33);
        sViewIds.put(2131362006, 34);
        sViewIds.put(2131362034, 35);
        sViewIds.put(2131362030, 36);
        sViewIds.put(2131362447, 37);
        sViewIds.put(2131362540, 38);
        sViewIds.put(2131362444, 39);
        sViewIds.put(2131362654, 40);
        sViewIds.put(2131363061, 41);
        sViewIds.put(2131362282, 42);
        sViewIds.put(2131362005, 43);
        sViewIds.put(2131361992, 44);
        sViewIds.put(2131362391, 45);
        sViewIds.put(2131361958, 46);
        sViewIds.put(2131362027, 47);
        sViewIds.put(2131362043, 48);
        sViewIds.put(2131362298, 49);
        sViewIds.put(2131362294, 50);
        sViewIds.put(2131362284, 51);
    }

    public CalendarDetailBinding(View view) {
        // The size 52 covers slots 0 through 51; if the returned array were shorter, reading
        // bindings[51] would throw ArrayIndexOutOfBoundsException.
        this(view, BindingBase.mapBindings(view, 52, sViewIds));
    }

    private CalendarDetailBinding(View view, Object[] bindings) {
        // Every slot from 1 to 51 is read once, either passed on or cast only as a type check.
        super(view, (AdView) bindings[6], (ImageView) bindings[31], (LottieAnimationView) bindings[22], (MaterialButton) bindings[9], (MaterialButton) bindings[20], (MaterialButton) bindings[10],
                (MaterialButton) bindings[17], (MaterialButton) bindings[18], (MaterialButton) bindings[11], (MaterialButton) bindings[44], (MaterialButton) bindings[15],
                (MaterialButton) bindings[12], (MaterialButton) bindings[43], (ImageView) bindings[34], (MaterialButton) bindings[19], (ImageView) bindings[47], (ImageView) bindings[36],
                (ImageView) bindings[35], (ImageView) bindings[48], (MaterialButton) bindings[16], (CalendarView) bindings[23], (ImageView) bindings[51], (ImageView) bindings[50], (ImageView) bindings[33],
                (ImageView) bindings[49], (LinearLayout) bindings[7], (TextView) bindings[45], (RecyclerView) bindings[39], (MaterialCardView) bindings[21], (ImageView) bindings[1], (ScrollView) bindings[2],
                (HorizontalScrollView) bindings[14], (ImageView) bindings[38], (RecyclerView) bindings[40], (ImageView) bindings[13], (TextView) bindings[5], (TextView) bindings[4],
                (TextView) bindings[30], (TextView) bindings[41], (ImageView) bindings[32]);
        // some views are cast only to check their type and are not passed on
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        // A view of another type in any slot throws ClassCastException at its cast, while a null
        // slot passes every cast and is only noticed when the field receiving it is used.
        LinearLayout linearLayout3 = (LinearLayout) bindings[46];
        MaterialCardView cardView2 = (MaterialCardView) bindings[8];
        MaterialCardView cardView3 = (MaterialCardView) bindings[42];
        LinearLayout linearLayout4 = (LinearLayout) bindings[29];
        MaterialCardView cardView4 = (MaterialCardView) bindings[37];
        MaterialCardView cardView5 = (MaterialCardView) bindings[24];
        TextView textView6 = (TextView) bindings[28];
        TextView textView7 = (TextView) bindings[26];
        TextView textView8 = (TextView) bindings[27];
        TextView textView9 = (TextView) bindings[25];
        // Slot 0 is dereferenced at once, so unlike the other slots it must not be null.
        ConstraintLayout bindingView = (ConstraintLayout) bindings[0];
        bindingView.setTag(null);
        setRootTag(view);
        // The write is made under the instance lock, the monitor hasPendingBindings and
        // invalidateAll also use, so a reader on another thread sees 1 once this block exits.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty count
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending, so both the initial value and 1 report true; no
        // method in this class sets the field back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the dirty bit and requests a rebind, after which hasPendingBindings returns true.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
