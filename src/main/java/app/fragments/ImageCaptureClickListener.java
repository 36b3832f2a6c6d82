/*
 * Click handler for the attachment image dialog that gets a picture from the camera or from the
 * photo picker. Mode 0 creates a file, exposes it through a FileProvider content URI and asks a
 * camera app to write the full-size photo there, using request code 1 for the dialog's result
 * handling. Any other mode launches the fragment's registered picker, limited to images.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.pelrerel.easyaccountskt.R;

import java.io.File;
import java.io.IOException;

public final class ImageCaptureClickListener implements View.OnClickListener {
    public final int mode;
    public final AttachmentImageFragment fragment;

    public ImageCaptureClickListener(AttachmentImageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AttachmentImageFragment host = this.fragment;
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                try {
                    // If no activity resolves the capture intent, the click does nothing.
                    if (takePictureIntent.resolveActivity(host.requireActivity().getPackageManager()) != null) {
                        if (takePictureIntent.resolveActivity(host.requireActivity().getPackageManager()) != null) {
                            File photoFile = null;
                            // A failure to create the file is swallowed, so photoFile stays null
                            // and the click ends without starting the camera.
                            try {
                                photoFile = host.createImageFile();
                            } catch (IOException ignored) {
                            }
                            if (photoFile != null) {
                                Context requireActivity = host.requireActivity();
                                // The authority must match a FileProvider declared for the app, or
                                // getUriForFile throws.
                                String authority = host.getResources().getString(R.string.file_provider_authority);
                                Parcelable photoUri = FileProvider.getUriForFile(requireActivity, authority, photoFile);
                                // "output" is the MediaStore output extra, so the camera saves to
                                // this URI instead of returning only a thumbnail.
                                takePictureIntent.putExtra("output", photoUri);
                                host.startActivityForResult(takePictureIntent, 1);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(host.getActivity(), "No Camera found", 0).show();
                    return;
                }
            default:
                ActivityResultContracts.PickVisualMedia.ImageOnly imageFilter = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(imageFilter).build();
                this.fragment.pickerLauncher.launch(request);
                return;
        }
    }
}
