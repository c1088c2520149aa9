package vn.soltavel.app.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ScreenshotManager;
import vn.soltavel.app.utils.screenrecorder.ScreenRecorder;
import vn.soltavel.core.utils.DispatchQueue;

/**
 * Manages the lifecycle of screen recording.
 *
 * <p>Flow:
 * <pre>
 *   UI → startRecord() → capture permission granted → requestStart()
 *   requestStart() → DispatchQueue(10) → startRecorderInternal() → ScreenRecorder starts
 *   stopRecording() → DispatchQueue(11) → stopInternal() → notifyRecordFinished() → UI
 * </pre>
 *
 * <p>Recording work runs on the dispatch queue. UI is notified via callbacks on main thread.
 */
@TargetApi(21)
public final class ScreenRecorderManager {

    /**
     * Request code passed to the capture request and matched in onActivityResult, so it must
     * differ from the host activity's other request codes.
     */
    public static final int REQUEST_SCREEN_RECORDER = 1810;
    private static final Logger logger = Logger.getLogger(ScreenshotManager.class.getSimpleName(), true);

    // Message types for DispatchQueue
    private static final int MESSAGE_START_RECORD = 10;
    /**
     * Message "what" codes that MessageHandler maps to the *Internal methods; any other code is
     * left unhandled.
     */
    private static final int MESSAGE_STOP_RECORD = 11;
    private static final int MESSAGE_PAUSE = 12;
    private static final int MESSAGE_RESUME = 13;
    private static final int MESSAGE_RELEASE = 14;

    /**
     * Every callback is posted through mainHandler, so listeners always run on the main thread.
     */
    public interface ScreenRecordListener {
        void onRecordStarted();
        void onRecordFailed();
        void onRecordFinished(String fileName);
        void onSaveFileFailed();
        void onDurationUpdate(int seconds);
    }

    // State
    private final AtomicInteger elapsedSeconds = new AtomicInteger(0);
    /**
     * Volatile because it is written on the dispatch queue thread and read by isRecording() from
     * any thread. It reads false while paused.
     */
    private volatile boolean recording = false;
    /**
     * Only read and written inside pauseInternal/resumeInternal/stopInternal, which all run on the
     * dispatch queue thread.
     */
    private boolean paused = false;

    // Media
    private ScreenRecorder recorder;
    /**
     * Set by createOutputFile. fileName is the path relative to the external storage root and is
     * what onRecordFinished reports.
     */
    private File outputFile;
    private String fileName;

    // Listener
    private ScreenRecordListener listener;

    // Threading
    private final DispatchQueue dispatchQueue = new DispatchQueue(ScreenRecorderManager.class.getSimpleName(), 10, new MessageHandler(this));
    /**
     * Bound to the main looper so listener callbacks never run on the dispatch queue thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable durationTicker;

    public ScreenRecorderManager() {
        // Kept in a field so the cancel in stopInternal receives the same Runnable instance that
        // was dispatched; a new method reference would be a different object.
        durationTicker = this::onDurationTick;
    }

    // =========================================================================
    // Public API
    // =========================================================================

    /**
     * Requests to start screen recording. Triggers MediaProjection permission dialog if needed.
     *
     * @param activity the activity context (required for MediaProjection)
     */
    public void startRecord(Activity activity) {
        // When a capture result is already cached, the permission dialog is skipped and recording
        // is queued directly.
        if (ScreenCaptureHelper.hasCachedResults()) {
            // Capture permission already cached, queue the start
            requestStart();
        } else {
            // Ask for permission first
            ScreenCaptureHelper.requestCapture(activity, REQUEST_SCREEN_RECORDER);
        }
    }

    /**
     * Requests to stop screen recording.
     */
    public void stopRecording() {
        // Goes through the queue like start, so it runs after any start that is still pending.
        dispatchQueue.dispatch(dispatchQueue.obtain(MESSAGE_STOP_RECORD));
    }

