/*
 * Lets the user rotate and square-crop the image at the URI in the launching intent, then returns
 * the saved result. After the crop button, CropImageView crops asynchronously and calls
 * onCropImageComplete. That method saves the bitmap as a JPEG in the cache directory off the main
 * thread and finishes with RESULT_OK and the path under key_path. It returns RESULT_CANCELED
 * instead if saving fails or yields an empty path. The activity listens to the cropper only
 * between onStart and onStop, and onDestroy releases the bitmap, the view image, the bindings and
 * the save subscription.
 */
package vn.soltavel.app.ui.main.profile.editprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.File;

import rx.Subscription;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.imagecropper.CropImageView;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.FileUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.StringUtils;

import rx.schedulers.Schedulers;

public class ImageCropperActivity extends BaseActivity implements CropImageView.OnSetImageUriCompleteListener,
        CropImageView.OnCropImageCompleteListener {

    private static final Logger LOG = Logger.getLogger(ImageCropperActivity.class, false);

    @BindView(R.id.CropImageView)
    CropImageView mCropImageView;

    private Unbinder unbinder;
    private Bitmap croppedBitmap;
    private Subscription saveSubscription;

    /**
     * Equal values give a 1:1 crop box; both are also written to and read from the saved state.
     */
    private int aspectRatioX = 20;
    private int aspectRatioY = 20;

    /**
     * The image URI travels as the intent's data, which onCreate reads back with getData.
     */
    public static Intent intentFor(Context context, Uri data) {
        Intent intent = new Intent(context, ImageCropperActivity.class);
        intent.setData(data);
        return intent;
    }

    /**
     * @return `cropped_image_<current time in millis>`
     */
    private String generateOutputFileName() {
        return StringUtils.format("cropped_image_%d", System.currentTimeMillis());
    }

    private void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishWithResult(String path) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("key_path", path);

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void configureCropper() {
        mCropImageView.setFixedAspectRatio(true);
        mCropImageView.setGuidelines(CropImageView.Guidelines.OFF);
    }

    @OnClick(R.id.Button_crop)
    public void onClickCrop(View view) {
        mCropImageView.getCroppedImageAsync();
    }

    @OnClick(R.id.Button_rotate)
    public void onClickRotate(View view) {
        // Turns the image by 90 degrees.
        mCropImageView.rotateImage(90);
    }

    @OnClick(R.id.Button_rotate_right)
    public void onClickRotateRight(View view) {
        // Turns by 270 degrees, which is three quarter turns in the same direction and ends a
        // quarter turn opposite to onClickRotate.
        mCropImageView.rotateImage(270);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cropper);
        unbinder = ButterKnife.bind(this);

        Intent dataIntent = getIntent();
        // The image is loaded only on first creation; after recreation, this method does not set
        // it again.
        if (savedInstanceState == null) {
            Uri imageUri = dataIntent.getData();
            mCropImageView.setImageUriAsync(imageUri);
        }

        // Set before configureCropper fixes the ratio, so the locked box is 20:20.
        mCropImageView.setAspectRatio(aspectRatioX, aspectRatioY);

        configureCropper();
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (result.getError() == null) {
            // Kept in a field so onDestroy can recycle it once no save is running.
            croppedBitmap = result.getBitmap();
            // at most 5 MB
            BitmapUtils.CompressConfigs configs = new BitmapUtils.CompressConfigs(5242880L, Bitmap.CompressFormat.JPEG);

            // Saving runs on the computation scheduler, and the outcome arrives on the ui
            // scheduler, where the activity is finished.
            saveSubscription = BitmapUtils.asyncSaveBitmap(this, croppedBitmap, getCacheDir(), generateOutputFileName(), configs)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(new SimpleSubscriber<File>() {
                        @Override
                        public void onNext(File file) {
                            String path = FileUtils.getFilePath(file);

                            // An empty path counts as failure and cancels instead of returning a
                            // result.
                            if (TextUtils.isEmpty(path)) {
                                cancelAndFinish();
                            } else {
                                finishWithResult(path);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            cancelAndFinish();
                        }
                    });
        } else {
            // On a crop error, the activity only logs and stays open, so the user can crop again.
            LOG.e("Image crop failed: %s", result.getError().getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Recycling is skipped while a save is still subscribed, because that save may still be
        // reading the bitmap.
        if (croppedBitmap != null && (saveSubscription == null || saveSubscription.isUnsubscribed())) {
            croppedBitmap.recycle();
            croppedBitmap = null;
        }

        // Must run before unbind, which sets mCropImageView to null.
        mCropImageView.clearImage();

        if (unbinder != null) {
            unbinder.unbind();
        }

        // Stops a save still in flight so its callbacks do not finish an activity that is already
        // destroyed.
        RxUtils.unsubscribe(saveSubscription);

        super.onDestroy();
    }

    /**
     * Restores the state of this activity.
     *
     * @param savedInstanceState The state to be restored.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        aspectRatioX = savedInstanceState.getInt("key_aspect_ratio_x");
        aspectRatioY = savedInstanceState.getInt("key_aspect_ratio_y");
    }

    /**
     * Saves the state of this activity.
     *
     * @param outState The bundle to save the state to.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("key_aspect_ratio_x", aspectRatioX);
        outState.putInt("key_aspect_ratio_y", aspectRatioY);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            LOG.e("Image load failed: %s", error.getMessage());
        }
    }

    /**
     * On start set the image listeners to be this activity.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Registered here and cleared in onStop, so load and crop results reach only a started
        // activity.
        mCropImageView.setOnSetImageUriCompleteListener(this);
        mCropImageView.setOnCropImageCompleteListener(this);
    }

    /**
     * On stop remove the image listeners.
     */
    @Override
    protected void onStop() {
        super.onStop();

        mCropImageView.setOnSetImageUriCompleteListener(null);
        mCropImageView.setOnCropImageCompleteListener(null);
    }
}
