/*
 * Keeps the checklist screen's views as final fields so code reads them without lookups. A
 * concrete subclass passes the root and eight views. The constructor stores each one once and
 * passes the root on with zero local fields and no binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Checklist screen: images, an action button, a title, two rows and a list.
 */
public abstract class ScreenBindingBase extends h0.e_2 {
    public final ImageView iconImage;
    public final MaterialButton actionButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView titleText;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;

    /**
     * The two ImageViews after the button share a type, as do the two LinearLayouts after the
     * title, so swapping either pair compiles silently.
     */
    public ScreenBindingBase(View root, ImageView iconImage, MaterialButton actionButton, ImageView firstImage, ImageView secondImage, TextView titleText, LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView) {
        super(root, 0, null);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }
}
