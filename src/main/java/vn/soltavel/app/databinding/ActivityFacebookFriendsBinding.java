/*
 * Binds the activity_facebook_friends layout: a toolbar with back image and title, plus an
 * EmptyDataLayout, all under a LinearLayout root. inflate delegates to bind, which resolves four
 * IDs in order. bind either returns a binding whose fields are all set or throws a
 * NullPointerException naming the first missing ID.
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
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class ActivityFacebookFriendsBinding {

  /**
   * Layout root, taken from the view given to bind and exposed through getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView back;

  /**
   * EmptyDataLayout matched by empty_layout. This binding only stores the reference; showing or
   * hiding it happens elsewhere.
   */
  public final EmptyDataLayout emptyLayout;

  public final CustomFontTextView title;

  public final Toolbar toolbar;

  private ActivityFacebookFriendsBinding(LinearLayout rootView, ImageView back,
                                         EmptyDataLayout emptyLayout, CustomFontTextView title,
                                         Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.emptyLayout = emptyLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFacebookFriendsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params. addView is called when attachToParent is true,
   * and then parent must not be null.
   */
  public static ActivityFacebookFriendsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_facebook_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFacebookFriendsBinding bind(View rootView) {
    int id;
    // A break from any lookup skips the constructor call, and id keeps the ID that failed for the
    // message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // The inferred cast makes a non-EmptyDataLayout with this ID throw ClassCastException rather
      // than being treated as missing.
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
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

      // Only runs after back, empty_layout, title and toolbar were all found. A non-LinearLayout
      // root throws ClassCastException.
      return new ActivityFacebookFriendsBinding((LinearLayout) rootView, back, emptyLayout, title,
          toolbar);
    }
    // For example, if empty_layout is absent, the lookup of back has already passed, and the
    // message ends with the empty_layout entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
