/*
 * Binds stream_capture_option_layout to three ImageViews and a ProgressBar. inflate merges the
 * layout into a required parent and binds that parent, so getRoot returns the caller's container,
 * not a new view. All four children are required: bind either finds every one or throws, and there
 * is no partly filled binding.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class StreamCaptureOptionLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgCaptureScreen;

  @NonNull
  public final ImageView imgRecordScreen;

  @NonNull
  public final ImageView imgRecordingScreen;

  /**
   * Resolved from saving_progress through the generic lookup, which returns whatever view has that
   * id. If a different view type sits there, the assignment fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar savingProgress;

  private StreamCaptureOptionLayoutBinding(@NonNull View rootView,
      @NonNull ImageView imgCaptureScreen, @NonNull ImageView imgRecordScreen,
      @NonNull ImageView imgRecordingScreen, @NonNull ProgressBar savingProgress) {
    this.rootView = rootView;
    this.imgCaptureScreen = imgCaptureScreen;
    this.imgRecordScreen = imgRecordScreen;
    this.imgRecordingScreen = imgRecordingScreen;
    this.savingProgress = savingProgress;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Fails fast with a NullPointerException named parent. Otherwise it attaches the inflated
   * content to parent and binds parent.
   */
  @NonNull
  public static StreamCaptureOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stream_capture_option_layout, parent);
    return bind(parent);
  }

  /**
   * Looks up the four ids in declaration order and builds the holder only when all are present.
   * The first absent id is turned into its resource name and named in the thrown
   * NullPointerException.
   */
  @NonNull
  public static StreamCaptureOptionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_capture_screen;
      ImageView imgCaptureScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureScreen == null) {
        break missingId;
      }

      id = R.id.img_record_screen;
      ImageView imgRecordScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordScreen == null) {
        break missingId;
      }

      id = R.id.img_recording_screen;
      ImageView imgRecordingScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordingScreen == null) {
        break missingId;
      }

      id = R.id.saving_progress;
      ProgressBar savingProgress = ViewBindings.findChildViewById(rootView, id);
      if (savingProgress == null) {
        break missingId;
      }

      return new StreamCaptureOptionLayoutBinding(rootView, imgCaptureScreen, imgRecordScreen,
          imgRecordingScreen, savingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
