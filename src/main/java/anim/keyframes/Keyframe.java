/*
 * Holds one animation keyframe: its start and end values, the frames it spans, and the
 * interpolators between them, plus cache fields. getStartProgress and getEndProgress map frames
 * onto the composition's 0 to 1 range, and each computes its value once and stores it.
 * getEndProgress builds on getStartProgress. A keyframe built from one fixed value has no
 * composition, so it reports progress 0 to 1, and having no interpolator it counts as a hold.
 */
package anim.keyframes;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
   public final LottieComposition composition;
   public final float startFrame;
   /**
    * Boxed so it can be null; the six-argument per-axis constructor leaves it null, and
    * getEndProgress then runs the keyframe to progress 1.
    */
   public Float endFrame;
   public final Interpolator interpolator;
   /**
    * The per-axis pair is set only by the two constructors that take it; the others leave both
    * null.
    */
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   public final Object startValue;
   public Object endValue;
   /**
    * These cache fields start at fixed sentinel values and are public; nothing in this class reads
    * or writes them after construction.
    */
   public float cachedStartFloat = -3987645.8F;
   public float cachedEndFloat = -3987645.8F;
   public int cachedStartInt = 784923401;
   public int cachedEndInt = 784923401;
   // Float.MIN_VALUE marks a progress value that has not been computed yet.
   public float startProgress = Float.MIN_VALUE;
   public float endProgress = Float.MIN_VALUE;
   public PointF cachedStartPoint;
   public PointF cachedEndPoint;

   /**
    * Same value at both ends, with no composition or interpolator, and frames from Float.MIN_VALUE
    * to Float.MAX_VALUE, so isHold is true and progress is 0 to 1.
    */
   public Keyframe(Object fixedValue) {
      this.cachedStartPoint = null;
      this.cachedEndPoint = null;
      this.composition = null;
      this.startValue = fixedValue;
      this.endValue = fixedValue;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * One shared interpolator and no per-axis ones.
    */
   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.cachedStartPoint = null;
      this.cachedEndPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.cachedStartPoint = null;
      this.cachedEndPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Per-axis interpolators with no shared one and an open end frame.
    */
   public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
      this.cachedStartPoint = null;
      this.cachedEndPoint = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = null;
   }

   public final float getEndProgress() {
      LottieComposition composition = this.composition;
      if (composition == null) {
         return 1.0F;
      } else {
         // The sentinel is compared exactly, so a computed result that equals Float.MIN_VALUE is
         // computed again on every call.
         if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
               this.endProgress = 1.0F;
            } else {
               // Example: composition frames 0 to 100, startFrame 25 and endFrame 50 give start
               // progress 0.25 and end progress 0.25 + 25/100 = 0.5.
               this.endProgress = this.getStartProgress() + (this.endFrame - this.startFrame) / (composition.getEndFrame() - composition.getStartFrame());
            }
         }

         return this.endProgress;
      }
   }

   public final float getStartProgress() {
      LottieComposition composition = this.composition;
      if (composition == null) {
         return 0.0F;
      } else {
         if (this.startProgress == Float.MIN_VALUE) {
            float compositionStart = composition.getStartFrame();
            // If the composition's start and end frames are equal, float division gives infinity
            // or NaN instead of throwing.
            this.startProgress = (this.startFrame - compositionStart) / (composition.getEndFrame() - compositionStart);
         }

         return this.startProgress;
      }
   }

   /**
    * Interpolation needs at least one interpolator, whether shared or per-axis; with none the
    * value stays put.
    */
   public final boolean isHold() {
      return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Keyframe{startValue=");
      builder.append(this.startValue);
      builder.append(", endValue=");
      builder.append(this.endValue);
      builder.append(", startFrame=");
      builder.append(this.startFrame);
      builder.append(", endFrame=");
      builder.append(this.endFrame);
      builder.append(", interpolator=");
      builder.append(this.interpolator);
      builder.append('}');
      return builder.toString();
   }
}
