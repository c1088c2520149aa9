/*
 * Draws the camera preview with OpenGL ES 2 on a GLSurfaceView, composes it with an optional
 * remote video into an offscreen texture, and hands that texture to a recorder for streaming.
 * Public methods run on the caller's thread and mostly set flags; onDrawFrame, on the GL thread,
 * acts on them by starting or stopping the recorder and remote, swapping the camera and switching
 * the flash. Rendering is on demand: each new camera or remote frame requests a render. Each frame
 * draws the camera, filtered or not, into the offscreen buffer at output size, shows that buffer
 * on screen, overlays the remote in both, then feeds the buffer to the recorder. The with*
 * builders and start must come before the surface is created.
 */
package vn.soltavel.streamer2;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Build;
import android.util.Log;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import vn.soltavel.streamer2.gles.FullFrameRect;
import vn.soltavel.streamer2.gles.GlUtil;
import vn.soltavel.streamer2.gles.Texture2dProgram;
import vn.soltavel.streamer2.internal.CameraWrapper;
import vn.soltavel.streamer2.internal.Processor;
import vn.soltavel.streamer2.internal.RemoteWrapper;
import vn.soltavel.streamer2.internal.impl.Camera1;
import vn.soltavel.streamer2.internal.impl.Camera2;

public class CameraStreamer implements SurfaceTexture.OnFrameAvailableListener, GLSurfaceView.Renderer {
    private static final String TAG = "CameraStreamer";

    private FullFrameRect mRemoteProgram;
    private FullFrameRect mScreenProgram;
    private FullFrameRect mProgramExt;
    private FullFrameRect mProgramExtBeauty;

    private WeakReference<GLSurfaceView> mPreview = new WeakReference<>(null);
    private CameraWrapper mCamera;
    private RemoteWrapper mRemote;
    private Processor mRecorder;
    private String mChannel;
    private String mRemoteId;
    private boolean mPeerPush;

    private boolean mApi2Enable = false;
    private boolean mRecordEnable = false;
    private boolean mCallEnable = false;
    private boolean mNeedSwap = false;
    private boolean mNeedSwitchFlash = false;
    private boolean mFlashOn = false;
    private boolean mFilterOn = false;
    private boolean mFlipped = false;
    private boolean mStopped = false;

    /**
     * The camera and remote matrices are refetched every frame, while screenTextureMatrix is
     * rebuilt on surface change and mirrored by flip and swap.
     */
    private float[] cameraTextureMatrix = new float[16];
    private float[] remoteTextureMatrix = new float[16];
    private float[] screenTextureMatrix = new float[16];

    /**
     * Framebuffer and its texture at output size; it holds the composed frame that both the screen
     * and the recorder read.
     */
    private int mOffscreenOutputFrameBuffer;
    private int mOffscreenOutputTextureId;

    private int mOutputWidth = 480;
    private int mOutputHeight = 720;
    private int mBps = 1000000;
    private int mProfile = 1;

    /**
     * Remote overlay rectangle in output pixels; on screen it is scaled by screen width over
     * output width.
     */
    private int mRemoteX = 300;
    private int mRemoteY = 100;
    private int mRemoteWidth = 160;
    private int mRemoteHeight = 240;

    private int mScreenWidth;
    private int mScreenHeight;

    private ErrorCallback mErrorCallback = null;
    private Callback mCallback = null;

    /**
     * Needs the GL context, so it runs from onSurfaceCreated; the framebuffer and filter take the
     * output size as it is set at that moment.
     */
    private void handleStart() {
        mScreenProgram = new FullFrameRect(Texture2dProgram.of(Texture2dProgram.ProgramType.TEXTURE_2D));
        Texture2dProgram filterProgram = FilterManager.I.createProgram();
        filterProgram.setTexSize(mOutputWidth, mOutputHeight);
        mProgramExtBeauty = new FullFrameRect(filterProgram);
        mProgramExt = new FullFrameRect(Texture2dProgram.of(Texture2dProgram.ProgramType.TEXTURE_EXT));
        mOffscreenOutputTextureId = GlUtil.genFrameBufferTexture(mOutputWidth, mOutputHeight);
        mOffscreenOutputFrameBuffer = GlUtil.genFrameBuffer(mOffscreenOutputTextureId);
    }

