/*
 * Base cursor holding only a public position that starts at 0; subclasses reassign it.
 */
package io.streams;

public class Cursor2 {
   public int position = 0;
}
