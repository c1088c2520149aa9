/*
 * Gives typed access to the views of the top_fan_item layout, whose root is a LinearLayout,
 * through one non-null field per child view. Both inflate overloads build the view tree and pass
 * its root to bind, and callers holding an already inflated root can call bind directly. bind
 * looks up eight ids in a fixed order and throws on the first one it cannot find, so an instance
 * exists only when every field has a view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class TopFanItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView currentStarsIcon;

  @NonNull
  public final CustomFontTextView displayName;

  @NonNull
  public final CustomFontTextView level;

  @NonNull
  public final CustomFontTextView number;

  @NonNull
  public final View topFanDivider2;

  @NonNull
  public final SimpleDraweeView topThreeCrown;

  @NonNull
  public final CustomFontTextView tvContent;

  /**
   * Private, so the only way to get an instance is through bind after all eight lookups have
   * succeeded.
   */
  private TopFanItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView currentStarsIcon, @NonNull CustomFontTextView displayName,
      @NonNull CustomFontTextView level, @NonNull CustomFontTextView number,
      @NonNull View topFanDivider2, @NonNull SimpleDraweeView topThreeCrown,
      @NonNull CustomFontTextView tvContent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.currentStarsIcon = currentStarsIcon;
    this.displayName = displayName;
    this.level = level;
    this.number = number;
    this.topFanDivider2 = topFanDivider2;
    this.topThreeCrown = topThreeCrown;
    this.tvContent = tvContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view; the add happens on the next lines and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.top_fan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFanItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id to id before searching, so breaking out of this labelled block
    // leaves id set to the missing id; with several views absent, the earliest in this order is
    // reported.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.current_stars_icon;
      ImageView currentStarsIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentStarsIcon == null) {
        break missingId;
      }

      id = R.id.display_name;
      CustomFontTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.level;
      CustomFontTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.number;
      CustomFontTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.top_fan_divider_2;
      View topFanDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (topFanDivider2 == null) {
        break missingId;
      }

      id = R.id.top_three_crown;
      SimpleDraweeView topThreeCrown = ViewBindings.findChildViewById(rootView, id);
      if (topThreeCrown == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomFontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root has no id lookup of its own; it must be a LinearLayout or this cast throws
      // ClassCastException.
      return new TopFanItemBinding((LinearLayout) rootView, avatar, currentStarsIcon, displayName,
          level, number, topFanDivider2, topThreeCrown, tvContent);
    }
    // getResourceName gives the id's name in package:type/entry form, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
