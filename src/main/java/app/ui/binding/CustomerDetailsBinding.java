/*
 * Holds the views of one account's screen as final fields, assigned once from the constructor. The
 * class adds no listeners and reads no values, so all behaviour lives in whoever uses the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * One account at a glance: add, call, edit and share actions, the entries list and the name, contact and balance texts.
 */
public abstract class CustomerDetailsBinding extends h0.e_2 {
    public final ExtendedFloatingActionButton addButton;
    public final ImageButton callButton;
    public final ImageButton editButton;
    public final ImageButton shareButton;
    public final RecyclerView recyclerView;
    /**
     * The dividers are plain View, so only View methods such as visibility apply to them without a
     * cast.
     */
    public final View topDivider;
    public final View bottomDivider;
    public final TextView balanceText;
    public final TextView contactText;
    public final TextView nameText;

    /**
     * topDivider comes before bottomDivider, and balance, contact and name come last in that
     * order. The three texts share one type, so a swap compiles silently.
     */
    public CustomerDetailsBinding(View root, ExtendedFloatingActionButton addButton, ImageButton callButton, ImageButton editButton, ImageButton shareButton, RecyclerView recyclerView, View topDivider, View bottomDivider, TextView balanceText, TextView contactText, TextView nameText) {
        super(root, 0, null);
        this.addButton = addButton;
        this.callButton = callButton;
        this.editButton = editButton;
        this.shareButton = shareButton;
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.balanceText = balanceText;
        this.contactText = contactText;
        this.nameText = nameText;
    }
}
