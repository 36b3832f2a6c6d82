/*
 * Keeps the help screen's views. Six arrive through the constructor, and the eleven purchase and
 * loading views are found by id under the root during construction. Those lookups run only once,
 * so views added to the tree later are not picked up. Any id absent from the inflated layout
 * leaves its field null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelrerel.easyaccountskt.R;

/**
 * Help screen: call, premium and video buttons, two images and a card. The purchase views (plan
 * choice, buy and restore buttons, loading views) are looked up by id, since CardBinding's slots
 * do not cover them.
 */
public abstract class ActivityHelpBinding extends h0.e_2 {
    public final MaterialButton callButton;
    public final MaterialButton premiumButton;
    public final MaterialButton videoButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final MaterialCardView cardView;
    /**
     * Each lookup searches the root's subtree by id. The generic findViewById takes its type from
     * the field, so a view of a different class under that id fails with a ClassCastException here
     * in the constructor.
     */
    public final LinearLayout buylayout;
    public final MaterialRadioButton radioMonthly;
    public final MaterialRadioButton radioAnnually;
    public final MaterialRadioButton radioLifetime;
    public final MaterialButton buttonPurchase;
    public final MaterialButton buttonRestore;
    public final ProgressBar progressBar;
    public final FrameLayout loadingLayout;
    public final View loadingOverlay;
    public final ProgressBar loadingIndicator;
    public final TextView loadingText;

    /**
     * Only six views are parameters; the rest come from root, so root must be the inflated help
     * layout for the lookups to find them.
     */
    public ActivityHelpBinding(View root, MaterialButton callButton, MaterialButton premiumButton, MaterialButton videoButton, ImageView firstImage, ImageView secondImage, MaterialCardView cardView) {
        super(root, 0, null);
        this.callButton = callButton;
        this.premiumButton = premiumButton;
        this.videoButton = videoButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.cardView = cardView;
        this.buylayout = root.findViewById(R.id.buylayout);
        this.radioMonthly = root.findViewById(R.id.radioMonthly);
        this.radioAnnually = root.findViewById(R.id.radioAnnually);
        this.radioLifetime = root.findViewById(R.id.radioLifetime);
        this.buttonPurchase = root.findViewById(R.id.buttonPurchase);
        this.buttonRestore = root.findViewById(R.id.buttonRestore);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.loadingLayout = root.findViewById(R.id.loadingLayout);
        this.loadingOverlay = root.findViewById(R.id.loadingOverlay);
        this.loadingIndicator = root.findViewById(R.id.loadingIndicator);
        this.loadingText = root.findViewById(R.id.loadingText);
    }
}
