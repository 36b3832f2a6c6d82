/*
 * Holds public final references to one AdView, nineteen MaterialButtons, one EditText and two
 * TextViews, all set once by the constructor and not reassigned afterwards. A subclass such as
 * AdButtonFormBinding resolves the views and passes them in. This base only stores them and
 * forwards root, 0 and null to the h0.e_2 constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public abstract class AdButtonFormBaseBinding extends h0.e_2 {
  public final AdView adView;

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

  public final MaterialButton eleventhButton;

  public final MaterialButton twelfthButton;

  public final MaterialButton thirteenthButton;

  public final MaterialButton fourteenthButton;

  public final MaterialButton fifteenthButton;

  public final MaterialButton sixteenthButton;

  public final MaterialButton seventeenthButton;

  public final MaterialButton eighteenthButton;

  public final MaterialButton nineteenthButton;

  public final EditText editText;

  public final TextView firstTextView;

  public final TextView secondTextView;

  /**
   * Parameters are stored by position, so a subclass must pass views in exactly this order.
   * AdButtonFormBinding, for instance, passes slot 24 as firstButton, slot 18 as nineteenthButton
   * and slot 2 as secondTextView. No argument is checked here, so whatever reference arrives, null
   * included, is stored as is.
   */
  public AdButtonFormBaseBinding(View root,AdView adView,MaterialButton firstButton,MaterialButton secondButton,MaterialButton thirdButton,MaterialButton fourthButton,MaterialButton fifthButton,MaterialButton sixthButton,MaterialButton seventhButton,MaterialButton eighthButton,MaterialButton ninthButton,MaterialButton tenthButton,MaterialButton eleventhButton,MaterialButton twelfthButton,MaterialButton thirteenthButton,MaterialButton fourteenthButton,MaterialButton fifteenthButton,MaterialButton sixteenthButton,MaterialButton seventeenthButton,MaterialButton eighteenthButton,MaterialButton nineteenthButton,EditText editText,TextView firstTextView,TextView secondTextView) {
    // The base receives root with 0 and null, the same arguments the other abstract bases in this
    // package pass.
    super(root,0,null);
    this.adView=adView;
    this.firstButton=firstButton;
    this.secondButton=secondButton;
    this.thirdButton=thirdButton;
    this.fourthButton=fourthButton;
    this.fifthButton=fifthButton;
    this.sixthButton=sixthButton;
    this.seventhButton=seventhButton;
    this.eighthButton=eighthButton;
    this.ninthButton=ninthButton;
    this.tenthButton=tenthButton;
    this.eleventhButton=eleventhButton;
    this.twelfthButton=twelfthButton;
    this.thirteenthButton=thirteenthButton;
    this.fourteenthButton=fourteenthButton;
    this.fifteenthButton=fifteenthButton;
    this.sixteenthButton=sixteenthButton;
    this.seventeenthButton=seventeenthButton;
    this.eighteenthButton=eighteenthButton;
    this.nineteenthButton=nineteenthButton;
    this.editText=editText;
    this.firstTextView=firstTextView;
    this.secondTextView=secondTextView;
  }
}
