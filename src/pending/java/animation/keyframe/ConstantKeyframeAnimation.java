/*
 * Animation whose value is whatever the value callback returns for one fixed value, regardless of
 * progress. It starts with an empty keyframe list and hands the fixed value to the callback as
 * both start and end. It forwards listener notifications only when a callback is set.
 */
package animation.keyframe;

import anim.keyframes.Keyframe;
import app.sync.ValueCallback;
import java.util.Collections;

public final class ConstantKeyframeAnimation extends BaseKeyframeAnimation {


    public ConstantKeyframeAnimation(ValueCallback valueCallback, Object constantValue) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.constantValue = constantValue;

    }


    public final Object constantValue;

    @Override
    public float getEndProgress() {
        return 1f;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object getValueAnim() {
        return valueCallback.getValue(constantValue, constantValue);
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        // The keyframe and the progress are ignored; the result is the same as getValueAnim.
        return getValueAnim();
    }

    @Override
    public void notifyListeners() {
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        // Stores progress without notifying listeners, since the returned value does not depend on
        // it.
        this.progress = progress;
    }
}
