/*
 * Binds partner_stream_layout, a ConstraintLayout holding a partner's display name, follow icon,
 * loading layout, info block and a video surface inside a framing layout. inflate creates the
 * view, optionally attaches it to a parent, and then hands it to bind. bind resolves seven
 * children in a fixed order and builds the binding only if every one of them is present. The first
 * child that is absent aborts the lookups with a NullPointerException carrying that child's
 * resource name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LiveLoadingLayout;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class PartnerStreamLayoutBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout before it is stored here.
   */
  private final ConstraintLayout rootView;

  public final CustomFontTextView partnerDisplayName;

  public final ImageView partnerFollowIcon;

  public final LiveLoadingLayout partnerLoadingLayout;

  public final ConstraintLayout partnerPlayerInfo;

  /**
   * A TextureView, which callers can hand to a video player as its output surface.
   */
  public final TextureView partnerPlayerTextureView;

  /**
   * ExoPlayer's AspectRatioFrameLayout, which sizes its content to a set aspect ratio.
   */
  public final AspectRatioFrameLayout partnerVideoFrame;

  /**
   * Declared as plain View, so the lookup matches a view of any class carrying this id.
   */
  public final View pkInfoBackground;

  private PartnerStreamLayoutBinding(ConstraintLayout rootView,
      CustomFontTextView partnerDisplayName, ImageView partnerFollowIcon,
      LiveLoadingLayout partnerLoadingLayout, ConstraintLayout partnerPlayerInfo,
      TextureView partnerPlayerTextureView, AspectRatioFrameLayout partnerVideoFrame,
      View pkInfoBackground) {
    this.rootView = rootView;
    this.partnerDisplayName = partnerDisplayName;
    this.partnerFollowIcon = partnerFollowIcon;
    this.partnerLoadingLayout = partnerLoadingLayout;
    this.partnerPlayerInfo = partnerPlayerInfo;
    this.partnerPlayerTextureView = partnerPlayerTextureView;
    this.partnerVideoFrame = partnerVideoFrame;
    this.pkInfoBackground = pkInfoBackground;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PartnerStreamLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PartnerStreamLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added below only when attachToParent is true; passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.partner_stream_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PartnerStreamLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides which resource the
      // error names.
      id = R.id.partnerDisplayName;
      CustomFontTextView partnerDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (partnerDisplayName == null) {
        break missingId;
      }

      id = R.id.partnerFollowIcon;
      ImageView partnerFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerFollowIcon == null) {
        break missingId;
      }

      id = R.id.partnerLoadingLayout;
      LiveLoadingLayout partnerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerLoadingLayout == null) {
        break missingId;
      }

      id = R.id.partnerPlayerInfo;
      ConstraintLayout partnerPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (partnerPlayerInfo == null) {
        break missingId;
      }

      id = R.id.partnerPlayerTextureView;
      TextureView partnerPlayerTextureView = ViewBindings.findChildViewById(rootView, id);
      if (partnerPlayerTextureView == null) {
        break missingId;
      }

      id = R.id.partnerVideoFrame;
      AspectRatioFrameLayout partnerVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (partnerVideoFrame == null) {
        break missingId;
      }

      id = R.id.pkInfoBackground;
      // Last check; after it succeeds, all seven references are non-null.
      View pkInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (pkInfoBackground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new PartnerStreamLayoutBinding((ConstraintLayout) rootView, partnerDisplayName,
          partnerFollowIcon, partnerLoadingLayout, partnerPlayerInfo, partnerPlayerTextureView,
          partnerVideoFrame, pkInfoBackground);
    }
    // Reached only by a break, with id still set to the lookup that failed, such as
    // partnerVideoFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
