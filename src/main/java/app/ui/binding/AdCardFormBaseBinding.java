/*
 * Gives typed access to the business card screen's views and inflates its layout through
 * DataBindingUtil. The one-argument inflate passes a null parent and false, so the view is left
 * unattached. The three-argument form inflates R.layout.activity_business_card and returns the
 * binding produced for it, typed as this class. The constructor sets all 25 views once and never
 * reassigns them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import com.pelrerel.easyaccountskt.R;

/**
 * Business card: banner ad, colour choices, download and share, the card, the add-to-PDF check box, the inputs and the card texts.
 */
public abstract class AdCardFormBaseBinding extends h0.e_2 {
    public final AdView adView;
    public final MaterialButton black;
    public final MaterialButton blue;
    public final MaterialButton brown;
    public final MaterialButton downloadFormat;
    public final MaterialButton shareCard;
    public final MaterialCardView cardContainer;
    public final MaterialCheckBox checkbox;
    /**
     * These five colour choices are typed as plain View, unlike black, blue and brown, so only
     * View methods are available on them without a cast.
     */
    public final View green;
    public final View grey;
    public final View lightGreen;
    public final View orange;
    public final View purple;
    /**
     * The six EditTexts here and the six TextViews below use the same subject names, which lets a
     * caller pair each input with its text on the card.
     */
    public final EditText etAddress;
    public final EditText etCompany;
    public final EditText etDesignation;
    public final EditText etEmail;
    public final EditText etName;
    public final EditText etPhone;
    public final TextView addressCard;
    public final TextView companyCard;
    public final TextView designationCard;
    public final TextView emailCard;
    public final TextView nameCard;
    public final TextView phoneCard;

    public AdCardFormBaseBinding(View root, AdView adView, MaterialButton black, MaterialButton blue, MaterialButton brown, MaterialButton downloadFormat, MaterialButton shareCard, MaterialCardView cardContainer, MaterialCheckBox checkbox, View green, View grey, View lightGreen, View orange, View purple, EditText etAddress, EditText etCompany, EditText etDesignation, EditText etEmail, EditText etName, EditText etPhone, TextView addressCard, TextView companyCard, TextView designationCard, TextView emailCard, TextView nameCard, TextView phoneCard) {
        super(root, 0, null);
        this.adView = adView;
        this.black = black;
        this.blue = blue;
        this.brown = brown;
        this.downloadFormat = downloadFormat;
        this.shareCard = shareCard;
        this.cardContainer = cardContainer;
        this.checkbox = checkbox;
        this.green = green;
        this.grey = grey;
        this.lightGreen = lightGreen;
        this.orange = orange;
        this.purple = purple;
        this.etAddress = etAddress;
        this.etCompany = etCompany;
        this.etDesignation = etDesignation;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.addressCard = addressCard;
        this.companyCard = companyCard;
        this.designationCard = designationCard;
        this.emailCard = emailCard;
        this.nameCard = nameCard;
        this.phoneCard = phoneCard;
    }

    /**
     * DataBindingUtil.inflate returns the binding registered for the layout, assigned here to this
     * type. That binding class must therefore extend AdCardFormBaseBinding, or the assignment
     * fails with a ClassCastException at runtime.
     */
    public static AdCardFormBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_business_card, root, attachToRoot);
    }

    /**
     * With no parent, LayoutInflater ignores the root view's layout params, and the caller must
     * add the returned root view to a container itself.
     */
    public static AdCardFormBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
