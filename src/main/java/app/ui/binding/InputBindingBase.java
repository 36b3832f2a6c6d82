/*
 * Holds the input field, its TextInputLayout, a message TextView and a RecyclerView of one layout,
 * and offers inflate(), which inflates R.layout.fragment_accounts_list through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import com.pelrerel.easyaccountskt.R;

public abstract class InputBindingBase extends h0.e_2 {
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView messageView;
    public final RecyclerView recyclerView;

    public InputBindingBase(final View view, final TextInputEditText inputField, final RecyclerView recyclerView, final TextInputLayout inputLayout, final TextView messageView) {
        super(view, 0, null);
        this.inputField = inputField;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.messageView = messageView;
    }

    /**
     * The result is typed as this class, so the return throws ClassCastException if that layout's
     * binding is another class; as with LayoutInflater, root may be null when attachToRoot is
     * false.
     */
    public static InputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_accounts_list, root, attachToRoot);
    }
}
