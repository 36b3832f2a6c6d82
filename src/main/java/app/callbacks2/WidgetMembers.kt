// Members of Material widgets under the short names R8 gave them.
package app.callbacks2

import com.google.android.material.button.MaterialButtonToggleGroup

/** MaterialButtonToggleGroup: b(id, true) checks the button, b(id, false) unchecks it. */
internal fun MaterialButtonToggleGroup.b(id: Int, checked: Boolean) = if (checked) check(id) else uncheck(id)
