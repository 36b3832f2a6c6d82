/*
 * Holds forty views as public final fields, each assigned once from its constructor parameter
 * after the root view goes to BindingBase with 0 and null. Subclasses locate and cast the views
 * and must pass them in exactly this parameter order. Many parameters share a type, so a swapped
 * argument still compiles and only its position decides which field receives it.
 */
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

public abstract class CalendarScreenBinding extends BindingBase {

    public final AdView adView;
    public final ImageView cell6;
    public final LottieAnimationView animationView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final MaterialButton sixthButton;
    public final MaterialButton seventhButton;
    public final MaterialButton eighthButton;
    public final MaterialButton ninthButton;
    public final MaterialButton tenthButton;
    public final ImageView cell7;
    public final MaterialButton eleventhButton;
    public final ImageView dayImage;
    public final ImageView img10;
    public final ImageView img11;
    public final ImageView img4;
    public final MaterialButton twelfthButton;
    public final CalendarView calendarView;
    public final ImageView img7;
    public final ImageView img8;
    public final ImageView img9;
    public final ImageView moreImage;
    public final LinearLayout container3;
    public final TextView dashboardTimePeriod;
    /**
     * chipList and rv1 share a type and differ only by their position in the constructor.
     */
    public final RecyclerView chipList;
    public final MaterialCardView adContainer;
    public final ImageView previousImage;
    public final ScrollView scrollView;
    public final HorizontalScrollView textScroll;
    public final ImageView textView4;
    public final RecyclerView rv1;
    public final ImageView textView6;
    public final TextView headerText;
    public final TextView monthlyTotalTxt;
    public final TextView startDate;
    public final TextView textView5;
    public final ImageView top;

    /**
     * Parameters map to fields strictly by position: for example the fourteenth view, imageView2,
     * lands in cell7 between tenthButton and eleventhButton, and imageView3 to imageView6 fill
     * dayImage, img10, img11 and img4 in that order.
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
        // adView, animationView, calendarView and scrollView have parameters of the same name, so
        // the this qualifier is what makes these lines assign the fields instead of assigning each
        // parameter to itself.
        this.adView = adView;
        this.cell6 = imageView;
        this.animationView = animationView;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.thirdButton = materialButton3;
        this.fourthButton = materialButton4;
        this.fifthButton = materialButton5;
        this.sixthButton = materialButton6;
        this.seventhButton = materialButton7;
        this.eighthButton = materialButton8;
        this.ninthButton = materialButton9;
        this.tenthButton = materialButton10;
        this.cell7 = imageView2;
        this.eleventhButton = materialButton11;
        this.dayImage = imageView3;
        this.img10 = imageView4;
        this.img11 = imageView5;
        this.img4 = imageView6;
        this.twelfthButton = materialButton12;
        this.calendarView = calendarView;
        this.img7 = imageView7;
        this.img8 = imageView8;
        this.img9 = imageView9;
        this.moreImage = imageView10;
        this.container3 = linearLayout;
        this.dashboardTimePeriod = textView;
        this.chipList = recyclerView;
        this.adContainer = cardView;
        this.previousImage = imageView11;
        // scrollView takes the ScrollView and textScroll the HorizontalScrollView, passed as
        // consecutive parameters.
        this.scrollView = scrollView;
        this.textScroll = horizontalScrollView;
        // The field textView4 is an ImageView filled from imageView12; inside this constructor the
        // bare name textView4 means the TextView parameter, which shadows the field and goes to
        // startDate.
        this.textView4 = imageView12;
        this.rv1 = recyclerView2;
        this.textView6 = imageView13;
        // The TextView parameters textView2 to textView5 fill headerText, monthlyTotalTxt,
        // startDate and the field textView5, in that order.
        this.headerText = textView2;
        this.monthlyTotalTxt = textView3;
        this.startDate = textView4;
        this.textView5 = textView5;
        this.top = imageView14;
    }
}
