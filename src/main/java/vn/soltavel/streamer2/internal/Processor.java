/*
 * Runs encoding on its own Looper thread so that the EGL context, the encoder surface and GL
 * drawing all stay on one thread. startRecording spawns the thread, waits on mReadyFence until its
 * Handler exists, and then posts a start message. frameAvailable posts each camera frame, and
 * stopRecording posts stop and then quit. A start opens a CollectorWrapper session and builds the
 * audio recorder, the video encoder and an EGL window surface, and each frame is drawn into that
 * surface and swapped into the encoder.
 */
package vn.soltavel.streamer2.internal;

import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import vn.soltavel.streamer2.gles.EglCore;
import vn.soltavel.streamer2.gles.FullFrameRect;
import vn.soltavel.streamer2.gles.GlUtil;
import vn.soltavel.streamer2.gles.Texture2dProgram;
import vn.soltavel.streamer2.gles.WindowSurface;

public class Processor implements Runnable {
	private static final String TAG = "Processor";
	private static final boolean VERBOSE = false;
	private static final int MSG_START_RECORDING = 0;
	private static final int MSG_STOP_RECORDING = 1;
	private static final int MSG_FRAME_AVAILABLE = 2;
	private static final int MSG_QUIT = 5;
	/**
	 * Guards mReady, mRunning and the creation of the handler between callers and the Processor
	 * thread.
	 */
	private Object mReadyFence = new Object();
	private volatile Handler mHandler;
	private boolean mReady;
	/**
	 * Set by startRecording before the thread exists and cleared only when the loop exits, so it
	 * covers the thread's whole life.
	 */
	private boolean mRunning;
	private VideoEncoder mVideoEncoder;
	private AudioWrapper mAudioRecorder;
	private EglCore mEglCore;
	private WindowSurface mInputWindowSurface;
	private FullFrameRect mFullScreen;

	public static class Config {
		final String mChannel;
		final boolean mPeer;
		final int mWidth;
		final int mHeight;
		final int mBitRate;
		/**
		 * Passed on to VideoEncoder, which sets it as the codec profile on API 23 and above.
		 */
		private int mProfile;
		final EGLContext mEglContext;

		public Config(String channel,
		              boolean peer,
		              int width,
		              int height,
		              int bitRate,
		              int profile,
		              EGLContext eglContext) {
			this.mChannel = channel;
			this.mPeer = peer;

			this.mWidth = width;
			this.mHeight = height;
			this.mBitRate = bitRate;
			this.mProfile = profile;
			mEglContext = eglContext;
		}
	}

	private static class Handler extends android.os.Handler {
		private WeakReference<Processor> mWeakRecorder;

		Handler(Processor encodeWrapper) {
			mWeakRecorder = new WeakReference<>(encodeWrapper);
		}

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			Object obj = msg.obj;

			Processor encoder = mWeakRecorder.get();
			if (encoder == null) {
				Log.w(TAG, "Handler.handleMessage: recorder is null");
				return;
			}

