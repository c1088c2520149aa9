/*
 * Binds the image-picker bottom sheet: a LinearLayout with three FrameLayout rows for cancel,
 * capture and gallery. The inflate methods create the tree and pass it to bind, which looks the
 * rows up by id and returns a binding, or throws naming the first id not found, so callers never
 * receive a partly filled binding.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class BottomSheetPickImageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutCancel;

  @NonNull
  public final FrameLayout layoutCapture;

  @NonNull
  public final FrameLayout layoutGallery;

  private BottomSheetPickImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutCancel, @NonNull FrameLayout layoutCapture,
      @NonNull FrameLayout layoutGallery) {
    this.rootView = rootView;
    this.layoutCancel = layoutCancel;
    this.layoutCapture = layoutCapture;
    this.layoutGallery = layoutGallery;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params but returns the sheet
    // root; attaching, if requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Rows are checked in the order cancel, capture, gallery; if several are missing, only the
    // first in that order is named.
    missingId: {
      id = R.id.layoutCancel;
      FrameLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutCapture;
      FrameLayout layoutCapture = ViewBindings.findChildViewById(rootView, id);
      if (layoutCapture == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      FrameLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new BottomSheetPickImageBinding((LinearLayout) rootView, layoutCancel, layoutCapture,
          layoutGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
