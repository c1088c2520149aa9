/*
 * Abstract base for camera sources that render previews into a SurfaceTexture bound to a given
 * texture id. Subclasses supply start, stop, swap, flash and the facing check, while this class
 * holds the output surface, a 720 x 1280 default preview size and a preferred-size flag.
 */
package vn.soltavel.streamer2.internal;

import android.graphics.SurfaceTexture;

public abstract class CameraWrapper {
	/**
	 * Static and mutable, so a single value is shared by every instance.
	 */
	public static int ACTIVITY_ROTATION;

	public static final int PREFER_SIZE_NORMAL = 0;
	public static final int PREFER_SIZE_SMALL = 1;

	protected int mPreviewWidth = 720;
	protected int mPreviewHeight = 1280;
	/**
	 * Holds PREFER_SIZE_NORMAL or PREFER_SIZE_SMALL; this class only stores it.
	 */
	protected int mPreferSize = PREFER_SIZE_NORMAL;

	protected SurfaceTexture mOutputSurface;
	protected int mOutputTextureId;

	public CameraWrapper(int outputTextureId, SurfaceTexture outputSurface) {
		mOutputTextureId = outputTextureId;
		mOutputSurface = outputSurface;
	}

	public abstract void start();

	public abstract void stop();

	public abstract void swap();

	public abstract void flash(boolean on);

	public abstract boolean isFacingFront();

	public SurfaceTexture getOutputSurface() {
		return mOutputSurface;
	}

	public int getOutputTextureId() {
		return mOutputTextureId;
	}

	public int getPreviewHeight() {
		return mPreviewHeight;
	}

	public int getPreviewWidth() {
		return mPreviewWidth;
	}

	public void release() {
		// Nulling the field after release makes a second call a no-op.
		if (mOutputSurface != null) {
			mOutputSurface.release();
			mOutputSurface = null;
		}
	}

	public void setPreferSize(int preferSize) {
		mPreferSize = preferSize;
	}
}