    private void handleStartCamera() {
        // mProgramExt must already exist, which is why handleStart runs first.
        int cameraTextureId = mProgramExt.createTextureObject();
        SurfaceTexture ss = new SurfaceTexture(cameraTextureId);
        ss.setOnFrameAvailableListener(this);
        GLSurfaceView livePreview = mPreview.get();
        // Camera2 is used only when enabled and the preview is still reachable for its Context;
        // otherwise Camera1.
        if (mApi2Enable && livePreview != null) {
            mCamera = new Camera2(livePreview.getContext(), cameraTextureId, ss);
        } else {
            mCamera = new Camera1(cameraTextureId, ss);
        }
        try {
            mCamera.start();
        } catch (Exception e) {
            // A failed start is logged and reported, and mCamera keeps the unstarted camera.
            Log.e(TAG, "Start camera error ", e);
            if (mErrorCallback != null) {
                mErrorCallback.onCameraOpenError();
            }
        }
    }

    private void handleStartRecord() {
        mRecorder = new Processor();
        Processor.Config config = new Processor.Config(
                mChannel, mPeerPush, mOutputWidth, mOutputHeight, mBps, mProfile, EGL14.eglGetCurrentContext());
        mRecorder.startRecording(config);
    }

    private void handleStartRemote() {
        mRemoteProgram = new FullFrameRect(Texture2dProgram.of(Texture2dProgram.ProgramType.TEXTURE_EXT));
        int remoteTextureId = mRemoteProgram.createTextureObject();
        SurfaceTexture ss = new SurfaceTexture(remoteTextureId);
        ss.setOnFrameAvailableListener(this);
        mRemote = new RemoteWrapper(remoteTextureId, ss) {
            @Override
            public void onRenderedFirstFrame() {
                // The call counts as open for the callback only once the first remote frame has
                // been rendered.
                if (mCallback != null) {
                    mCallback.onRemoteOpen();
                }
            }
        };
        mRemote.start(mRemoteId);
    }

    private void handleStop() {
        if (mProgramExt != null) {
            mProgramExt.release(false);
            mProgramExt = null;
        }

        if (mProgramExtBeauty != null) {
            mProgramExtBeauty.release(false);
            mProgramExtBeauty = null;
        }

        if (mScreenProgram != null) {
            mScreenProgram.release(false);
            mScreenProgram = null;
        }
        GlUtil.deleteFrameBuffer(mOffscreenOutputFrameBuffer, mOffscreenOutputTextureId);
    }

    private void handleStopCamera() {
        if (mCamera != null) {
            mCamera.stop();
            mCamera.release();
            mCamera = null;
        }
    }

    private void handleStopRecord() {
        if (mRecorder != null) {
            mRecorder.stopRecording();
            mRecorder = null;
        }
    }

    private void handleStopRemote() {
        if (mRemote != null) {
            mRemote.stop();
            mRemote = null;
            if (mCallback != null) {
                mCallback.onRemoteClose();
            }
        }
    }

    private void updateLocalScale() {
        // OUTSIDE scaling maps the camera preview size onto the output size for both camera
        // programs; it needs mCamera and both programs, so it runs after the camera starts or
        // swaps.
        mProgramExt.setScale(FullFrameRect.ScaleMode.OUTSIDE,
                mCamera.getPreviewWidth(), mCamera.getPreviewHeight(), mOutputWidth, mOutputHeight);
        mProgramExtBeauty.setScale(FullFrameRect.ScaleMode.OUTSIDE,
                mCamera.getPreviewWidth(), mCamera.getPreviewHeight(), mOutputWidth, mOutputHeight);
    }

    public void filter(boolean enable) {
        mFilterOn = enable;
    }

    public void flash(boolean on) {
        mFlashOn = on;
        mNeedSwitchFlash = true;
    }

    public void flip(boolean flipped) {
        mFlipped = flipped;
        // Each call mirrors the screen matrix once more whatever the argument, while mFlipped
        // decides the per-frame camera flip and the flip on the next surface change.
        GlUtil.flipMatrixY(screenTextureMatrix);
    }

    public boolean isFacingFront() {
        return mCamera != null && mCamera.isFacingFront();
    }

    public boolean isPreviewing() {
        return mCamera != null;
    }

    public boolean isStreaming() {
        return mRecorder != null && mRecorder.isRecording();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mStopped) {
            return;
        }

        if (mCamera != null) {
            mCamera.getOutputSurface().updateTexImage();
            mCamera.getOutputSurface().getTransformMatrix(cameraTextureMatrix);
            // The transform is refetched every frame, so this flip never piles up; a front camera
            // is mirrored unless flip was requested.
            if (mCamera.isFacingFront() && !mFlipped) {
                GlUtil.flipMatrixY(cameraTextureMatrix);
            }
        }

        if (mRemote != null) {
            mRemote.getOutputSurface().updateTexImage();
            mRemote.getOutputSurface().getTransformMatrix(remoteTextureMatrix);
        }

        // The recorder and remote are started or stopped here, on the GL thread, when the flags
        // set by the public methods disagree with what exists.
        if (mRecordEnable && mRecorder == null) {
            handleStartRecord();
        } else if (!mRecordEnable && mRecorder != null) {
            handleStopRecord();
        }

