/*
 * Takes one screenshot with the MediaProjection API. startCapture asks the user for capture
 * permission, and onActivityResult turns the granted result into a projection. A background
 * handler thread then mirrors the default display into an ImageReader through a virtual display.
 * The first frame is corrected for padded rows, cropped, and handed to the listener with a
 * timestamped name. The projection is then stopped, and its stop callback releases the reader, the
 * virtual display and rotation tracking; while capture runs, a rotation change tears down and
 * rebuilds the reader at the new size.
 */
package vn.soltavel.app;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.view.Display;
import android.view.OrientationEventListener;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import vn.soltavel.app.utils.ScreenCaptureHelper;

public class ScreenshotManager {

    /**
     * Tags the permission activity so onActivityResult can tell its own result from any other.
     */
    private static final int CAPTURE_MEDIACODEC_REQUEST_CODE = 4149;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    /**
     * Reused by the setup runnable, which refills it from the display on every setup so each
     * rebuild gets the current width and height.
     */
    private final Point displaySize = new Point();
    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;

    private VirtualDisplay virtualDisplay;
    private ImageReader imageReader;

    /**
     * Width and height are read from the display at each setup; density is set once in
     * onActivityResult before the first setup is posted.
     */
    private int screenWidth, screenHeight, screenDensity;


    /**
     * One-shot gate: the first handled frame sets it and nothing on the frame path clears it, so
     * later frames return early until startCapture resets it.
     */
    private Image latestImage;

    private Display display;
    /**
     * Starts at 0, the value of Surface.ROTATION_0, so no rebuild happens until the display leaves
     * that rotation.
     */
    private int lastRotation;
    private ScreenRotationListener orientationListener;
    // Handler using in screen capture.

    private Handler handler;
    /**
     * Setup, frame handling, teardown and the projection stop callback all run on this thread's
     * looper, which keeps them in one order.
     */
    private final HandlerThread handlerThread = new HandlerThread(getClass().getSimpleName(),
            Process.THREAD_PRIORITY_BACKGROUND);

    private OnScreenShotImageListener listener;
    private final CaptureImageListener imageListener = new CaptureImageListener();
    private final ProjectionStopCallback stopCallback = new ProjectionStopCallback();

    public ScreenshotManager(OnScreenShotImageListener listener) {
        setOnScreenShotImageListener(listener);
        // The thread must be started before getLooper() is called, since getLooper() returns null
        // for a thread that is not alive.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Written under the object lock that stopProjection also holds, so a stop never sees the
     * reference half-swapped.
     */
    private synchronized void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
    }

    @TargetApi(21)
    private void postSetupVirtualDisplay() {
        // Runs 200 ms later on the handler thread; rotation handling posts releaseCapture first,
        // so teardown always precedes the rebuild on the same queue.
        handler.postDelayed(mSetupVirtualDisplayRunnable, 200);
    }

    @TargetApi(21)
    private void postStopCapture() {
        // Queued rather than run inline so it follows any work already posted on the handler
        // thread.
        handler.post(mStopCaptureRunnable);
    }

    private synchronized void stopProjection() {
        if (mediaProjection != null) {
            // Stopping a projection with a registered callback fires
            // ProjectionStopCallback.onStop, which posts the actual cleanup.
            mediaProjection.stop();
        }
    }

    private void clearLatestImage() {
        latestImage = null;
    }

    private void releaseCapture() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            // The listener is detached before close so a frame arriving during teardown does not
            // reach CaptureImageListener.
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * Created on the first startCapture and cached; onActivityResult only accepts a result once
     * this field is set.
     */
    private MediaProjectionManager getProjectionManager(Context context) {
        if (projectionManager == null) {
            projectionManager = ScreenCaptureHelper.getProjectionManager(context);
        }
        return projectionManager;
    }

    ///----------------------------------------------------------------------------------------///

