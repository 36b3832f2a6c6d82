package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendar.view.CalendarView;

import base.BindingBase;

/**
 * Abstract holder for this screen's views. Every field is public final and set exactly once in the
 * constructor. Nothing is checked for null, so a missing view is stored as null.
 */
public abstract class CalendarScreenBinding extends BindingBase {

    public final AdView adView;
    public final ImageView imageView;
    public final LottieAnimationView animationView;
    public final MaterialButton materialButton;
    public final MaterialButton materialButton2;
    public final MaterialButton materialButton3;
    public final MaterialButton materialButton4;
    public final MaterialButton materialButton5;
    public final MaterialButton materialButton6;
    public final MaterialButton materialButton7;
    public final MaterialButton materialButton8;
    public final MaterialButton materialButton9;
    public final MaterialButton materialButton10;
    public final ImageView imageView2;
    public final MaterialButton materialButton11;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final MaterialButton materialButton12;
    public final CalendarView calendarView;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final LinearLayout linearLayout;
    public final TextView textView;
    /**
     * recyclerView and recyclerView2 share a type and differ only by their position in the
     * constructor.
     */
    public final RecyclerView recyclerView;
    public final MaterialCardView cardView;
    public final ImageView imageView11;
    public final ScrollView scrollView;
    public final HorizontalScrollView horizontalScrollView;
    public final ImageView imageView12;
    public final RecyclerView recyclerView2;
    public final ImageView imageView13;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final ImageView imageView14;

    /**
     * Parameter order is the contract with subclasses. There are twelve MaterialButtons, fourteen
     * ImageViews, five TextViews and two RecyclerViews. Passing two views of the same type in
     * swapped order compiles and binds each field to the wrong view.
     */
    public CalendarScreenBinding(View view, AdView adView, ImageView imageView, LottieAnimationView animationView,
            MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3,
            MaterialButton materialButton4, MaterialButton materialButton5, MaterialButton materialButton6,
            MaterialButton materialButton7, MaterialButton materialButton8, MaterialButton materialButton9,
            MaterialButton materialButton10, ImageView imageView2, MaterialButton materialButton11,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            MaterialButton materialButton12, CalendarView calendarView, ImageView imageView7, ImageView imageView8,
            ImageView imageView9, ImageView imageView10, LinearLayout linearLayout, TextView textView,
            RecyclerView recyclerView, MaterialCardView cardView, ImageView imageView11, ScrollView scrollView,
            HorizontalScrollView horizontalScrollView, ImageView imageView12, RecyclerView recyclerView2,
            ImageView imageView13, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            ImageView imageView14) {
        super(view, 0, null);
        this.adView = adView;
        this.imageView = imageView;
        this.animationView = animationView;
        this.materialButton = materialButton;
        this.materialButton2 = materialButton2;
        this.materialButton3 = materialButton3;
        this.materialButton4 = materialButton4;
        this.materialButton5 = materialButton5;
        this.materialButton6 = materialButton6;
        this.materialButton7 = materialButton7;
        this.materialButton8 = materialButton8;
        this.materialButton9 = materialButton9;
        this.materialButton10 = materialButton10;
        this.imageView2 = imageView2;
        this.materialButton11 = materialButton11;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.materialButton12 = materialButton12;
        this.calendarView = calendarView;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.imageView11 = imageView11;
        this.scrollView = scrollView;
        this.horizontalScrollView = horizontalScrollView;
        this.imageView12 = imageView12;
        this.recyclerView2 = recyclerView2;
        this.imageView13 = imageView13;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView14 = imageView14;
    }
}
