package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Help screen: call, premium and video buttons, two images and a card.
 */
public abstract class ActivityHelpBinding extends h0.e_2 {
    public final MaterialButton callButton;
    public final MaterialButton premiumButton;
    public final MaterialButton videoButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final MaterialCardView cardView;

    public ActivityHelpBinding(View root, MaterialButton callButton, MaterialButton premiumButton, MaterialButton videoButton, ImageView firstImage, ImageView secondImage, MaterialCardView cardView) {
        super(root, 0, null);
        this.callButton = callButton;
        this.premiumButton = premiumButton;
        this.videoButton = videoButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.cardView = cardView;
    }
}
