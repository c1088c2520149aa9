package vn.soltavel.streamer2.internal.impl;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import vn.soltavel.streamer2.internal.CameraWrapper;

/**
 * The camera through android.hardware.Camera, previewing into the output SurfaceTexture. It opens
 * the front camera first; swap() turns to the other side.
 */
@SuppressWarnings("deprecation")
public class Camera1 extends CameraWrapper {
	private static final String TAG = "Camera1";

	private Camera mCamera;
	private int mFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
	private boolean mFlashOn = false;

	public Camera1(int outputTextureId, SurfaceTexture outputSurface) {
		super(outputTextureId, outputSurface);
	}

	/**
	 * Throws a RuntimeException when no camera can be opened or previewed.
	 */
	@Override
	public void start() {
		if (mCamera != null) {
			return;
		}
		int cameraId = findCamera(mFacing);
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		mFacing = info.facing;
		Camera camera = Camera.open(cameraId);
		try {
			Camera.Parameters parameters = camera.getParameters();
			Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
			parameters.setPreviewSize(size.width, size.height);
			if (parameters.getSupportedFocusModes()
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			}
			parameters.setRecordingHint(true);
			camera.setParameters(parameters);

			int orientation = displayOrientation(info);
			camera.setDisplayOrientation(orientation);
			// The preview size is given as shown: turned a quarter, width and height swap.
			if (orientation % 180 == 0) {
				mPreviewWidth = size.width;
				mPreviewHeight = size.height;
			} else {
				mPreviewWidth = size.height;
				mPreviewHeight = size.width;
			}
			camera.setPreviewTexture(mOutputSurface);
			camera.startPreview();
		} catch (IOException | RuntimeException e) {
			camera.release();
			throw new RuntimeException("can not start camera " + cameraId, e);
		}
		mCamera = camera;
		if (mFlashOn) {
			flash(true);
		}
	}

	@Override
	public void stop() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public void swap() {
		stop();
		mFacing = mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
				? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
		start();
	}

	/**
	 * Torch on or off where the camera has one; the choice is kept for the next camera.
	 */
	@Override
	public void flash(boolean on) {
		mFlashOn = on;
		if (mCamera == null) {
			return;
		}
		Camera.Parameters parameters = mCamera.getParameters();
		String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
		List<String> modes = parameters.getSupportedFlashModes();
		if (modes == null || !modes.contains(mode)) {
			Log.w(TAG, "flash mode not supported: " + mode);
			return;
		}
		parameters.setFlashMode(mode);
		mCamera.setParameters(parameters);
	}

	@Override
	public boolean isFacingFront() {
		return mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
	}

	/**
	 * The first camera facing that way, else camera 0.
	 */
	private static int findCamera(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Degrees to turn the preview so it shows upright at ACTIVITY_ROTATION degrees; the front
	 * camera is also mirrored, so its angle is counted the other way.
	 */
	private static int displayOrientation(Camera.CameraInfo info) {
		int degrees = ACTIVITY_ROTATION;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			return (360 - (info.orientation + degrees) % 360) % 360;
		}
		return (info.orientation - degrees + 360) % 360;
	}

	/**
	 * The supported size nearest to 1280x720 (640x480 when the small size is preferred), by
	 * pixel count.
	 */
	private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
		int target = mPreferSize == PREFER_SIZE_SMALL ? 640 * 480 : 1280 * 720;
		Camera.Size best = sizes.get(0);
		for (Camera.Size size : sizes) {
			if (Math.abs(size.width * size.height - target)
					< Math.abs(best.width * best.height - target)) {
				best = size;
			}
		}
		return best;
	}
}
