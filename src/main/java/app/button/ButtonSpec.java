package app.button;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.model.DialogButton;

/** MaterialDialog's dialog button: text, icon (-111 = none) and click listener. */
public class ButtonSpec extends DialogButton {
    public ButtonSpec(String title, int icon, AbstractDialog.OnClickListener listener) {
        super(title, icon, listener);
    }
}
