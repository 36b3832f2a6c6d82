/*
 * Holds the twenty-two child views of one detail layout as public final fields, each typed by its
 * widget class, so subclasses can fill them from whichever slots their layout uses. This class's
 * constructor only stores references and sets no text, listener or visibility. None of the fields
 * can be reassigned after it returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import h0.e_2;

public abstract class BaseDetailBinding extends e_2 {
    public final AdView adView;
    /**
     * The six button fields are named only by parameter position: MainScreenBinding2, for one,
     * fills firstButton from its slot 11 and secondButton from slot 22.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final MaterialButton sixthButton;
    /**
     * The three chips likewise follow parameter order, not any order in the layout.
     */
    public final Chip firstChip;
    public final Chip secondChip;
    public final Chip thirdChip;
    public final TextInputEditText searchInput;
    public final FloatingActionButton addButton;
    public final LinearLayout contentContainer;
    public final FloatingActionButton editButton;
    public final FloatingActionButton deleteButton;
    public final RecyclerView itemList;
    public final RecyclerView historyList;
    public final ProgressBar progressBar;
    public final TextInputLayout inputLayout;
    public final MaterialButtonToggleGroup buttonToggleGroup;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Parameter order must match the field list exactly, because subclasses pass positional casts.
     * Swapping two same-typed arguments, such as editButton and deleteButton, compiles and wires
     * the wrong view. Nothing is null-checked.
     */
    public BaseDetailBinding(View root, AdView adView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, MaterialButton sixthButton, Chip firstChip, Chip secondChip, Chip thirdChip, TextInputEditText searchInput, FloatingActionButton addButton, LinearLayout contentContainer, FloatingActionButton editButton, FloatingActionButton deleteButton, RecyclerView itemList, RecyclerView historyList, ProgressBar progressBar, TextInputLayout inputLayout, MaterialButtonToggleGroup buttonToggleGroup, TextView titleView, TextView subtitleView) {
        // Root goes to e_2 with a fixed 0 and null; every other argument is stored here.
        super(root, 0, null);
        this.adView = adView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
        this.searchInput = searchInput;
        this.addButton = addButton;
        this.contentContainer = contentContainer;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.itemList = itemList;
        this.historyList = historyList;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
        this.buttonToggleGroup = buttonToggleGroup;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
