package dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;

/**
 * What io.streams.ReaderWriterHandler collects before createDialog() (AppCompat keeps its own
 * AlertController.AlertParams package-private).
 */
public class AlertParams {
   public final ContextThemeWrapper context;
   public View customTitleView;
   public CharSequence title;
   public Drawable icon;
   public CharSequence message;
   public CharSequence positiveButtonText;
   public DialogInterface.OnClickListener positiveButtonListener;
   public CharSequence negativeButtonText;
   public DialogInterface.OnClickListener negativeButtonListener;
   public CharSequence[] items;
   public ListAdapter adapter;
   public boolean isMultiChoice;
   public boolean isSingleChoice;
   public int checkedItem = -1;
   public boolean[] checkedItems;
   public DialogInterface.OnClickListener onClickListener;
   public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;
   public View view;
   public boolean cancelable = true;
   public DialogInterface.OnDismissListener onDismissListener;
   public DialogInterface.OnKeyListener onKeyListener;

   public AlertParams(ContextThemeWrapper context) {
      this.context = context;
   }
}
