/*
 * Binds the dialog_attractive_point layout, a LinearLayout root that holds a close image and a
 * text view, to typed fields. inflate builds the view tree and passes its root to bind, which
 * looks up both children and returns a binding only when each one is found.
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
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DialogAttractivePointBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final CustomFontTextView tvAttractivePoint;

  private DialogAttractivePointBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull CustomFontTextView tvAttractivePoint) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvAttractivePoint = tvAttractivePoint;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttractivePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttractivePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent, while the actual add happens below and only on request; attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_attractive_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttractivePointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_attractive_point;
      CustomFontTextView tvAttractivePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAttractivePoint == null) {
        break missingId;
      }

      return new DialogAttractivePointBinding((LinearLayout) rootView, imgClose,
          tvAttractivePoint);
    }
    // Reached only when a lookup came back null; id then holds that view's id, so a missing
    // img_close is reported before tv_attractive_point is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
