/*
 * Draws a stroke whose color can animate and which can take a color filter supplied at runtime.
 * The constructor turns the stroke's cap and join into Paint values for the base class, then
 * creates the color animation and registers it with both this object and the layer. Each draw puts
 * the current color into the paint, applies the filter if one is set and then lets the base class
 * draw. Hidden strokes draw nothing.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import animation.keyframe.ColorKeyframeAnimation;
import animation.keyframe.ConstantKeyframeAnimation;
import app.sync.ValueCallback;
import core.CompositionDrawable;
import core.PropertyKeys;
import render.LottieDrawable;
import shape.ShapeStroke;
import util.EnumIndex;

public final class StrokeContent extends BaseStrokeContent {
   public final String name;
   public final boolean hidden;
   public final ColorKeyframeAnimation colorAnimation;
   public ConstantKeyframeAnimation colorFilterAnimation;
   public final LottieDrawable layer;

   public StrokeContent(CompositionDrawable drawable, LottieDrawable layer, ShapeStroke stroke) {
      super(drawable, layer, toPaintCap(stroke.lineCap), toPaintJoin(stroke.lineJoin), stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPatterns, stroke.dashOffset);
      this.layer = layer;
      this.name = stroke.name;
      this.hidden = stroke.hidden;
      this.colorAnimation = (ColorKeyframeAnimation)stroke.color.createAnimation();
      this.colorAnimation.addUpdateListener(this);
      layer.addAnimation(this.colorAnimation);
   }

   // Line cap and join are stored as enum indexes.
   private static Paint.Cap toPaintCap(int lineCap) {
      int index = EnumIndex.ordinal(lineCap);
      // 0 maps to BUTT, 1 to ROUND and any other index to SQUARE.
      return index != 0 ? index != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
   }

   private static Paint.Join toPaintJoin(int lineJoin) {
      int index = EnumIndex.ordinal(lineJoin);
      // 0 maps to MITER, 1 to ROUND and 2 to BEVEL; any other index yields null.
      return index != 0 ? index != 1 ? index != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
   }

   @Override
   public void draw(Canvas canvas, Matrix matrix, int alpha) {
      if (!this.hidden) {
         // The color is computed on every draw from the current keyframe and its interpolated
         // progress, so the paint follows the animation's position.
         int color = this.colorAnimation.getIntValue(this.colorAnimation.getCurrentKeyframe(), this.colorAnimation.getInterpolatedProgress());
         this.paint.setColor(color);
         ConstantKeyframeAnimation filterAnimation = this.colorFilterAnimation;
         if (filterAnimation != null) {
            this.paint.setColorFilter((ColorFilter)filterAnimation.getValue());
         }

         super.draw(canvas, matrix, alpha);
      }
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public void addValueCallback(Object property, ValueCallback callback) {
      super.addValueCallback(property, callback);
      // Property keys are compared by identity; key 2 selects the stroke color.
      Integer strokeColorKey = 2;
      if (property == strokeColorKey) {
         this.colorAnimation.setValueCallback(callback);
      } else if (property == PropertyKeys.COLOR_FILTER) {
         // Removing the earlier filter animation from the layer keeps only one filter animation
         // registered.
         ConstantKeyframeAnimation previous = this.colorFilterAnimation;
         if (previous != null) {
            this.layer.removeAnimation(previous);
         }

         // The callback is wrapped in a constant animation, so the filter is read through getValue
         // at draw time.
         this.colorFilterAnimation = new ConstantKeyframeAnimation(callback, null);
         this.colorFilterAnimation.addUpdateListener(this);
         this.layer.addAnimation(this.colorFilterAnimation);
      }
   }
}
