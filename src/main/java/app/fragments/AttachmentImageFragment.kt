/*
 * Shows an image attachment and lets the user replace it, keeping the current file path or content
 * URI in the shared AppUtils.defaultValue. onCreate seeds that value from the "attachmentPath"
 * argument, and onCreateView loads it with Glide and wires the buttons and fabs to click
 * listeners. createImageFile stores a new temp file's path in the shared value, and
 * onActivityResult with request code 1 scans and shows whatever path it then holds. Request code 4
 * comes from pickImage, which onRequestPermissionsResult starts once request code 3 is granted,
 * and stores the picked URI string instead.
 */
package app.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseFragment
import app.callbacks2.CallbackHandler
import app.databinding.DataBinderHolder
import app.sync.AppUtils
import app.ui.binding.FabControlsBase
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import com.pelrerel.easyaccountskt.R

class AttachmentImageFragment : BaseFragment() {
    lateinit var binding: FabControlsBase

    /**
     * Registered as a property so it is set up while the fragment is constructed, as
     * registerForActivityResult requires; picker results go to CallbackHandler with code 2 rather
     * than to onActivityResult.
     */
    @JvmField val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        CallbackHandler(this, 2)
    )

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 ignores data and reads the path from AppUtils.defaultValue, so that value
        // must still hold the file path stored earlier, for example by createImageFile.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Let the media scanner pick up the captured photo
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val f = File(AppUtils.defaultValue)
            val contentUri = Uri.fromFile(f)
            mediaScanIntent.data = contentUri
            activity?.sendBroadcast(mediaScanIntent)
            Glide.with(this)
                .load(AppUtils.defaultValue)
                .into(binding.iconView)
            // Once an image is shown, the buttons are relabelled and both fabs are made visible.
            binding.primaryButton.text = "Click Another"
            binding.secondaryButton.text = "Choose Another"
            binding.secondaryFab.visibility = View.VISIBLE
            binding.primaryFab.visibility = View.VISIBLE
        } else if (resultCode == RESULT_OK && requestCode == 4) {
            val uri = data?.data
            // Overwrites the shared value with the picked URI's string, so later loads and
            // onCreateView use the URI instead of a file path.
            AppUtils.defaultValue = uri.toString()

            if (AppUtils.defaultValue.isNotEmpty()) {
                requireActivity().let {
                    Glide.with(it)
                        .load(uri)
                        .into(binding.iconView)
                    binding.primaryButton.text = "Click Another"
                    binding.secondaryButton.text = "Choose Another"
                    binding.secondaryFab.visibility = View.VISIBLE
                    binding.primaryFab.visibility = View.VISIBLE
                }
            }
        }
        // The base class is called after this fragment's own handling of the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no "attachmentPath" argument the shared value is reset to an empty string, and
            // onCreateView then skips loading an image.
            AppUtils.defaultValue = it.getString("attachmentPath") ?: ""
            val isReadOnly = it.getString("isReadOnly")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_attachment_image, container, false)
        binding = DataBinderHolder.mapper.getDataBinder(null, view, R.layout.fragment_attachment_image) as FabControlsBase
        // The host activity must implement TextConsumer, or this cast throws ClassCastException.
        val scope = activity as TextConsumer
        if (AppUtils.defaultValue != "") {
            Glide.with(this)
                .load(AppUtils.defaultValue)
                .into(binding.iconView)
            // Only primaryFab is shown for an existing attachment; secondaryFab keeps its layout
            // visibility until a new image arrives.
            binding.primaryFab.visibility = View.VISIBLE
        }

        binding.primaryButton.setOnClickListener(ImageCaptureClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(ImageCaptureClickListener(this, 1))
        binding.secondaryFab.setOnClickListener(ClearTextClickListener(scope, this, 0))
        binding.primaryFab.setOnClickListener(ClearTextClickListener(scope, this, 1))

        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            3 -> {
                // An empty grantResults means the permission request was cancelled, so it is
                // treated the same as a denial.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    android.widget.Toast.makeText(requireActivity(), "Can't Import without permission.", Toast.LENGTH_LONG).show()
                } else {
                    try {
                        pickImage()
                    } catch (e: Exception) {
                        // Any exception from pickImage is shown to the user as a toast with its
                        // message.
                        android.widget.Toast.makeText(requireActivity(), e.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK)
        val myFiles = Intent("com.sec.android.app.myfiles.PICK_DATA")

        intent.type = "image/*"
        // Prefer the Samsung file picker when it is installed
        val chooserIntent = if (requireActivity().packageManager.resolveActivity(myFiles, 0) != null) {
            Intent.createChooser(myFiles, "Pick Image")
        } else {
            Intent.createChooser(intent, "Pick Image")
        }

        startActivityForResult(chooserIntent, 4)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The pattern gives a prefix of JPEG_ followed by 14 digits and an underscore, and
        // createTempFile then adds its own unique digits before ".jpg".
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // Null when the fragment has no activity; File.createTempFile then falls back to the
        // system temp directory.
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        ).apply {
            // The absolute path is stored so that the request code 1 result can scan and display
            // the file.
            AppUtils.defaultValue = absolutePath
        }
    }
}