    /**
     * Pauses the recording.
     */
    public void pauseRecording() {
        dispatchQueue.dispatch(dispatchQueue.obtain(MESSAGE_PAUSE));
    }

    /**
     * Resumes a paused recording.
     */
    public void resumeRecording() {
        dispatchQueue.dispatch(dispatchQueue.obtain(MESSAGE_RESUME));
    }

    /**
     * Releases the recorder and quits the dispatch queue.
     */
    public void release() {
        dispatchQueue.dispatch(dispatchQueue.obtain(MESSAGE_RELEASE));
    }

    /**
     * Handles the activity result from the MediaProjection permission dialog.
     * Call this from Activity.onActivityResult().
     *
     * @param activity    the activity
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the intent data
     * @return {@code true} if the result was handled
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Cancelled dialogs and foreign request codes return false and store nothing, so the
        // caller can handle them.
        if (requestCode == REQUEST_SCREEN_RECORDER && Activity.RESULT_OK == resultCode) {
            // Must run before requestStart, because startRecorderInternal reads the result code
            // and data from ScreenCaptureHelper.
            ScreenCaptureHelper.setCaptureResult(resultCode, data);
            requestStart();
            return true;
        }
        return false;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setScreenRecordListener(ScreenRecordListener listener) {
        this.listener = listener;
    }

    // =========================================================================
    // Internal: threading via Handler messages
    // =========================================================================

    private static class MessageHandler implements Handler.Callback {
        /**
         * Weak so the queue's handler does not keep the manager alive. Once it has been collected,
         * incoming messages are reported as unhandled.
         */
        private WeakReference<ScreenRecorderManager> managerRef;

        public MessageHandler(ScreenRecorderManager manager) {
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public boolean handleMessage(Message message) {
            ScreenRecorderManager manager = managerRef.get();
            if (manager == null) return false;
            switch (message.what) {
                case MESSAGE_START_RECORD:
                    manager.startRecorderInternal();
                    return true;
                case MESSAGE_STOP_RECORD:
                    manager.stopInternal();
                    return true;
                case MESSAGE_PAUSE:
                    manager.pauseInternal();
                    return true;
                case MESSAGE_RESUME:
                    manager.resumeInternal();
                    return true;
                case MESSAGE_RELEASE:
                    manager.releaseInternal();
                    return true;
            }
            return false;
        }
    }

    private void requestStart() {
        dispatchQueue.dispatch(dispatchQueue.obtain(MESSAGE_START_RECORD));
    }

    // =========================================================================
    // Internal: recording logic (runs on DispatchQueue thread)
    // =========================================================================

    private void startRecorderInternal() {
        try {
            // createOutputFile runs before the recorder is built. An IOException from it or an
            // IllegalStateException from starting (no projection, encoder) is reported as
            // onRecordFailed, and recording stays false.
            recorder = new ScreenRecorder(
                    ScreenCaptureHelper.getResultCode(),
                    ScreenCaptureHelper.getData(),
                    createOutputFile().getPath()
            );
            recorder.startRecording();
            // Set only after startRecording returns without throwing.
            recording = true;
            postRecordStarted();
            // The first tick runs right away and reports 0.
            scheduleDurationTicks();
        } catch (IOException | IllegalStateException e) {
            logger.e(e.toString());
            postRecordFailed();
        }
    }

    /**
     * Stopping when no recorder was ever created reports onSaveFileFailed.
     */
    private void stopInternal() {
        try {
            if (recorder != null) {
                recorder.stopRecording();
                recording = false;
                // onRecordFinished is not posted here. It is posted only after the media scan
                // completes.
                scanRecordedFile();
            } else {
                postSaveFileFailed();
            }
        } catch (Exception e) {
            postSaveFileFailed();
        }
        // Runs whether or not the stop succeeded, so the next recording counts from 0 again.
        dispatchQueue.cancel(durationTicker);
        elapsedSeconds.set(0);
        paused = false;
    }