			switch (what) {
				case MSG_START_RECORDING:
					encoder.handleStartRecording((Config) obj);
					break;
				case MSG_STOP_RECORDING:
					encoder.handleStopRecording();
					break;
				case MSG_FRAME_AVAILABLE:
					// arg1 holds the high 32 bits and arg2 the low 32 bits, and the mask stops a
					// negative arg2 from sign-extending. For example, 0x1_8000_0000 arrives as
					// arg1 = 1 and arg2 = 0x80000000, and without the mask the high word would
					// become all ones.
					long timestamp = (((long) msg.arg1) << 32) |
							(((long) msg.arg2) & 0xffffffffL);
					encoder.handleFrameAvailable((Integer) obj, timestamp);
					break;
				case MSG_QUIT:
					Looper.myLooper().quit();
					break;
				default:
					throw new RuntimeException("Unhandled msg what=" + what);
			}
		}
	}

	private void handleFrameAvailable(int textureId, long timestampNanos) {
		// Frames that arrive before prepareEncoder or after releaseEncoder are dropped.
		if (mFullScreen == null || mInputWindowSurface == null) return;
		GLES20.glFlush();
		mFullScreen.drawFrame(textureId, GlUtil.IDENTITY_MATRIX);
		GlUtil.drawBox();

		// The frame's nanosecond timestamp becomes the encoder's presentation time, and
		// swapBuffers then hands the drawn frame to the encoder surface.
		mInputWindowSurface.setPresentationTime(timestampNanos);
		mInputWindowSurface.swapBuffers();
	}

	private void handleStartRecording(Config config) {
		Log.d(TAG, "handleStartRecording");
		if (config.mPeer) CollectorWrapper.I.openPeer();
		else CollectorWrapper.I.openPush(config.mChannel);

		prepareEncoder(config.mEglContext,
				config.mWidth,
				config.mHeight,
				config.mBitRate,
				config.mProfile);
	}

	private void handleStopRecording() {
		Log.d(TAG, "handleStopRecording");
		releaseEncoder();
		CollectorWrapper.I.release();
	}

	private void prepareEncoder(EGLContext sharedContext, int width, int height, int bitRate,
	                            int profile) {
		// Audio starts before video, so its threads are already running when the first video frame
		// arrives.
		mAudioRecorder = new AudioWrapper();
		mAudioRecorder.startRecording();

		// 30 fps, one I frame per second
		mVideoEncoder = new VideoEncoder(width, height, bitRate, profile, 30, 1);
		mVideoEncoder.start();

		// flag 1: recordable context
		mEglCore = new EglCore(sharedContext, 1);
		// The window surface wraps the encoder's input surface, so VideoEncoder must exist first.
		// Making the surface current here lets later GL calls on this thread draw into the
		// encoder.
		mInputWindowSurface = new WindowSurface(mEglCore, mVideoEncoder.getInputSurface(), true);
		mInputWindowSurface.makeCurrent();
		mFullScreen = new FullFrameRect(
				Texture2dProgram.of(Texture2dProgram.ProgramType.TEXTURE_2D)
		);
	}

	private void releaseEncoder() {
		mVideoEncoder.release();

		if (mInputWindowSurface != null) {
			mInputWindowSurface.release();
			mInputWindowSurface = null;
		}
		if (mFullScreen != null) {
			mFullScreen.release(false);
			mFullScreen = null;
		}
		if (mEglCore != null) {
			mEglCore.release();
			mEglCore = null;
		}
		// Audio is stopped after the video encoder and GL objects are torn down.
		mAudioRecorder.stopRecording();
	}

	public void frameAvailable(int textureId, long timestampNanos) {
		synchronized (mReadyFence) {
			// Frames are dropped until the thread has its Handler.
			if (!mReady) return;
		}
		mHandler.sendMessage(mHandler.obtainMessage(MSG_FRAME_AVAILABLE,
				(int) (timestampNanos >> 32), (int) timestampNanos, textureId));
	}

	public boolean isRecording() {
		synchronized (mReadyFence) {
			return mRunning;
		}
	}

	@Override
	public void run() {
		Looper.prepare();
		synchronized (mReadyFence) {
			mHandler = new Handler(this);
			mReady = true;
			mReadyFence.notify();
		}
		Looper.loop();

		Log.d(TAG, "Processor thread exiting");
		synchronized (mReadyFence) {
			// Resetting both flags lets a later startRecording spawn a new thread.
			mReady = mRunning = false;
			mHandler = null;
		}
	}

	public void startRecording(Config config) {
		Log.d(TAG, "startRecording()");
		synchronized (mReadyFence) {
			if (mRunning) {
				Log.w(TAG, "Processor thread already running");
				return;
			}
			mRunning = true;
			new Thread(this, "Processor").start();
			// Looping on mReady covers spurious wakeups, and interruptions are ignored, so the
			// method moves on only once mHandler is set.
			while (!mReady) {
				try {
					mReadyFence.wait();
				} catch (InterruptedException ie) {
					// ignore
				}
			}
		}

		// This is posted outside the lock; mHandler is volatile, so the value set by the new
		// thread is visible here.
		mHandler.sendMessage(mHandler.obtainMessage(MSG_START_RECORDING, config));
	}

	/**
	 * Needs a running thread, because mHandler is null before startRecording and after the loop
	 * exits. Stop is queued ahead of quit, so the encoders are released before the Looper ends.
	 */
	public void stopRecording() {
		mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP_RECORDING));
		mHandler.sendMessage(mHandler.obtainMessage(MSG_QUIT));
	}
}
