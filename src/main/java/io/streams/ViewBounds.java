/*
 * Mutable left and top pair, filled by its constructor or, in readFrom, from a ViewHolder's
 * itemView.
 */
package io.streams;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ViewBounds {
   public int left;
   public int top;

   public ViewBounds(int left, int top) {
      this.left = left;
      this.top = top;
   }


   /**
    * The values are the view's position relative to its parent at the time of the call.
    */
   public void readFrom(ViewHolder snapshot) {
      View view = snapshot.itemView;
      this.left = view.getLeft();
      this.top = view.getTop();
      view.getRight();
      view.getBottom();
   }

   public ViewBounds() {
   }
}
