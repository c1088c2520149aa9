/*
 * Binds the viewer_list_row_normal row layout, which has a LinearLayoutCompat root, three
 * CustomFontTextView fields, a divider and a CircleImageView avatar, to public final fields.
 * inflate creates the view tree and delegates to bind. bind resolves the five children in a fixed
 * order and either builds the holder or throws NullPointerException for the first id that is
 * missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ViewerListRowNormalBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomFontTextView tvBio;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final CustomFontTextView tvLevel;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final CircleImageView viewerAvatar;

  private ViewerListRowNormalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomFontTextView tvBio, @NonNull CustomFontTextView tvDisplayName,
      @NonNull CustomFontTextView tvLevel, @NonNull View viewDivider,
      @NonNull CircleImageView viewerAvatar) {
    this.rootView = rootView;
    this.tvBio = tvBio;
    this.tvDisplayName = tvDisplayName;
    this.tvLevel = tvLevel;
    this.viewDivider = viewDivider;
    this.viewerAvatar = viewerAvatar;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerListRowNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewerListRowNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it afterwards. With attachToParent
    // true, parent has to be non-null.
    View root = inflater.inflate(R.layout.viewer_list_row_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerListRowNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id of the lookup that failed.
    missingId: {
      // The lookup order decides which id is reported. For example, if both tv_bio and tv_level
      // are absent, the exception names tv_bio, and tv_level is never checked.
      id = R.id.tv_bio;
      CustomFontTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CustomFontTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewer_avatar;
      CircleImageView viewerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewerAvatar == null) {
        break missingId;
      }

      // This point is reached only when all five lookups are non-null. The cast requires rootView
      // to be a LinearLayoutCompat.
      return new ViewerListRowNormalBinding((LinearLayoutCompat) rootView, tvBio, tvDisplayName,
          tvLevel, viewDivider, viewerAvatar);
    }
    // The id left by the last assignment before the break is turned into its package:id/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
