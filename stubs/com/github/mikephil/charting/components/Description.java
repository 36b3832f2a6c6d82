// Stand-in for MPAndroidChart (not served): a small chart library that draws the series it is given.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        setTextSize(8f);
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
