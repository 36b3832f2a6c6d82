// Stand-in for MPAndroidChart (not served): a small chart library that draws the series it is given.
// The chart's drawing phases (0..1 of the x and y extents) that animations move.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator() {
        this(null);
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    /** The chart's redraw listener, for animations the caller runs itself. */
    public ValueAnimator.AnimatorUpdateListener getUpdateListener() { return listener; }

    public float getPhaseX() { return phaseX; }
    public void setPhaseX(float phase) { phaseX = Math.max(0f, Math.min(1f, phase)); }
    public float getPhaseY() { return phaseY; }
    public void setPhaseY(float phase) { phaseY = Math.max(0f, Math.min(1f, phase)); }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        start("phaseX", durationMillis, easing);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        start("phaseY", durationMillis, easing);
    }

    private void start(String phase, int durationMillis, Easing.EasingFunction easing) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, phase, 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        if (listener != null) animator.addUpdateListener(listener);
        animator.start();
    }
}
