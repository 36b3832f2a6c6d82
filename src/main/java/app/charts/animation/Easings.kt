package app.charts.animation

import com.github.mikephil.charting.animation.Easing

/** MPAndroidChart's easing: the default is linear. */
object Easings {
    @JvmField val defaultEasing: Easing.EasingFunction = Easing.Linear
}
