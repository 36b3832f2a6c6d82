package app.content;

/** The message text of a dialog (see app.billing.AdConfiguration). */
public class AdConfiguration extends app.billing.AdConfiguration {
    public AdConfiguration(CharSequence text) {
        super(text);
    }
}
