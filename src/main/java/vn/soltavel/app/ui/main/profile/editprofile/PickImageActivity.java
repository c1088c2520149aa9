/*
 * Chains two activities for a result. First a system chooser for any image type, then the cropper,
 * which is given the chosen URI. The request code in onActivityResult tells which step returned,
 * and only a successful crop that carries a path reaches the subclass through onImagePicked.
 */
package vn.soltavel.app.ui.main.profile.editprofile;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import vn.soltavel.app.ui.BaseActivity;

/**
 * Lets the user pick an image from the device, crops it in ImageCropperActivity and hands the
 * cropped file's path to onImagePicked. A cancelled pick or crop reports nothing.
 */
public abstract class PickImageActivity extends BaseActivity {

    /**
     * Distinct codes let onActivityResult tell the pick result apart from the crop result.
     */
    private static final int REQUEST_PICK_IMAGE = 7001;

    private static final int REQUEST_CROP_IMAGE = 7002;

    protected abstract void onImagePicked(String filePath);

    protected void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result ends the chain without a callback.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                startActivityForResult(ImageCropperActivity.intentFor(this, imageUri), REQUEST_CROP_IMAGE);
            }
        } else if (requestCode == REQUEST_CROP_IMAGE) {
            // The cropper returns its output file path under this extra key.
            String path = data.getStringExtra("key_path");
            if (path != null) {
                onImagePicked(path);
            }
        }
    }
}
