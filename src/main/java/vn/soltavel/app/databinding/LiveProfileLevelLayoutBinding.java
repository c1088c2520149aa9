/*
 * Binds the level badge of live_profile_level_layout, whose root must be a LinearLayout, and
 * exposes its level and vip text views. inflate produces the root, and bind looks up the two text
 * views beneath it, throwing if either is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveProfileLevelLayoutBinding {
  @NonNull
  public final CustomFontTextView tvLevel;

  /**
   * Same object as getRoot(): bind casts the root rather than looking it up, because the id search
   * covers only the root's descendants.
   */
  @NonNull
  public final LinearLayout viewBackground;

  @NonNull
  public final CustomFontTextView viewVip;

  private LiveProfileLevelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView tvLevel, @NonNull LinearLayout viewBackground,
      @NonNull CustomFontTextView viewVip) {
    this.root = rootView;
    this.tvLevel = tvLevel;
    this.viewBackground = viewBackground;
    this.viewVip = viewVip;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  private final LinearLayout root;

  @NonNull
  public static LiveProfileLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static LiveProfileLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_profile_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveProfileLevelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_level;
      CustomFontTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, before viewVip is
      // looked up.
      LinearLayout viewBackground = (LinearLayout) rootView;

      id = R.id.view_vip;
      CustomFontTextView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field; it is the same object as
      // viewBackground.
      return new LiveProfileLevelLayoutBinding((LinearLayout) rootView, tvLevel, viewBackground,
          viewVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
