/*
 * Mutable bundle of layout values: line and page ranges, two cursors, colors, bounds, a stack and
 * the numbers that scaleX and scaleY use to turn integer coordinates into floats. copyFrom copies
 * each field from another state. The list, stack, cursors and other objects are shared and not
 * duplicated, so a change made through one state shows in the other. Entries go in through
 * addEntry.
 */
package io.streams;

import java.util.ArrayList;
import java.util.Stack;

public final class LayoutState {
   public int lineStart;
   public int lineEnd;
   public int pageStart;
   public int pageEnd;
   public HeaderCursor header;
   public BodyCursor body;
   public com.lowagie.text.pdf.codec.wmf.MetaFont extra;
   public ArrayList entries;
   public java.awt.Color startColor;
   public java.awt.Color endColor;
   public ViewBounds bounds;
   public Stack stack;
   public float scaleFactor;
   public float opacity;
   public int scrollX;
   public int scrollY;
   public int scale;
   public int span;

   // Reuses the first free slot before growing the list.
   public final void addEntry(Cursor2 entry) {
      // entries must be set, for instance through copyFrom, before the first call; null elements
      // count as free slots.
      for(int i = 0; i < entries.size(); ++i) {
         if (entries.get(i) == null) {
            entries.set(i, entry);
            return;
         }
      }

      entries.add(entry);
   }

   public final void copyFrom(LayoutState other) {
      // The references are shared, so the two states afterwards hold the same entries list and
      // stack.
      this.stack = other.stack;
      this.entries = other.entries;
      this.bounds = other.bounds;
      this.body = other.body;
      this.header = other.header;
      this.extra = other.extra;
      this.startColor = other.startColor;
      this.endColor = other.endColor;
      this.lineStart = other.lineStart;
      this.lineEnd = other.lineEnd;
      this.pageEnd = other.pageEnd;
      this.pageStart = other.pageStart;
      this.scrollX = other.scrollX;
      this.scrollY = other.scrollY;
      this.scale = other.scale;
      this.span = other.span;
      this.scaleFactor = other.scaleFactor;
      this.opacity = other.opacity;
   }

   public final float scaleX(int x) {
      // Example: x 150, scrollX 50, scaleFactor 2 and scale 4 give (150 − 50) · 2 / 4 = 50; a
      // scale of 0 gives infinity or NaN.
      return ((float)x - this.scrollX) * this.scaleFactor / (float)this.scale;
   }

   // The y axis is flipped.
   public final float scaleY(int y) {
      // Example: y 30, scrollY 10, span 40 and opacity 2 give (1 − 20/40) · 2 = 1.
      return (1.0F - ((float)y - this.scrollY) / (float)this.span) * this.opacity;
   }
}
