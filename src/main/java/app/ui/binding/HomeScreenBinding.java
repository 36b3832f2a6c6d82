/*
 * Passes thirty-one views, from an AdView and a LottieAnimationView through a ViewPager2 and
 * twelve TextViews, straight to ContentBindingBase in the order received. Unlike the other
 * concrete bindings here, it has no constructor taking only the root view and does not call
 * BindingBase.mapBindings. It also sets no tag or dirty flag while being built. The dirty flag
 * therefore starts at 0, and hasPendingBindings returns false until invalidateAll sets it to 1 and
 * requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeScreenBinding extends ContentBindingBase {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(2131361931, 1);
        sViewIds.put(2131361908, 2);
        sViewIds.put(2131362729, 3);
        sViewIds.put(2131363043, 4);
        sViewIds.put(2131362344, 5);
        sViewIds.put(2131362392, 6);
        sViewIds.put(2131362950, 7);
        sViewIds.put(2131362944, 8);
        sViewIds.put(2131362963, 9);
        sViewIds.put(2131362873, 10);
        sViewIds.put(2131362438, 11);
        sViewIds.put(2131362890, 12);
        sViewIds.put(2131362879, 13);
        sViewIds.put(2131362883, 14);
        sViewIds.put(2131362900, 15);
        sViewIds.put(2131362863, 16);
        sViewIds.put(2131362430, 17);
        sViewIds.put(2131363033, 18);
        sViewIds.put(2131363031, 19);
        sViewIds.put(2131363032, 20);
        sViewIds.put(2131363030, 21);
        sViewIds.put(2131362679, 22);
        sViewIds.put(2131362703, 23);
        sViewIds.put(2131362290, 24);
        sViewIds.put(2131362919, 25);
        sViewIds.put(2131362437, 26);
        sViewIds.put(2131362889, 27);
        sViewIds.put(2131362878, 28);
        sViewIds.put(2131362882, 29);
        sViewIds.put(2131362899, 30);
        sViewIds.put(2131362865, 31);
        sViewIds.put(2131362405, 32);
        sViewIds.put(2131362741, 33);
        sViewIds.put(2131362578, 34);
        sViewIds.put(2131362577, 35);
        sViewIds.put(2131362292, 36);
        sViewIds.put(2131362575, 37);
        sViewIds.put(2131362576, 38);
        sViewIds.put(2131361916, 39);
    }

    /**
     * Takes the root view plus thirty-one views that the caller has already found and typed, since
     * no lookup or cast happens here.
     */
    public HomeScreenBinding(View view, AdView adView, ImageView imageView, LottieAnimationView animationView,
            FloatingActionButton fab, ImageView imageView2, MaterialCardView cardView, ImageView imageView3,
            LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
            ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
            RecyclerView recyclerView, ConstraintLayout constraintLayout, ViewPager2 viewPager,
            MaterialCardView cardView2, ImageView imageView8, TextView textView, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
            TextView textView8, TextView textView9, TextView textView10, TextView textView11,
            TextView textView12) {
        // Arguments go on in the declared order, so the superclass constructor must accept these
        // types in this sequence.
        super(view, adView, imageView, animationView, fab, imageView2, cardView, imageView3, linearLayout,
                linearLayout2, linearLayout3, imageView4, imageView5, imageView6, imageView7, recyclerView,
                constraintLayout, viewPager, cardView2, imageView8, textView, textView2, textView3, textView4,
                textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
    }
    // dirty count
    public long mDirtyFlags;
    @Override
    public final boolean hasPendingBindings() {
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
                // The write happens under the instance lock that hasPendingBindings also reads
                // under, and requestRebind is called only after the lock is released.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