    private void pauseInternal() {
        // Does nothing without a recorder or when already paused, so repeated pause requests are
        // harmless.
        if (recorder != null && !paused) {
            recorder.pause();
            paused = true;
            recording = false;
            dispatchQueue.cancel(durationTicker);
        }
    }

    private void resumeInternal() {
        if (recorder != null && paused) {
            recorder.resume();
            paused = false;
            recording = true;
            dispatchQueue.dispatch(durationTicker, 1000L);
        }
    }

    /**
     * The queue is quit after the recorder is released, so this is the last message the manager
     * handles.
     */
    private void releaseInternal() {
        if (recorder != null) {
            recorder.release();
        }
        dispatchQueue.quit();
    }

    /**
     * Reports the value before incrementing it, so the updates read 0, 1, 2… a second apart.
     */
    private void onDurationTick() {
        postDurationUpdate(elapsedSeconds.getAndIncrement());
        // Re-dispatches itself every 1000 ms until stopInternal or pauseInternal cancels it.
        dispatchQueue.dispatch(durationTicker, 1000L);
    }

    private void scheduleDurationTicks() {
        dispatchQueue.dispatch(durationTicker);
    }

    // =========================================================================
    // Internal: UI notifications (posts to main thread)
    // =========================================================================

    private void postRecordStarted() {
        mainHandler.post(this::notifyRecordStarted);
    }

    private void postRecordFinished() {
        mainHandler.post(this::notifyRecordFinished);
    }

    private void postRecordFailed() {
        mainHandler.post(this::notifyRecordFailed);
    }

    private void postSaveFileFailed() {
        mainHandler.post(this::notifySaveFileFailed);
    }

    private void postDurationUpdate(int seconds) {
        mainHandler.post(() -> notifyDurationUpdate(seconds));
    }

    // --- UI callback methods ---

    private void notifyRecordStarted() {
        if (listener != null) listener.onRecordStarted();
    }

    private void notifyRecordFinished() {
        // Finish is reported only when an output file was created.
        if (listener != null && outputFile != null) {
            listener.onRecordFinished(fileName);
        }
    }

    private void notifyRecordFailed() {
        if (listener != null) listener.onRecordFailed();
    }

    private void notifySaveFileFailed() {
        if (listener != null) listener.onSaveFileFailed();
    }

    private void notifyDurationUpdate(int duration) {
        if (listener != null) listener.onDurationUpdate(duration);
    }

    // =========================================================================
    // Internal: file operations
    // =========================================================================

    private File createOutputFile() throws IOException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String dateFormat = simpleDateFormat.format(new Date());
        // Relative to external storage, giving <external
        // storage>/ALive/record_<yyyyMMdd_HHmmss>.mp4.
        fileName = StringUtils.format("ALive/record_%s.mp4", dateFormat);
        String outputPath = StringUtils.format("%s/%s",
                Environment.getExternalStorageDirectory().getPath(), fileName);
        outputFile = new File(outputPath);
        // Parent directories are created before the file. An existing file with the same name is
        // reused.
        if (!outputFile.exists()) {
            outputFile.getParentFile().mkdirs();
            outputFile.createNewFile();
        }
        return outputFile;
    }

    private void scanRecordedFile() {
        if (outputFile == null) {
            postSaveFileFailed();
            return;
        }
        String[] paths = new String[]{outputFile.getPath()};
        String[] mimeTypes = new String[]{com.google.android.exoplayer2.util.MimeTypes.VIDEO_MP4};
        // The completion callback is not guaranteed to arrive on the main thread, which is why
        // onMediaScanned posts. Finish is reported even when the scan returns a null uri.
        MediaScannerConnection.scanFile(
                LiveApplication.getInstance().getApplicationContext(),
                paths,
                mimeTypes,
                this::onMediaScanned);
    }

    private void onMediaScanned(String path, Uri uri) {
        postRecordFinished();
    }
}
