package app.dialog;

import android.app.Activity;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogMessage;
import dev.shreyaspatil.MaterialDialog.model.TextAlignment;

/**
 * MaterialDialog.Builder with its title, message and positive button set as fields, the way the
 * callers fill it; build() hands them to the library builder. The message may be any text.
 */
public class DialogBuilder extends MaterialDialog.Builder {
    public dev.shreyaspatil.MaterialDialog.model.DialogTitle title;
    public Object message;
    public DialogButton positiveButton;
    public DialogButton button;

    public DialogBuilder(Activity activity) {
        super(activity);
    }

    @Override
    public MaterialDialog build() {
        super.title = title;
        if (message instanceof DialogMessage) {
            super.message = (DialogMessage<?>) message;
        } else if (message != null) {
            super.message = DialogMessage.text(message.toString(), TextAlignment.START);
        }
        super.positiveButton = positiveButton != null ? positiveButton : button;
        return super.build();
    }
}
