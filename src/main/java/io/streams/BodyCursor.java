/*
 * Cursor subtype with position 1, length 1, index 0 and a black color.
 */
package io.streams;

public final class BodyCursor extends Cursor2 {
   public BodyCursor() {
      this.position = 1;
   }

   public int length = 1;
   public java.awt.Color color;

   public int index = 0;

   {
      this.color = java.awt.Color.BLACK;
   }
}
