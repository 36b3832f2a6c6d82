package app.text;

import app.dialog.DialogTitle;

/** A dialog title (see app.dialog.DialogTitle). */
public class TitleSpec extends DialogTitle {
    public TitleSpec(String text, int alignment) {
        super(text, alignment);
    }
}
