/*
 * Wraps the popup_user_layout tree, whose top view is itself a LivePopupUserLayout, and exposes
 * that view both through getRoot and through parentPopupView; bind does no child lookups, only a
 * null check and a cast.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LivePopupUserLayout;

public final class PopupUserLayoutBinding {
  @NonNull
  private final LivePopupUserLayout rootView;

  @NonNull
  public final LivePopupUserLayout parentPopupView;

  private PopupUserLayoutBinding(@NonNull LivePopupUserLayout rootView,
      @NonNull LivePopupUserLayout parentPopupView) {
    this.rootView = rootView;
    this.parentPopupView = parentPopupView;
  }

  @NonNull
  public LivePopupUserLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added to parent only on request; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // parentPopupView is the root itself, not a child, so both fields refer to the same object;
    // the cast throws ClassCastException on any other view type.
    LivePopupUserLayout parentPopupView = (LivePopupUserLayout) rootView;

    return new PopupUserLayoutBinding((LivePopupUserLayout) rootView, parentPopupView);
  }
}
