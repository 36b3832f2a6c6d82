package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.pelrerel.easyaccountskt.R;

/**
 * Message dialog with a banner ad: title, icon, two buttons, and the views shown while the ad loads or fails.
 */
public abstract class AdBindingBase extends h0.e_2 {
    public final AdView adView;
    public final MaterialButton buttonNegative;
    public final MaterialButton buttonPositive;
    public final ImageView imageIcon;
    public final LinearLayout fallbackView;
    public final CircularProgressIndicator adLoadingView;
    public final TextView textTitle;
    /** The message under the title, which AdBinding's slots do not cover (looked up by id). */
    public final TextView messageText;
    /** The names ViewUpdateRunnable uses: the ad's loading view, the ad, its fallback and the icon shown with the message. */
    public final CircularProgressIndicator loadingView;
    public final AdView adContainer;
    public final LinearLayout adFallback;
    public final ImageView contentView;

    public AdBindingBase(View root, AdView adView, MaterialButton buttonNegative, MaterialButton buttonPositive, ImageView imageIcon, LinearLayout fallbackView, CircularProgressIndicator adLoadingView, TextView textTitle) {
        super(root, 0, null);
        this.adView = adView;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.imageIcon = imageIcon;
        this.fallbackView = fallbackView;
        this.adLoadingView = adLoadingView;
        this.textTitle = textTitle;
        this.messageText = root.findViewById(R.id.messageText);
        this.loadingView = adLoadingView;
        this.adContainer = adView;
        this.adFallback = fallbackView;
        this.contentView = imageIcon;
    }

    public static AdBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_msg_dialog_with_ads, root, attachToRoot);
    }
}
