package app.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets. initialize() is called from onCreate and gives the sheet the
 * Material bottom-sheet dialog style, whatever theme the host activity uses.
 */
open class BaseFragment : BottomSheetDialogFragment() {
    fun initialize() = setStyle(STYLE_NORMAL, com.google.android.material.R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog)
}