        if (mCallEnable && mRemote == null) {
            handleStartRemote();
        } else if (mRemote != null && (!mCallEnable || mRemote.isClosed())) {
            // A remote that closed by itself clears mCallEnable, so the next frame does not start
            // it again.
            mCallEnable = false;
            handleStopRemote();
        }

        if (mNeedSwap && mCamera != null) {
            // On failure mNeedSwap stays set, so the swap is tried again on the next frame and
            // this frame is not drawn; on success the new preview size is applied and the screen
            // matrix mirrored for the other facing.
            try {
                mCamera.swap();
            } catch (Exception e) {
                Log.e(TAG, "Swap camera error ", e);
                if (mErrorCallback != null) {
                    mErrorCallback.onCameraOpenError();
                }
                return;
            }
            updateLocalScale();
            GlUtil.flipMatrixY(screenTextureMatrix);
            mNeedSwap = false;
        }

        if (mNeedSwitchFlash && mCamera != null) {
            mCamera.flash(mFlashOn);
            mNeedSwitchFlash = false;
        }

        // draw to frame buffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mOffscreenOutputFrameBuffer);

        FullFrameRect program = mFilterOn ? mProgramExtBeauty : mProgramExt;
        if (program != null && mCamera.getOutputTextureId() > 0) {
            GLES20.glViewport(0, 0, mOutputWidth, mOutputHeight);
            // Only the draw call is timed, and only with the filter on; FilterManager flags draws
            // over 25 ms.
            long before = System.currentTimeMillis();
            program.drawFrame(mCamera.getOutputTextureId(), cameraTextureMatrix);
            if (mFilterOn) {
                FilterManager.I.onFilterTime(System.currentTimeMillis() - before);
            }
        }

