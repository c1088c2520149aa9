/*
 * Runs the preview of one camera through android.hardware.camera2 into the SurfaceTexture held by
 * CameraWrapper. start() picks a camera and a preview size, sizes the texture and wraps it in a
 * Surface, then opens the device on a private HandlerThread. The device callback creates a capture
 * session on that Surface, and the session callback sends the repeating preview request. Camera
 * and session fields change only on the camera thread. stop() posts the close there and joins the
 * thread before the Surface is released.
 */
package vn.soltavel.streamer2.internal.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.util.Collections;

import vn.soltavel.streamer2.internal.CameraWrapper;

/**
 * The camera through android.hardware.camera2 (API 21+), previewing into the output
 * SurfaceTexture. Opening and the capture session run on a camera thread of its own; start()
 * returns once the open is requested. It opens the front camera first.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2 extends CameraWrapper {
	private static final String TAG = "Camera2";

	private final CameraManager mCameraManager;
	/**
	 * Holds the facing that was asked for until start() replaces it with the facing of the camera
	 * actually opened.
	 */
	private int mFacing = CameraCharacteristics.LENS_FACING_FRONT;
	private boolean mFlashOn = false;

	private HandlerThread mCameraThread;
	private Handler mCameraHandler;
	private CameraDevice mCamera;
	private CameraCaptureSession mSession;
	private Surface mPreviewSurface;

	public Camera2(Context context, int outputTextureId, SurfaceTexture outputSurface) {
		super(outputTextureId, outputSurface);
		mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
	}

	/**
	 * Throws a RuntimeException when there is no camera or it may not be opened.
	 */
	@Override
	public void start() {
		// A live camera thread means the camera is already started, so a second start() does
		// nothing until stop().
		if (mCameraThread != null) {
			return;
		}
		try {
			String cameraId = findCamera(mFacing);
			CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
			Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
			// Example: asking for the front camera on a device that has only a back one falls back
			// to ids[0]. mFacing becomes BACK, so isFacingFront() is false and swap() next asks
			// for FRONT.
			mFacing = facing == null ? CameraCharacteristics.LENS_FACING_BACK : facing;
			StreamConfigurationMap map =
					characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
			Size size = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class));
			Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
			// The preview size is given as shown: a sensor turned a quarter swaps width and height.
			if (sensorOrientation != null && sensorOrientation % 180 != 0) {
				mPreviewWidth = size.getHeight();
				mPreviewHeight = size.getWidth();
			} else {
				mPreviewWidth = size.getWidth();
				mPreviewHeight = size.getHeight();
			}
			// The texture takes the chosen size unswapped, as listed for SurfaceTexture output, so
			// the session's Surface matches a size the camera offers.
			mOutputSurface.setDefaultBufferSize(size.getWidth(), size.getHeight());
			mPreviewSurface = new Surface(mOutputSurface);

			mCameraThread = new HandlerThread(TAG);
			mCameraThread.start();
			mCameraHandler = new Handler(mCameraThread.getLooper());
			mCameraManager.openCamera(cameraId, mStateCallback, mCameraHandler);
		} catch (CameraAccessException | SecurityException e) {
			// Undoes whatever setup had run. If the thread was never made, only the preview
			// Surface is released.
			stop();
			throw new RuntimeException("can not open camera", e);
		}
	}

	@Override
	public void stop() {
		if (mCameraHandler != null) {
			// The thread is captured here because the fields are cleared after the join.
			final HandlerThread thread = mCameraThread;
			mCameraHandler.post(new Runnable() {
				@Override
				public void run() {
					closeCamera();
					// Posted after closeCamera(), so the close runs before the looper quits.
					thread.quitSafely();
				}
			});
			try {
				thread.join();
			} catch (InterruptedException e) {
				// Restores the interrupt flag for the caller. The fields are still cleared below.
				Thread.currentThread().interrupt();
			}
		}
		mCameraThread = null;
		mCameraHandler = null;
		// Released only after the camera thread has ended, so no session still targets the
		// Surface.
		if (mPreviewSurface != null) {
			mPreviewSurface.release();
			mPreviewSurface = null;
		}
	}

	@Override
	public void swap() {
		// stop() must finish before start(), because start() returns early while a camera thread
		// exists.
		stop();
		mFacing = mFacing == CameraCharacteristics.LENS_FACING_FRONT
				? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
		start();
	}

	/**
	 * Torch on or off; the choice is kept for the next camera.
	 */
	@Override
	public void flash(boolean on) {
		mFlashOn = on;
		if (mCameraHandler != null) {
			// Posting keeps the request on the camera thread, where mCamera and mSession change.
			mCameraHandler.post(new Runnable() {
				@Override
				public void run() {
					updatePreview();
				}
			});
		}
	}

	@Override
	public boolean isFacingFront() {
		return mFacing == CameraCharacteristics.LENS_FACING_FRONT;
	}

	private void closeCamera() {
		if (mSession != null) {
			// The session is closed before the device that created it.
			mSession.close();
			mSession = null;
		}
		if (mCamera != null) {
			mCamera.close();
			mCamera = null;
		}
	}

	/**
	 * Runs on the camera thread: (re)sends the repeating preview request.
	 */
	private void updatePreview() {
		// Nothing is sent before the session is configured. onConfigured() calls this again once
		// it is.
		if (mCamera == null || mSession == null) {
			return;
		}
		try {
			CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
			builder.addTarget(mPreviewSurface);
			builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
			builder.set(CaptureRequest.FLASH_MODE, mFlashOn
					? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
			// A repeating request replaces the previous one, so a torch change rebuilds the whole
			// request.
			mSession.setRepeatingRequest(builder.build(), null, mCameraHandler);
		} catch (CameraAccessException | IllegalStateException e) {
			Log.e(TAG, "preview request failed", e);
		}
	}

	private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
		@Override
		public void onOpened(CameraDevice camera) {
			// Stored before the session is requested so that onConfigured() can tell whether the
			// device is still open.
			mCamera = camera;
			try {
				camera.createCaptureSession(Collections.singletonList(mPreviewSurface),
						mSessionCallback, mCameraHandler);
			} catch (CameraAccessException | IllegalStateException e) {
				Log.e(TAG, "can not create capture session", e);
				closeCamera();
			}
		}

		@Override
		public void onDisconnected(CameraDevice camera) {
			camera.close();
			mCamera = null;
		}

		@Override
		public void onError(CameraDevice camera, int error) {
			Log.e(TAG, "camera error " + error);
			camera.close();
			mCamera = null;
		}
	};

	private final CameraCaptureSession.StateCallback mSessionCallback =
			new CameraCaptureSession.StateCallback() {
		@Override
		public void onConfigured(CameraCaptureSession session) {
			// The device was closed by a disconnect or an error while the session was configuring,
			// so the late session is not kept.
			if (mCamera == null) {
				session.close();
				return;
			}
			mSession = session;
			updatePreview();
		}

		@Override
		public void onConfigureFailed(CameraCaptureSession session) {
			Log.e(TAG, "capture session configure failed");
		}
	};

	/**
	 * The first camera facing that way, else the first camera.
	 */
	private String findCamera(int facing) throws CameraAccessException {
		String[] ids = mCameraManager.getCameraIdList();
		if (ids.length == 0) {
			throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "no camera");
		}
		for (String id : ids) {
			Integer lensFacing = mCameraManager.getCameraCharacteristics(id)
					.get(CameraCharacteristics.LENS_FACING);
			if (lensFacing != null && lensFacing == facing) {
				return id;
			}
		}
		// No camera faces that way, so the caller gets the first camera and reads its facing
		// itself.
		return ids[0];
	}

	/**
	 * The size nearest to 1280x720 (640x480 when the small size is preferred), by pixel count.
	 */
	private Size choosePreviewSize(Size[] sizes) {
		// The target is 307200 or 921600 pixels.
		int target = mPreferSize == PREFER_SIZE_SMALL ? 640 * 480 : 1280 * 720;
		Size best = sizes[0];
		for (Size size : sizes) {
			// Example: with a target of 921600, 1920x1080 is 1152000 away and 1280x960 is 307200
			// away, so 1280x960 wins. The strict < keeps the earlier size on a tie.
			if (Math.abs(size.getWidth() * size.getHeight() - target)
					< Math.abs(best.getWidth() * best.getHeight() - target)) {
				best = size;
			}
		}
		return best;
	}
}
