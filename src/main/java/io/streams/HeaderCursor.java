/*
 * Cursor subtype whose constructor moves position to 2, with index 0 and a white color.
 */
package io.streams;

public final class HeaderCursor extends Cursor2 {
   public HeaderCursor() {
      this.position = 2;
   }

   public int index = 0;
   public java.awt.Color color;

   {
      this.color = java.awt.Color.WHITE;
   }
}
