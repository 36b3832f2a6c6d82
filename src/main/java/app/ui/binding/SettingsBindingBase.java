/*
 * Exposes an ad view, a button, four text inputs, a spinner, a switch and a status text as final
 * public fields. Each is assigned once from the constructor arguments. The root goes to
 * BindingBase with zero local fields and no component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import databinding.BindingBase;

public abstract class SettingsBindingBase extends BindingBase{
  public final AdView adView;
  public final MaterialButton button;
  public final TextInputEditText textInput;
  public final AutoCompleteTextView autoCompleteInput;
  public final TextInputEditText nameInput;
  public final TextInputEditText passwordInput;
  public final Spinner spinner;
  public final SwitchMaterial toggle;
  public final TextView statusText;

  /**
   * The parameter emailInput is stored in the field nameInput. Every other parameter goes to the
   * field of the same name, so callers must pass views in this parameter order.
   */
  public SettingsBindingBase(View root, AdView adView, MaterialButton button, TextInputEditText textInput, AutoCompleteTextView autoCompleteInput, TextInputEditText emailInput, TextInputEditText passwordInput, Spinner spinner, SwitchMaterial toggle, TextView statusText){
    super(root, 0, null);
    this.adView=adView;
    this.button=button;
    this.textInput=textInput;
    this.autoCompleteInput=autoCompleteInput;
    this.nameInput=emailInput;
    this.passwordInput=passwordInput;
    this.spinner=spinner;
    this.toggle=toggle;
    this.statusText=statusText;
  }
}
