/*
 * Binds the policy screen layout: a LinearLayout root with a toolbar, a back image and a title
 * text. inflate creates the tree and passes it to bind. bind looks up back, title and toolbar in
 * that order and returns the holder, or throws a NullPointerException naming the first id it could
 * not find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import vn.soltavel.app.R;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityPolicyBinding {
  public final ImageView back;

  public final CustomFontTextView title;

  public final Toolbar toolbar;

  private final LinearLayout root;

  private ActivityPolicyBinding(LinearLayout root, ImageView back,
      CustomFontTextView title, Toolbar toolbar) {
    this.root = root;
    this.back = back;
    this.title = title;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and does not attach the result; the caller places getRoot().
   */
  public static ActivityPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPolicyBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // id keeps the last id tried, so if title is missing the message names title and toolbar is
    // never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      // The cast to LinearLayout happens only after all three lookups succeed.
      return new ActivityPolicyBinding((LinearLayout) rootView, back, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
