/*
 * Animates a point whose x and y come from two separate ValueAnimation instances. setProgress
 * pushes the same progress to both, caches their values in point and notifies listeners. valueAt
 * then builds the returned point, letting an optional callback for each axis replace the cached
 * coordinate using that axis's current keyframe.
 */
package animation.keyframe;

import android.graphics.PointF;
import anim.keyframes.Keyframe;
import app.sync.ValueCallback;
import java.util.Collections;

public final class SplitPointKeyframeAnimation extends BaseKeyframeAnimation {

    /**
     * Last x and y read from the axis animations in setProgress; valueAt falls back to these.
     */
    public final PointF point = new PointF();
    /**
     * One object is reused for every result, so a returned PointF is overwritten by the next
     * valueAt call.
     */
    public final PointF resultPoint = new PointF();
    public final ValueAnimation xAnimation;
    public final ValueAnimation yAnimation;
    public ValueCallback xValueCallback;
    public ValueCallback yValueCallback;

    public SplitPointKeyframeAnimation(ValueAnimation xAnimation, ValueAnimation yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Fills point from the axis animations using the inherited progress value, so valueAt has
        // coordinates before any later setProgress call.
        setProgress(progress);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object getValueAnim() {
        return valueAt(0);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        return valueAt(progress);
    }

    @Override
    public void setProgress(float progress) {

        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);

        // The axis values come back as Object and are unboxed to float here; a null value would
        // throw a NullPointerException.
        point.set((float) xAnimation.getValueAnim(),
                (float) yAnimation.getValueAnim());

        // Listeners are told only after both axes and point are updated, so they read consistent
        // coordinates.
        for (int i = 0; i < listeners.size(); i++) {
            ((AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    public PointF valueAt(float progress) {
        Float x = null;
        Float y = null;

        if (xValueCallback != null) {
            Keyframe xContainer = xAnimation.getCurrentKeyframe();
            if (xContainer != null) {
                // Refreshes the axis interpolation before the callback reads the keyframe's start
                // and end values.
                xAnimation.updateInterpolatedProgress();
                x = (Float) xValueCallback.getValue((Float) xContainer.startValue,
                        (Float) xContainer.endValue);

            }
        }

        if (yValueCallback != null) {
            Keyframe yContainer = yAnimation.getCurrentKeyframe();
            if (yContainer != null) {
                yAnimation.updateInterpolatedProgress();
                y = (Float) yValueCallback.getValue((Float) yContainer.startValue,
                        (Float) yContainer.endValue);

            }
        }

        // Example: with point at (3, 4), an x callback returning 7 and no y callback, the result
        // is (7, 4).
        if (x == null) {
            resultPoint.set(point.x, 0);
        } else {
            resultPoint.set(x, 0f);
        }

        // The y coordinate is set in a second step so that the x chosen above is kept.
        if (y == null) {
            resultPoint.set(resultPoint.x, point.y);
        } else {
            resultPoint.set(resultPoint.x, y);
        }

        return resultPoint;
    }

}