        // draw to screen
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, mScreenWidth, mScreenHeight);
        if (mScreenProgram != null) {
            mScreenProgram.drawFrame(mOffscreenOutputTextureId, screenTextureMatrix);
        }

        if (mRemote != null && mRemote.getOutputTextureId() > 0) {
            // Scales the remote rectangle from output to screen pixels, multiplying before
            // dividing so integer division keeps precision. Example with screen width 1080 and
            // output width 480: x 300 becomes 675, y 100 becomes 225, width 160 becomes 360 and
            // height 240 becomes 540.
            GLES20.glViewport(
                    mRemoteX * mScreenWidth / mOutputWidth, mRemoteY * mScreenWidth / mOutputWidth,
                    mRemoteWidth * mScreenWidth / mOutputWidth, mRemoteHeight * mScreenWidth / mOutputWidth);
            mRemoteProgram.drawFrame(mRemote.getOutputTextureId(), remoteTextureMatrix);

            // draw to frame buffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mOffscreenOutputFrameBuffer);
            // The remote is also drawn into the offscreen buffer at its output coordinates, so the
            // recorded frame carries it; the screen got it from the draw above, not from the
            // buffer.
            GLES20.glViewport(mRemoteX, mRemoteY, mRemoteWidth, mRemoteHeight);
            mRemoteProgram.drawFrame(mRemote.getOutputTextureId(), remoteTextureMatrix);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        if (mRecorder != null && mRecorder.isRecording() && mCamera != null && mCamera.getOutputSurface() != null) {
            // glFlush submits the draws to the texture before the recorder, which was given this
            // thread's EGL context, reads it; the camera's timestamp serves as the frame time.
            GLES20.glFlush();
            mRecorder.frameAvailable(mOffscreenOutputTextureId, mCamera.getOutputSurface().getTimestamp());
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        // Runs whenever the camera or remote has a new frame; under RENDERMODE_WHEN_DIRTY this is
        // what triggers onDrawFrame.
        GLSurfaceView livePreview = mPreview.get();
        if (livePreview != null) {
            livePreview.requestRender();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mScreenWidth = width;
        mScreenHeight = height;
        mScreenProgram.setScale(FullFrameRect.ScaleMode.OUTSIDE, mOutputWidth, mOutputHeight, mScreenWidth, mScreenHeight);

        // Crop offset example: output 480x720 gives 0.667 and screen 1080x1920 gives 0.5625, so
        // the first branch shifts x by (1 - 1.185) / 2, about -0.093. The matrix restarts from
        // identity, so the front-camera flip is applied again below.
        float rateOutput = 1.0f * mOutputWidth / mOutputHeight;
        float rateScreen = 1.0f * mScreenWidth / mScreenHeight;
        // crop
        Matrix.setIdentityM(screenTextureMatrix, 0);
        if (rateOutput > rateScreen) {
            Matrix.translateM(screenTextureMatrix, 0, (1 - rateOutput / rateScreen) / 2f, 0, 0);
        } else {
            Matrix.translateM(screenTextureMatrix, 0, 0, (rateOutput / rateScreen - 1) / 2f, 0);
        }
        if (mCamera != null && mCamera.isFacingFront() && !mFlipped) {
            GlUtil.flipMatrixY(screenTextureMatrix);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // handleStart must come before handleStartCamera, whose texture comes from mProgramExt.
        handleStart();
        // A recreated surface (a new context) opens a new camera, so the old one is let go first.
        handleStopCamera();
        handleStartCamera();
        updateLocalScale();
    }

    public void start(GLSurfaceView surface) {
        mPreview = new WeakReference<>(surface);
        // A streamer started again after stop() draws again on the new surface.
        mStopped = false;
        // GLSurfaceView needs the client version before setRenderer and the render mode after it.
        surface.setEGLContextClientVersion(2);
        surface.setRenderer(this);
        surface.setKeepScreenOn(true);
        surface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void startCalling(String channel) {
        // Only a request: the remote is created on the next drawn frame, and another request is
        // refused while one is pending or running.
        if (mCallEnable || mRemote != null) {
            Log.e(TAG, "remote is running");
            return;
        }
        mRemoteId = channel;
        mCallEnable = true;
    }

    public void startReceiving() {
        // Like startStreaming but with no channel and mPeerPush set; both values go into the
        // recorder config.
        if (mRecordEnable || mRecorder != null) {
            Log.e(TAG, "recorder is running");
            return;
        }
        mChannel = null;
        mPeerPush = true;
        mRecordEnable = true;
    }

    public void startStreaming(String channel) {
        if (mRecordEnable || mRecorder != null) {
            Log.e(TAG, "recorder is running");
            return;
        }
        mChannel = channel;
        mPeerPush = false;
        mRecordEnable = true;
    }

    public void stop() {
        mStopped = true;
        // The stream and call end with it, so a later start() does not bring back the old ones.
        mRecordEnable = false;
        mCallEnable = false;
        // The release needs the GL context and must not run in the middle of a frame, so it is
        // queued to the GL thread, and onPause below waits until that thread has run it.
        Runnable release = () -> {
            handleStopRecord();
            handleStopRemote();
            handleStopCamera();
            handleStop();
        };
        GLSurfaceView livePreview = mPreview.get();
        if (livePreview != null) {
            livePreview.queueEvent(release);
            livePreview.onPause();
        } else {
            // Without a live preview there is no GL thread to queue on, so the release runs on the
            // caller's thread.
            release.run();
        }
        // Dropping the view means frame callbacks after stop no longer request renders.
        mPreview = new WeakReference<>(null);
    }

    public void stopCalling() {
        // Refused until a frame has created the remote, even when a call was already requested.
        if (!mCallEnable || mRemote == null) {
            Log.e(TAG, "remote is not running");
            return;
        }
        mRemoteId = null;
        mCallEnable = false;
    }

    public void stopReceiving() {
        if (!mRecordEnable || mRecorder == null) {
            Log.e(TAG, "recorder is not running");
            return;
        }
        mChannel = null;
        mRecordEnable = false;
    }

    public void stopStreaming() {
        if (!mRecordEnable || mRecorder == null) {
            Log.e(TAG, "recorder is not running");
            return;
        }
        mChannel = null;
        mRecordEnable = false;
    }

    public void swap() {
        mNeedSwap = true;
    }

    public CameraStreamer withCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public CameraStreamer withCameraApi2(boolean enable) {
        // Camera2 needs Lollipop or later; on older systems the request is ignored and Camera1 is
        // used.
        mApi2Enable = enable && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return this;
    }

    public CameraStreamer withErrorCallback(ErrorCallback callback) {
        mErrorCallback = callback;
        return this;
    }

    /**
     * Coordinates are output pixels measured as glViewport takes them, from the lower left corner.
     */
    public CameraStreamer withRemote(int offsetX, int offsetY, int width, int height) {
        mRemoteX = offsetX;
        mRemoteY = offsetY;
        mRemoteWidth = width;
        mRemoteHeight = height;
        return this;
    }

    /**
     * Read when the GL surface is created and when recording starts, so set it before start.
     */
    public CameraStreamer withVideoOutput(int outputWidth, int outputHeight, int bps, int profile) {
        mOutputWidth = outputWidth;
        mOutputHeight = outputHeight;
        mBps = bps;
        mProfile = profile;
        return this;
    }

    public interface Callback {
        void onRemoteClose();
        void onRemoteOpen();
    }

    public interface ErrorCallback {
        void onCameraOpenError();
    }
}
