package app.fragments

import android.content.Intent
import android.os.Build
import android.provider.DocumentsContract
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import adapter.CustomerBalanceAdapter
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.view.SummaryByLocationActivity
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity
import com.firebase.ui.auth.viewmodel.ProviderSignInBase
*/
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One listener for two actions picked by index. The Any arguments are cast per index, and a
 * mismatched type throws ClassCastException.
 */
class ActionClickListener(private val fragment: Any, private val arg1: Any, private val arg2: Any, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Index 0 exports a summary. Here fragment is the SummaryByLocationActivity, arg1
                // the balance adapter and arg2 the PlaceholderFragment.
                val customerBalanceAdapter = arg1 as CustomerBalanceAdapter
                val locations: List<Any?>? = customerBalanceAdapter.getItems()
                val mSectionName = "Summary :- " + (arg2 as PlaceholderFragment).sectionTitle
                (fragment as SummaryByLocationActivity).outputFilename = locations
                fragment.locationName = mSectionName
                try {
                    var photoFile: File? = null
                    try {
                        // The name is "PDF_" plus a yyyyMMdd_HHmmss timestamp and "_".
                        // createTempFile adds a unique part before ".pdf".
                        photoFile = File.createTempFile(
                            "PDF_" + SimpleDateFormat(
                                "yyyyMMdd_HHmmss",
                                Locale.getDefault()
                            ).format(Date()) + "_",
                            ".pdf",
                            fragment.externalCacheDir
                        )
                        val filePath = photoFile?.absolutePath
                    } catch (e: IOException) {
                        // Error occurred while creating the File
                        Toast.makeText(fragment, "Could not create the PDF file", Toast.LENGTH_SHORT).show()
                    }
                    // When the file cannot be created it stays null and no picker opens.
                    if (photoFile != null) {
                        // The authority string must match a FileProvider declared in the manifest,
                        // or getUriForFile throws.
                        val photoURI = FileProvider.getUriForFile(
                            fragment,
                            fragment.resources.getString(R.string.create_backup_file_provider_authority),
                            photoFile
                        )
                        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "application/pdf"
                        intent.putExtra(Intent.EXTRA_TITLE, photoFile.name)
                        // EXTRA_INITIAL_URI exists only from API 26.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, photoURI)
                        }
                        // Request code 1 identifies this result in onActivityResult.
                        fragment.startActivityForResult(intent, 1)
                    }
                } catch (e: IOException) {
                }
            }
            /* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
            else -> {
                // Every other index forwards the provider and IdpConfig to
                // AuthMethodPickerActivity.t.
                val person = arg1 as ProviderSignInBase<*>
                val idpConfig = arg2 as AuthUI.IdpConfig
                AuthMethodPickerActivity.t(fragment as AuthMethodPickerActivity, person, idpConfig, v)
            }
            */
        }
    }
}
