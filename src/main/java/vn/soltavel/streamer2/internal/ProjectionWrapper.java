package vn.soltavel.streamer2.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

/**
 * Mirrors the screen into a Surface through MediaProjection, from the result of the user's
 * capture consent (resultCode and data of the consent activity).
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ProjectionWrapper {
	private static final String TAG = "ProjectionWrapper";

	private final Context mContext;
	private final int mResultCode;
	private final Intent mResultData;

	private MediaProjection mProjection;
	private VirtualDisplay mVirtualDisplay;

	public ProjectionWrapper(Context context, int resultCode, Intent resultData) {
		mContext = context.getApplicationContext();
		mResultCode = resultCode;
		mResultData = resultData;
	}

	/**
	 * Throws IllegalStateException when the consent no longer gives a projection.
	 */
	public void startRecording(Surface surface, int width, int height, int dpi) {
		MediaProjectionManager manager = (MediaProjectionManager)
				mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		mProjection = manager.getMediaProjection(mResultCode, mResultData);
		if (mProjection == null) {
			throw new IllegalStateException("no media projection for this consent");
		}
		// A callback has to be registered before the display is made; when the system stops the
		// projection, the display goes with it.
		mProjection.registerCallback(new MediaProjection.Callback() {
			@Override
			public void onStop() {
				releaseDisplay();
			}
		}, new Handler(Looper.getMainLooper()));
		mVirtualDisplay = mProjection.createVirtualDisplay(TAG, width, height, dpi,
				DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
	}

	public void stopRecording() {
		releaseDisplay();
		if (mProjection != null) {
			mProjection.stop();
			mProjection = null;
		}
	}

	private synchronized void releaseDisplay() {
		if (mVirtualDisplay != null) {
			mVirtualDisplay.release();
			mVirtualDisplay = null;
		}
	}
}
