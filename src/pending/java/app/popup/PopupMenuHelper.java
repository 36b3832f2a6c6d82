/*
 * Creates and shows a menu popup anchored to a view, building it lazily on first use. getPopup
 * picks a GridPopup when the display's smaller real side reaches a dimension resource, and a
 * ListPopup otherwise. It then copies the helper's menu, anchor, callback, modal flag, gravity and
 * internal dismiss listener into the popup and caches it. showAt positions and shows the cached
 * popup; dismiss drops the cache so the next getPopup builds a new one.
 */
package app.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuHelper {
   public final Context context;
   public final MenuEntry menu;
   public final boolean overflowOnly;
   // Gravity.START
   public int gravity = 8388611;
   public PopupWindow.OnDismissListener dismissListener;
   public View anchorView;
   public MenuPopup popup;
   public boolean modal;
   public final int popupMaxWidth;
   public PopupCallback callback;
   public final AddTransactionViewModel internalDismissListener = new AddTransactionViewModel(this, 0);

   public PopupMenuHelper(int popupMaxWidth, Context context, View anchorView, MenuEntry menu, boolean overflowOnly) {
      super();
      this.context = context;
      this.menu = menu;
      this.anchorView = anchorView;
      this.overflowOnly = overflowOnly;
      this.popupMaxWidth = popupMaxWidth;
   }

   public final MenuPopup getPopup() {
      if(this.popup == null) {
         Context context = this.context;
         // getRealSize measures the full display, so the choice does not depend on the window
         // size.
         Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
         Point size = new Point();
         display.getRealSize(size);

         MenuPopup created;
         // Using the smaller side gives the same choice in portrait and landscape; for example,
         // 1080x2340 compares 1080.
         int smallestSide = Math.min(size.x, size.y);
         if(smallestSide >= context.getResources().getDimensionPixelSize(2131165206)) {
            View anchor = this.anchorView;
            int maxWidth = this.popupMaxWidth;
            boolean overflow = this.overflowOnly;
            created = new GridPopup(context, anchor, maxWidth, overflow);
         } else {
            created = new ListPopup(this.popupMaxWidth, this.context, this.anchorView, this.menu, this.overflowOnly);
         }

         // setMenu supplies the menu to either kind of popup; GridPopup's constructor takes none.
         created.setMenu(this.menu);
         created.setOnDismissListener(this.internalDismissListener);
         created.setAnchorView(this.anchorView);
         created.setCallback(this.callback);
         created.setModal(this.modal);
         created.setGravity(this.gravity);
         this.popup = created;
      }

      return this.popup;
   }

   public final boolean isShowing() {
      ShowablePopup current = this.popup;
      // With no cached popup this reports false instead of creating one.
      return current != null && current.isShowing();
   }

   // Forgets the popup and notifies the dismiss listener.
   public void dismiss() {
      // The cache is cleared first, so a listener that calls getPopup receives a newly built
      // popup.
      this.popup = null;
      PopupWindow.OnDismissListener listener = this.dismissListener;
      if(listener != null) {
         listener.onDismiss();
      }

   }

   public final void showAt(int x, int y, boolean useOffsets, boolean overflow) {
      MenuPopup shown = this.getPopup();
      shown.setOverflowOnly(overflow);
      if(useOffsets) {
         // When the gravity resolves to right-aligned for the anchor's layout direction, x is
         // shifted left by the anchor width.
         if((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
            x -= this.anchorView.getWidth();
         }

         shown.setHorizontalOffset(x);
         shown.setVerticalOffset(y);
         // Half of 48dp in pixels: at density 2.0 that is 48, giving a 96-pixel square epicenter
         // centred on (x, y).
         int halfSize = (int)(this.context.getResources().getDisplayMetrics().density * 48.0F / 2.0F);
         shown.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
      }

      shown.show();
   }
}
