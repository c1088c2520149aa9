/*
 * Binds a toolbar layout that holds a back image and a title text view, giving the screen typed
 * references instead of repeated id searches. inflate creates the views from friend_list_toolbar
 * and hands the root to bind. bind checks both children and fails with an exception naming the
 * first one absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class FriendListToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  /**
   * Same object as the root and as getRoot(), because bind takes it from the root view rather than
   * searching by id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  private FriendListToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params. Attaching, when asked for,
    // happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.friend_list_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root itself serves as the toolbar, so this step has no lookup and cannot break out of
      // the block. A root that is not a Toolbar throws ClassCastException here instead of reaching
      // the missing-view message.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new FriendListToolbarBinding((Toolbar) rootView, back, toolbar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