    public void destroy() {
        // The listener is cleared first so a setup still queued returns early and a frame still
        // being handled is not delivered. The projection is stopped here directly, since queued
        // messages are removed below.
        setOnScreenShotImageListener(null);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        stopProjection();
        // quitSafely delivers messages already due and discards later ones, such as a pending
        // delayed setup, before the thread ends.
        handlerThread.quitSafely();
        virtualDisplay = null;
        imageReader = null;
        setMediaProjection(null);
        orientationListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    ///----------------------------------------------------------------------------------------///

    public interface OnScreenShotImageListener {

        void onScreenshotCaptureSuccess(String path, Bitmap screenshot);
    }

    @TargetApi(21)
    private final class ScreenRotationListener extends OrientationEventListener {

        public ScreenRotationListener(Context context) {
            super(context);

        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Compares the display's rotation constant, not the raw sensor angle, so tilting
            // within one rotation triggers nothing.
            int rotation = display.getRotation();
            if (rotation != lastRotation) {
                lastRotation = rotation;
                try {
                    // Release is queued ahead of the delayed setup so the new reader is built at
                    // the rotated size, e.g. 1080x2340 becoming 2340x1080.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            releaseCapture();
                        }
                    });
                    postSetupVirtualDisplay();
                } catch (Exception e) {
                }
            }
        }
    }

    public final Runnable mStopCaptureRunnable = new Runnable() {
        @Override
        public void run() {
            stopProjection();
        }
    };

    public final Runnable mSetupVirtualDisplayRunnable = new Runnable() {
        @SuppressLint("WrongConstant")
        @Override
        public void run() {
            // Returns early after destroy has cleared the listener, or before onActivityResult has
            // supplied a display and a projection.
            if (listener == null || display == null || mediaProjection == null) {
                return;
            }
            display.getSize(displaySize);
            screenWidth = displaySize.x;
            screenHeight = displaySize.y;

            try {
                // start capture reader
                releaseCapture();
                // Any previous reader and display were released just above, so repeated setups do
                // not stack; the reader holds at most 2 RGBA_8888 images.
                imageReader = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2);
                // The virtual display renders into the reader's surface at the current size and
                // density, with its callbacks on the handler thread.
                virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror", screenWidth, screenHeight,
                        screenDensity,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                        imageReader.getSurface(), null, handler);
                // Attached last, so frames only arrive once both the reader and the display exist,
                // and on the same thread that rebuilds them.
                imageReader.setOnImageAvailableListener(imageListener, handler);
            } catch (Exception e) {
                //ignore
            }
        }
    };

    @TargetApi(21)
    private final class CaptureImageListener implements ImageReader.OnImageAvailableListener {

        @Override
        public void onImageAvailable(ImageReader reader) {

            // Only the first frame after startCapture gets past here, because latestImage stays
            // set afterwards.
            if (latestImage != null || reader == null) {
                return;
            }

            try {
                latestImage = reader.acquireLatestImage();
                final Image.Plane[] planes = latestImage.getPlanes();

                final ByteBuffer buffer = planes[0].getBuffer();
                int pixelStride = planes[0].getPixelStride();
                // Row stride can exceed pixelStride times width: width 1080, pixelStride 4 and
                // rowStride 4352 give rowPadding 32 bytes, which is 8 extra pixels per row.
                int rowPadding = planes[0].getRowStride() - pixelStride * screenWidth;

                // Bitmap.Config will always be ARGB_8888.
                Bitmap rawBitmap = Bitmap.createBitmap(screenWidth +
                        (int) ((float) rowPadding / (float) pixelStride), screenHeight, Bitmap.Config.ARGB_8888);

                // The bitmap was widened by the padding (1080 + 32/4 = 1088 in the example), so
                // the padded rows copy in without shifting.
                rawBitmap.copyPixelsFromBuffer(buffer);

                // Crops back to the real width and drops the padding columns, e.g. 1088 down to
                // 1080.
                Bitmap croppedBitmap = Bitmap.createBitmap(rawBitmap, 0, 0, screenWidth, rawBitmap.getHeight());

                if (listener != null) {

                    // The name holds a yyyyMMdd_HHmmss timestamp formatted in the US locale; this
                    // method only builds the name and writes no file.
                    String fileName = String.format("alive_capture_%s.jpg", dateFormat.format(new Date()));
                    listener.onScreenshotCaptureSuccess(fileName, croppedBitmap);
                }
            } catch (Exception e) {
                //ignore
            } finally {
                // The image is closed whether conversion succeeded or threw, so the reader can
                // reuse its buffer.
                if (latestImage != null) {
                    latestImage.close();
                }
                // The projection is stopped after the first frame, whether it succeeded or not, so
                // each startCapture yields at most one screenshot.
                postStopCapture();
            }
        }
    }

    @TargetApi(21)
    private final class ProjectionStopCallback extends MediaProjection.Callback {
        /**
         * Runs on the handler thread once the projection stops: frees the reader and the display,
         * stops rotation tracking, and unregisters this callback.
         */
        private final Runnable cleanupRunnable = new Runnable() {
            @Override
            public void run() {
                releaseCapture();
                if (orientationListener != null) {
                    orientationListener.disable();

                }
                if (mediaProjection != null) {
                    mediaProjection.unregisterCallback(ProjectionStopCallback.this);

                }
            }
        };

        @Override
        public void onStop() {
            super.onStop();
            // Posted rather than run inline so the cleanup stays in order with setup and frame
            // handling on the handler thread.
            handler.post(cleanupRunnable);
        }
    }

    ///----------------------------------------------------------------------------------------///

    public void setOnScreenShotImageListener(OnScreenShotImageListener listener) {
        this.listener = listener;
    }

    @TargetApi(21)
    public void startCapture(Activity activity) {
        // Reopens the one-shot gate so the first frame after permission is granted is handled.
        clearLatestImage();
        // The result comes back to the activity's onActivityResult, which must pass it on to this
        // class's onActivityResult.
        activity.startActivityForResult(getProjectionManager(activity.getApplicationContext()).createScreenCaptureIntent(),
                CAPTURE_MEDIACODEC_REQUEST_CODE);
    }

    @TargetApi(21)
    public boolean onActivityResult(Activity activity, int req, int res, Intent data) {
        // projectionManager is non-null only if startCapture already ran on this instance.
        if (req == CAPTURE_MEDIACODEC_REQUEST_CODE &&
                projectionManager != null && res == Activity.RESULT_OK) {

            setMediaProjection(projectionManager.getMediaProjection(res, data));
            if (mediaProjection != null) {
                // Density and display are set before the setup is posted, because the setup
                // runnable reads both.
                screenDensity = activity.getResources().getDisplayMetrics().densityDpi;
                display = activity.getWindowManager().getDefaultDisplay();
                postSetupVirtualDisplay();

                // Rotation tracking starts only if the sensor can report orientation; otherwise
                // the reader keeps its first size.
                orientationListener = new ScreenRotationListener(activity);
                if (orientationListener.canDetectOrientation()) {
                    orientationListener.enable();
                }
                // Registered on the handler so onStop runs on the capture thread.
                mediaProjection.registerCallback(stopCallback, handler);
                return true;
            }
        }
        // false means the result belongs to another request, was cancelled, or gave no projection,
        // so the caller can handle it itself.
        return false;
    }
}
