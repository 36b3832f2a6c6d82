package app.dialog;

import dev.shreyaspatil.MaterialDialog.model.TextAlignment;

/** MaterialDialog's dialog title with its alignment as a number: 1 = start, 2 = end, 3 = centre. */
public class DialogTitle extends dev.shreyaspatil.MaterialDialog.model.DialogTitle {
    public DialogTitle(String text, int alignment) {
        super(text, TextAlignment.values()[alignment - 1]);
    }
}
