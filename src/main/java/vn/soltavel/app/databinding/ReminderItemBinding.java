/*
 * Gives typed access to the views of the reminder_item layout: an avatar, a live indicator and
 * four text views under a LinearLayout root. Both inflate overloads end in bind, and callers can
 * also pass an already inflated view to bind directly. bind looks up every child by ID and builds
 * an instance only when all six are found, so each public field is non-null once an object exists.
 * The fields are final and set only by the private constructor, so the bound views never change
 * afterwards.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.LiveIndicatorView;
import vn.soltavel.app.ui.widget.ReminderImageItem;

public final class ReminderItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReminderImageItem imgAvatar;

  @NonNull
  public final LiveIndicatorView ivLive;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final CustomFontTextView tvLiveTime;

  @NonNull
  public final CustomFontTextView tvLiveTitle;

  @NonNull
  public final CustomFontTextView tvLocation;

  private ReminderItemBinding(@NonNull LinearLayout rootView, @NonNull ReminderImageItem imgAvatar,
      @NonNull LiveIndicatorView ivLive, @NonNull CustomFontTextView tvDisplayName,
      @NonNull CustomFontTextView tvLiveTime, @NonNull CustomFontTextView tvLiveTitle,
      @NonNull CustomFontTextView tvLocation) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.ivLive = ivLive;
    this.tvDisplayName = tvDisplayName;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; attaching is
    // done by the addView below, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found; for example, if img_avatar exists but ivLive does not, the
    // error names ivLive and the later views are never looked up.
    missingId: {
      id = R.id.img_avatar;
      ReminderImageItem imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ivLive;
      LiveIndicatorView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      CustomFontTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      CustomFontTextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomFontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ReminderItemBinding((LinearLayout) rootView, imgAvatar, ivLive, tvDisplayName,
          tvLiveTime, tvLiveTitle, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
