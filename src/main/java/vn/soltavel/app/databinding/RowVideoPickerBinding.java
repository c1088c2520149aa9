/*
 * Binds the row_video_picker layout: a ConstraintLayout holding a duration text and a thumbnail
 * image. bind requires both children and only then builds the instance; both inflate overloads
 * finish in bind.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class RowVideoPickerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView duration;

  @NonNull
  public final ImageView thumbnail;

  private RowVideoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView duration, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so it happens only when attachToParent is true;
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.row_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go duration then thumbnail; id holds whichever was searched last, so if both are
    // missing only duration is named, because the search stops at the first failure.
    missingId: {
      id = R.id.duration;
      CustomFontTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RowVideoPickerBinding((ConstraintLayout) rootView, duration, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
