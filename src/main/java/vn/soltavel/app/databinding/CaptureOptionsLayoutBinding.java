/*
 * Binds a LinearLayout strip holding a custom CaptureOptionsLayout, an options image and a
 * custom-font text view for the recording duration. inflate builds the tree and bind resolves the
 * three children in that order, throwing with the first missing id's name, so a returned binding
 * has all three set. Callers use the fields to drive the options panel and to update the duration
 * text without searching the view tree again.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.CaptureOptionsLayout;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class CaptureOptionsLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaptureOptionsLayout captureScreenOptionsLayout;

  @NonNull
  public final ImageView imgCaptureScreenOptions;

  @NonNull
  public final CustomFontTextView recordDuration;

  private CaptureOptionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CaptureOptionsLayout captureScreenOptionsLayout,
      @NonNull ImageView imgCaptureScreenOptions, @NonNull CustomFontTextView recordDuration) {
    this.rootView = rootView;
    this.captureScreenOptionsLayout = captureScreenOptionsLayout;
    this.imgCaptureScreenOptions = imgCaptureScreenOptions;
    this.recordDuration = recordDuration;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only, so the returned view is the strip root; it is attached to
    // parent by hand when asked.
    View root = inflater.inflate(R.layout.capture_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureOptionsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.capture_screen_options_layout;
      // findChildViewById's result is typed by this assignment, so a view of another class at this
      // id fails with ClassCastException rather than returning null.
      CaptureOptionsLayout captureScreenOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureScreenOptionsLayout == null) {
        break missingId;
      }

      id = R.id.img_capture_screen_options;
      ImageView imgCaptureScreenOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureScreenOptions == null) {
        break missingId;
      }

      id = R.id.record_duration;
      CustomFontTextView recordDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordDuration == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CaptureOptionsLayoutBinding((LinearLayout) rootView, captureScreenOptionsLayout,
          imgCaptureScreenOptions, recordDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
