/*
 * Static pass-throughs to WindowInsets.Builder and CoordinatorLayout. A caller creates a builder,
 * either empty or copied from existing insets, and then sets each inset type through the setters.
 * Each setter is one call on the builder it is given and returns nothing, so calls can come in any
 * order before the caller builds.
 */
package compat.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class WindowInsetsCompatHelper {
   public static WindowInsets.Builder createBuilder() {
      return new WindowInsets.Builder();
   }

   public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
      // The copy starts with every inset of the given WindowInsets, so later setters replace only
      // the types they touch.
      return new WindowInsets.Builder(insets);
   }

   public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray values) {
      // Forwards the caller's arrays with a fixed default style attribute and no default style
      // resource.
      layout.saveAttributeDataForStyleable(context, styleable, attrs, values, 2130968921, 0);
   }

   public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setMandatorySystemGestureInsets(insets);
   }

   public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setStableInsets(insets);
   }

   public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemGestureInsets(insets);
   }

   public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemWindowInsets(insets);
   }

   public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setTappableElementInsets(insets);
   }
}
