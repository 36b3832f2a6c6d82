/*
 * Static pass-through that sets an Outline's shape from any Path.
 */
package compat.views;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathHelper {
   public static void setPath(Outline outline, Path path) {
      outline.setPath(path);
   }
}
