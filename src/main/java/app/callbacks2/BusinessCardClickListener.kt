/*
 * Handles taps on the business card screen's buttons. Each listener is bound to one button number,
 * which is turned once into an action code. A click then either recolours the card through the
 * activity's setCardColor, changes the sample text's case, underline or italic style, or saves the
 * form and shares the card. The share path stores the inputs in the app preferences and draws the
 * preview view into a PNG in the external cache directory. It then wraps that file in a
 * FileProvider content URI and sends it with an ACTION_SEND intent.
 */
package app.callbacks2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.content.edit
import app.backup.AppHelper
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.view.BusinessCardActivity
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class BusinessCardClickListener(
    private val activity: BusinessCardActivity,
    private val kind: Int
) : View.OnClickListener {
    // The activity numbers its buttons 0 blue, 1 light green, 2 black, 3 download, 4 share, 5 green,
    // 6 brown, 7 orange, 8 purple and 9 grey; this picks the branch below for each.
    private val action = intArrayOf(5, 10, 6, 0, 0, 9, 7, 11, 8, 12).getOrElse(kind) { kind }

    override fun onClick(v: View) {
        when (action) {
            // The form is saved before rendering, so the entered values persist even if drawing,
            // writing or sharing fails later.
            0 -> {
                val marker =
                    BusinessCardActivity.defaultValue
                AppHelper.logAnalyticsEvent("businessCardShared")
                val userId = MyApp.uniqueUserId
                AppHelper.getAppPreferences()!!.edit()
                    .putBoolean(
                        "addCardToPdf",
                        activity.binding.addCardToPdfCheckBox.isChecked
                    ).apply()
                // The core-ktx edit block applies all six strings as one batch when it finishes;
                // the checkbox above was applied separately first.
                AppHelper.getAppPreferences()!!.edit() {
                    putString(
                        "businessCardName",
                        activity.binding.nameInput.getText().toString()
                    )
                    putString(
                        "businessCardPhone",
                        activity.binding.phoneInput.getText().toString()
                    )
                    putString(
                        "businessCardCompany",
                        activity.binding.companyInput.getText().toString()
                    )
                    putString(
                        "designation",
                        activity.binding.designationInput.getText().toString()
                    )
                    putString(
                        "businessCardAddress",
                        activity.binding.addressInput.getText().toString()
                    )
                    putString(
                        "businessCardEmail",
                        activity.binding.emailInput.getText().toString()
                    )
                }
                // The bitmap copies the preview's current laid-out size. createBitmap throws if
                // either size is zero, which is the case before the view has been measured.
                val bitmap = Bitmap.createBitmap(
                    activity.binding.cardPreview.width,
                    activity.binding.cardPreview.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                activity.binding.cardPreview.draw(canvas)

                // The file name is fixed, so each share overwrites the image written by the
                // previous one.
                val file = File(activity.externalCacheDir, "business_card.png")
                val outputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()

                // The authority string must match a FileProvider declared for this app, and the
                // file must lie in one of its configured paths, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    activity,
                    activity.resources.getString(R.string.my_file_provider_authority),
                    file
                )
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/png"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                activity.startActivity(shareIntent)
            }
            1 -> activity.binding.sampleText.text =
                activity.binding.sampleText.text.toString().uppercase(Locale.ROOT)
            // Lowercases the whole text, splits on single spaces and capitalises the first
            // character of each piece. For example, "hELLO  wORLD" becomes "Hello  World", and the
            // empty piece between the two spaces stays empty.
            2 -> activity.binding.sampleText.text =
                activity.binding.sampleText.text.toString().lowercase(Locale.ROOT)
                    .split(" ")
                    .joinToString(" ") { it.replaceFirstChar { it.uppercase() } }
            // Toggles only the underline bit: when it is set it is cleared with AND NOT, otherwise
            // it is set with OR, so the other paint flags are left untouched.
            3 -> if ((activity.binding.sampleText.paintFlags and Paint.UNDERLINE_TEXT_FLAG) != 0) activity.binding.sampleText.paintFlags =
                activity.binding.sampleText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv() else activity.binding.sampleText.paintFlags =
                activity.binding.sampleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Toggles italic. Leaving italic switches to Typeface.DEFAULT, so any other style or
            // font family on the text is dropped as well.
            4 -> activity.binding.sampleText.typeface =
                if (activity.binding.sampleText.typeface.isItalic) Typeface.DEFAULT else Typeface.defaultFromStyle(
                    Typeface.ITALIC
                )
            5 -> {
                val marker =
                    BusinessCardActivity.defaultValue
                activity.setCardColor(activity.resources.getColor(R.color.my_dark_blue))
            }
            6 -> {
                val marker =
                    BusinessCardActivity.defaultValue
                activity.setCardColor(activity.resources.getColor(R.color.black))
            }
            7 -> {
                val marker =
                    BusinessCardActivity.defaultValue
                activity.setCardColor(activity.resources.getColor(R.color.brown))
            }
            8 -> {
                val marker =
                    BusinessCardActivity.defaultValue
                activity.setCardColor(activity.resources.getColor(R.color.deep_purple))
            }
            10 -> activity.setCardColor(Color.rgb(139, 195, 74))
            11 -> activity.setCardColor(Color.rgb(255, 152, 0))
            12 -> activity.setCardColor(activity.resources.getColor(R.color.cool_grey))
            else -> {
                val marker =
                    BusinessCardActivity.defaultValue
                activity.setCardColor(activity.resources.getColor(R.color.green))
            }
        }
    }
}
