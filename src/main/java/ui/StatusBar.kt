package ui

import android.view.Window
import androidx.core.view.WindowCompat

/** Dark status-bar icons when [light] is true, light icons otherwise. */
fun setLightStatusBar(window: Window, light: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
}
