/*
 * Binds the hashtag stream list layout: a ConstraintLayout root with a back button, a title text
 * view and a FrameLayout container. Both inflate overloads route to bind, which finds the three
 * views in order and throws naming the first one absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityListHashTagStreamBinding {
  private final ConstraintLayout rootView;

  public final ImageView back;

  public final FrameLayout fragmentContainer;

  public final CustomFontTextView tvToolbarTitle;

  private ActivityListHashTagStreamBinding(ConstraintLayout rootView,
      ImageView back, FrameLayout fragmentContainer,
      CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityListHashTagStreamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityListHashTagStreamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. A requested attach needs a
    // non-null parent and happens before bind, so the root stays attached even if bind throws.
    View root = inflater.inflate(R.layout.activity_list_hash_tag_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityListHashTagStreamBinding bind(View rootView) {
    int id;
    // With three lookups: if back is found but fragment_container is absent, id is left at
    // R.id.fragment_container when control breaks to the throw.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of any other type.
      return new ActivityListHashTagStreamBinding((ConstraintLayout) rootView, back,
          fragmentContainer, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
