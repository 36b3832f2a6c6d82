// ActivityResultCallback under the short name R8 gave it: e = onActivityResult.
package f

import androidx.activity.result.ActivityResultCallback

interface b_2 : ActivityResultCallback<Any?> {
    fun e(success: Any?)

    override fun onActivityResult(result: Any?) = e(result)
}
