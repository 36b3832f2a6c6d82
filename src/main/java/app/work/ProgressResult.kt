package app.work

import android.graphics.Typeface

/** A font request's outcome: [status] 0 with the [value] loaded, or the failure code. */
class ProgressResult(@JvmField val status: Int, @JvmField val value: Typeface?)
