/*
 * Lets the user add a description to a video file and publish it. The file path comes from the
 * intent's "filepath" extra. A thumbnail for the preview is built on the io scheduler and applied
 * on the ui scheduler. Posting hands the path, the description and a Messenger to UploadService.
 * The service reports back through UploadHandler, which updates the progress bar or ends the
 * upload as a success or a failure. The uploading flag blocks back navigation from startUpload
 * until one of those two outcomes arrives.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.publisher;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import java.util.concurrent.Callable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

import rx.Observable;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.shortvideo.picker.VideoPickerActivity;
import vn.soltavel.app.ui.widget.CustomFontEditText;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.SoftKeyboardUtils;
import vn.soltavel.app.utils.permission.PermissionHelper;
import vn.soltavel.app.utils.permission.PermissionInfo;

public class VideoPublisherActivity extends BaseActivity {

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        Logger.getLogger("VideoPublisherActivity", true);
    }

    /**
     * Action placed on the intent that returns to the picker screen after a successful upload.
     */
    public static final String ACTION_UPLOAD_FINISHED = "vn.soltavel.app.shortvideo.UPLOAD_FINISHED";

    @BindView(R.id.tv_back_button) CustomFontTextView mBackButton;
    @BindView(R.id.tv_post_button) CustomFontTextView mPostButton;
    @BindView(R.id.video_description) CustomFontEditText mVideoDescription;
    @BindView(R.id.thumbnail) ImageView mThumbnailView;
    /**
     * Shown together with a disabled post button and hidden when the button is enabled again.
     */
    @BindView(R.id.overlay) View mOverlayView;
    @BindView(R.id.upload_progress_bar) ProgressBar mProgressBar;

    private PermissionHelper permissionHelper;

    /**
     * Set only from a non-empty extra; while it stays null, showOrLoadThumbnail never starts a
     * load.
     */
    private String filePath;
    /**
     * Cached so that a later onResume shows the bitmap without building it again; it stays null if
     * the build returned nothing, so the next onResume tries again.
     */
    private Bitmap thumbnail;

    /**
     * Holds the pending thumbnail load so that onStop can cancel it.
     */
    private CompositeSubscription subscription;

    private Unbinder unbinder;

    /**
     * True from startUpload until onUploadFailed or onUploadSucceeded runs; onBackPressed reads
     * it.
     */
    private boolean uploading = false;

    /**
     * Builds a one-entry list for READ_EXTERNAL_STORAGE, with the rationale strings the helper can
     * show.
     */
    private ArrayList<PermissionInfo> createPermissionInfoList() {
        final ArrayList<PermissionInfo> permissions;
        PermissionInfo permission;

        permissions = new ArrayList<>();
        permission = new PermissionInfo.Builder()
                .setName(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setRationaleDialogTitle(R.string.storage_rationale_title)
                .setRationaleTitle(R.string.storage_rationale_dialog_title)
                .setRationaleMessage(R.string.storage_video_picker_rationale_dialog_message)
                .build();

        permissions.add(permission);

        return permissions;
    }

    private void disablePostButton() {
        mPostButton.setClickable(false);
        mPostButton.setEnabled(false);
        mOverlayView.setVisibility(View.VISIBLE);
    }

    private void enablePostButton() {
        mPostButton.setClickable(true);
        mPostButton.setEnabled(true);
        mOverlayView.setVisibility(View.GONE);
    }

    /**
     * A missing or empty extra leaves filePath unchanged rather than setting it to an empty
     * string.
     */
    private void readFilePathExtra() {
        final String extra = getIntent().getStringExtra("filepath");

        if (!TextUtils.isEmpty(extra)) {
            filePath = extra;
        }
    }

    /**
     * The early return makes repeated calls keep the first helper instead of building a new one.
     */
    private void initPermissionHelper() {
        final ArrayList<PermissionInfo> permissions;
        final PermissionHelper.Builder builder;

        if (permissionHelper != null) return;

        permissions = createPermissionInfoList();

        builder = new PermissionHelper.Builder();
        builder.setActivity(this)
                .setRequestPermissionCode(9002)
                .setPermissionInfoList(permissions);

        permissionHelper = builder.build();
    }

    /**
     * createVideoThumbnail runs on the io scheduler and the result is delivered on the ui
     * scheduler, where it is cached and displayed. The subscription is added to the composite so
     * that a load still running at onStop is cancelled.
     */
    private void loadThumbnailAsync() {
        subscription.add(Observable.fromCallable(new ThumbnailCallable(filePath))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SimpleSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        super.onNext(bitmap);

                        thumbnail = bitmap;

                        showThumbnail();
                    }
                }));
    }

    /**
     * Called from onResume, so every return to the screen shows the cached bitmap or starts a new
     * load when a path exists.
     */
    private void showOrLoadThumbnail() {
        if (thumbnail != null) {
            showThumbnail();
        } else if (!TextUtils.isEmpty(filePath)) {
            loadThumbnailAsync();
        }
    }

    /**
     * Resets the screen so the user can try again: the flag is cleared, the post button and
     * overlay are restored, and the bar is set to 0 and hidden. It is also used when the
     * permission is missing, in which case nothing was started.
     */
    private void onUploadFailed() {
        uploading = false;

        AndroidUtilities.showToast(R.string.video_publisher_failed);

        enablePostButton();

        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP lets an existing picker instance in the task come to the front with
     * the activities above it removed, and finish() closes this screen in any case.
     */
    private void onUploadSucceeded() {
        uploading = false;

        AndroidUtilities.showToast(R.string.video_publisher_success);

        final Intent intent;

        intent = new Intent(this, VideoPickerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(ACTION_UPLOAD_FINISHED);

        startActivity(intent);

        finish();
    }

    /**
     * The bitmap can be null after a failed build, and the view field is null after unbind, so
     * either case does nothing.
     */
    private void showThumbnail() {
        if (thumbnail == null) return;
        if (mThumbnailView == null) return;

        mThumbnailView.setImageBitmap(thumbnail);
    }

    /**
     * The flag is set first so that back is blocked before the service starts; the keyboard is
     * closed and the button locked so that the post cannot be sent twice.
     */
    private void startUpload() {
        uploading = true;

        mVideoDescription.clearFocus();

        mProgressBar.setVisibility(View.VISIBLE);

        disablePostButton();

        SoftKeyboardUtils.closeKeyboard(this);

        startUploadService();
    }

    /**
     * The Handler's no-argument constructor binds it to the looper of the calling thread. Because
     * this runs from a click on the main thread, the service's replies are handled on the UI
     * thread. The description is read at the moment of sending.
     */
    private void startUploadService() {
        final Intent intent;
        final Messenger messenger;

        intent = new Intent(this, UploadService.class);
        messenger = new Messenger(new UploadHandler(this));

        intent.putExtra("filepath", filePath);
        intent.putExtra("description", getVideoDescription());
        intent.putExtra("messenger", messenger);

        startService(intent);
    }

    public String getVideoDescription() {
        return mVideoDescription.getEditableText().toString();
    }

    @OnClick(R.id.tv_back_button)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * The on-screen back button also routes here, so both paths are ignored while an upload runs.
     */
    @Override
    public void onBackPressed() {
        if (uploading) {
            return; // Ignore back navigation while an upload is in progress
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_publisher);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        unbinder = ButterKnife.bind(this);
        // Created before onResume, which can add a thumbnail load to it.
        subscription = new CompositeSubscription();

        readFilePathExtra();
        initPermissionHelper();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();

        super.onDestroy();
    }

    @OnClick(R.id.tv_post_button)
    public void onPostClicked() {
        Log.i("tutt", "post clicked");

        // Checks the network first, so with no connection only a toast is shown and no state
        // changes.
        if (!NetworkUtils.isNetworkConnected(this)) {
            AndroidUtilities.showToast(R.string.no_network_connection_toast);
            return;
        }

        final boolean permissionReady;

        // A missing permission is treated like a failed upload: the failure toast is shown and the
        // button is re-enabled.
        permissionReady = permissionHelper.hasPermissions();

        if (permissionReady) {
            startUpload();
        } else {
            onUploadFailed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        showOrLoadThumbnail();
    }

    @Override
    protected void onStop() {
        // Cancels a thumbnail load still running once the screen is no longer visible.
        RxUtils.unsubscribe(subscription);

        super.onStop();
    }

    /**
     * Enables posting only while the description is non-empty; for example, typing "a" enables the
     * button and deleting back to "" disables it. The overlay is not touched here.
     */
    @OnTextChanged(R.id.video_description)
    protected void onTextChanged(CharSequence text) {
        final String s;

        s = text.toString();

        if (s.length() != 0) {
            mPostButton.setClickable(true);
            mPostButton.setEnabled(true);
        } else {
            mPostButton.setClickable(false);
            mPostButton.setEnabled(false);
        }
    }

    /**
     * Called by UploadHandler for each progress message; the null check covers messages that
     * arrive after the views were unbound.
     */
    public void updateProgressBar(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }

        Log.i("tutt", "progress " + progress);
    }

    /**
     * Static, so it holds only the path and no reference to the activity while it runs on the io
     * thread.
     */
    private static final class ThumbnailCallable implements Callable<Bitmap> {
        private String videoPath;

        @Override
        public Bitmap call() {
            // MINI_KIND asks for the smaller thumbnail size; the method returns null when no frame
            // can be extracted.
            return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        }

        private ThumbnailCallable(String videoPath) {
            this.videoPath = videoPath;
        }
    }

    /**
     * Static, with a WeakReference, so that messages still queued do not keep a destroyed activity
     * alive; once the activity has been collected, messages are dropped.
     */
    private static class UploadHandler extends Handler {

        private final WeakReference<VideoPublisherActivity> activityRef;

        UploadHandler(VideoPublisherActivity host) {
            activityRef = new WeakReference<>(host);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final VideoPublisherActivity activity;

            activity = activityRef.get();

            if (activity == null) {
                return;
            }

            // Message codes: 0 is progress with an Integer in obj, 1 is failure, 2 is success, 3 is
            // a service that could not start. Any other code is ignored, and so is progress whose
            // obj is not an Integer.
            switch (msg.what) {

                case 0: // upload progress
                    // For example, what 0 with obj Integer 40 sets the bar to 40.
                    if (msg.obj instanceof Integer) {
                        activity.updateProgressBar((Integer) msg.obj);
                    }
                    break;

                case 1: // upload failed
                case 3: // service could not start
                    activity.onUploadFailed();
                    break;

                // Success clears the flag and then leaves for the picker screen.
                case 2: // upload succeeded
                    activity.onUploadSucceeded();
                default:
                    break;
            }
        }

    }
}
