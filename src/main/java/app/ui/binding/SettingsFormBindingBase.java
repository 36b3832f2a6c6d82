/*
 * Holds the views of a screen with text inputs, a country field, four radio buttons, an AdView, a
 * submit button, an image and several text views as public final fields. Each field is assigned
 * exactly once in the constructor, after the root view goes to BindingBase with 0 and null.
 * Subclasses must therefore supply every view in the declared parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import base.BindingBase;

public abstract class SettingsFormBindingBase extends BindingBase {

    public final AdView adView;
    public final MaterialButton submitButton;
    public final MaterialCardView cardView;
    public final TextInputEditText nameInput;
    public final TextInputEditText editTextAmount;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final AutoCompleteTextView countryInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText zipInput;
    public final ImageView avatarImage;
    public final MaterialRadioButton optionOneRadio;
    public final MaterialRadioButton optionTwoRadio;
    public final MaterialRadioButton optionThreeRadio;
    public final MaterialRadioButton optionFourRadio;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView errorText;
    public final TextInputLayout zipLayout;

    /**
     * The first two parameters, appCompatImageButton and appCompatImageView2, are typed AdView and
     * MaterialButton and are stored in adView and submitButton.
     */
    public SettingsFormBindingBase(View view, AdView appCompatImageButton, MaterialButton appCompatImageView2,
            MaterialCardView cardView, TextInputEditText nameInput, TextInputEditText emailInput,
            TextInputEditText phoneInput, AutoCompleteTextView countryInput, TextInputEditText addressInput,
            TextInputEditText cityInput, TextInputEditText zipInput, ImageView avatarImage,
            MaterialRadioButton optionOneRadio, MaterialRadioButton optionTwoRadio,
            MaterialRadioButton optionThreeRadio, MaterialRadioButton optionFourRadio, TextView titleText,
            TextView subtitleText, TextView errorText, TextInputLayout zipLayout) {
        super(view, 0, null);
        this.adView = appCompatImageButton;
        this.submitButton = appCompatImageView2;
        this.cardView = cardView;
        // Six TextInputEditText parameters surround the AutoCompleteTextView countryInput, and
        // swapping two of them still compiles, so only position decides which field each fills.
        this.nameInput = nameInput;
        this.editTextAmount = emailInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.countryInput = countryInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.avatarImage = avatarImage;
        // The four radio buttons are assigned in parameter order, from optionOneRadio to
        // optionFourRadio.
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.optionThreeRadio = optionThreeRadio;
        this.optionFourRadio = optionFourRadio;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        // zipLayout is the only TextInputLayout kept; it is passed last, after the three
        // TextViews.
        this.zipLayout = zipLayout;
    }
}
