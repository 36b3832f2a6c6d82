/*
 * Writes a text value into one business card field, chosen by the index given at construction. The
 * email, address and phone fields get a symbol and a space before the value.
 */
package app.callbacks2

import com.pelrerel.easyaccountskt.view.BusinessCardActivity

class BusinessCardFieldSetter(
    private val activity: BusinessCardActivity,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        val value = text
        // Indices 0 to 4 map to fixed fields. Any other index, negatives included, writes the
        // tagline.
        when (index) {
            0 -> activity.binding.titleText.setText(value.toString())
            1 -> activity.binding.emailText.setText("\u2709\uFE0F $value")
            2 -> activity.binding.addressText.setText("\uD83D\uDCCD $value")
            3 -> activity.binding.subtitleText.setText(value.toString())
            4 -> activity.binding.phoneText.setText("\uD83D\uDCDE $value")
            else -> activity.binding.taglineText.setText(value.toString())
        }
    }
}
