/*
 * Gives typed access to the views of R.layout.activity_attractive_point: the back icon, the
 * toolbar, the title and two more CustomFontTextView fields, one of them tvAttractivePoint.
 * inflate builds the tree and calls bind, which checks five ids in order and throws on the first
 * missing one. Callers therefore get either a binding with all five views or an exception.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityAttractivePointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Bound to the view whose id is customFontTextView.
   */
  @NonNull
  public final CustomFontTextView customFontTextView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvAttractivePoint;

  private ActivityAttractivePointBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CustomFontTextView customFontTextView, @NonNull CustomFontTextView title,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvAttractivePoint) {
    this.rootView = rootView;
    this.back = back;
    this.customFontTextView = customFontTextView;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAttractivePoint = tvAttractivePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttractivePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttractivePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the view returned is the layout root itself
    // and not the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_attractive_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttractivePointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups share one id variable; a break at any step leaves it set to that step's id
    // for the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.customFontTextView;
      CustomFontTextView customFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attractive_point;
      CustomFontTextView tvAttractivePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAttractivePoint == null) {
        break missingId;
      }

      // Requires the root of the layout to be a LinearLayout.
      return new ActivityAttractivePointBinding((LinearLayout) rootView, back, customFontTextView,
          title, toolbar, tvAttractivePoint);
    }
    // Example: if tv_attractive_point is absent, the four earlier lookups succeed and the message
    // ends in id/tv_attractive_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
