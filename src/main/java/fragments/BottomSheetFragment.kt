package fragments

/** A plain bottom sheet (Material's BottomSheetDialogFragment). */
typealias BottomSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
