/*
 * No-op CameraPreview.StateListener, so callers override only the preview events they need, as
 * ZViewFinderView does with previewSized.
 */
package vn.soltavel.app.ui.main.profile.qrscanner;

import com.journeyapps.barcodescanner.CameraPreview;

public class SimplePreviewStateListener implements CameraPreview.StateListener {

  @Override public void cameraClosed() { }

  @Override public void cameraError(Exception error) { }

  @Override public void previewSized() { }

  @Override public void previewStarted() { }

  @Override public void previewStopped() { }
}
