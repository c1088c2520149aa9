/*
 * Binds the live-stream playback layout, whose root is a FrameLayout, to fifteen typed fields.
 * They cover the video surface and aspect frame, the header, footer, loading, ended, kicked and
 * preview overlays, the gift animation, the switch and sliding panels, two drawee images and a
 * text view named wsstats. inflate builds the tree and calls bind, which looks up fourteen
 * children in a fixed order. bind stops at the first absent child with a NullPointerException
 * naming its id. The rootView field is the root itself, so rootView and getRoot() return the same
 * object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.GiftSenderAnimatedView;
import vn.soltavel.app.ui.main.streaming.LiveEndedLayout;
import vn.soltavel.app.ui.main.streaming.LiveFooterLayout;
import vn.soltavel.app.ui.main.streaming.LiveHeaderLayout;
import vn.soltavel.app.ui.main.streaming.LiveLoadingLayout;
import vn.soltavel.app.ui.main.streaming.LivePreviewHolderLayout;
import vn.soltavel.app.ui.main.streaming.SwitchPlayLayout;
import vn.soltavel.app.ui.main.streaming.play.LiveKickedInformLayout;
import vn.soltavel.app.ui.widget.SlidingRightLayout;

public final class ActivityPlayStreamBinding {
  public final SimpleDraweeView bigJoinStreamDrawee;

  public final SimpleDraweeView drawee;

  public final GiftSenderAnimatedView giftSenderAnimation;

  public final LiveKickedInformLayout kickedInformLayout;

  public final TextureView playerTextureView;

  /**
   * Not a child lookup: bind fills this with the root view cast to FrameLayout, the same object
   * held in root.
   */
  public final FrameLayout rootView;

  public final SwitchPlayLayout switchPlay;

  public final AspectRatioFrameLayout videoFrame;

  public final LiveFooterLayout viewFooter;

  public final LiveHeaderLayout viewHeader;

  public final LiveEndedLayout viewPlayEnded;

  public final LiveLoadingLayout viewPlayLoading;

  public final LivePreviewHolderLayout viewPreviewHolder;

  public final SlidingRightLayout viewSlidingRight;

  public final TextView wsstats;

  /**
   * Returned by getRoot(); the same instance as the public rootView field.
   */
  private final FrameLayout root;

  private ActivityPlayStreamBinding(FrameLayout root,
      SimpleDraweeView bigJoinStreamDrawee, SimpleDraweeView drawee,
      GiftSenderAnimatedView giftSenderAnimation,
      LiveKickedInformLayout kickedInformLayout,
      TextureView playerTextureView, FrameLayout rootView,
      SwitchPlayLayout switchPlay, AspectRatioFrameLayout videoFrame,
      LiveFooterLayout viewFooter, LiveHeaderLayout viewHeader,
      LiveEndedLayout viewPlayEnded, LiveLoadingLayout viewPlayLoading,
      LivePreviewHolderLayout viewPreviewHolder,
      SlidingRightLayout viewSlidingRight, TextView wsstats) {
    this.root = root;
    this.bigJoinStreamDrawee = bigJoinStreamDrawee;
    this.drawee = drawee;
    this.giftSenderAnimation = giftSenderAnimation;
    this.kickedInformLayout = kickedInformLayout;
    this.playerTextureView = playerTextureView;
    this.rootView = rootView;
    this.switchPlay = switchPlay;
    this.videoFrame = videoFrame;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
    this.viewPlayEnded = viewPlayEnded;
    this.viewPlayLoading = viewPlayLoading;
    this.viewPreviewHolder = viewPreviewHolder;
    this.viewSlidingRight = viewSlidingRight;
    this.wsstats = wsstats;
  }

  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates detached with no parent; the caller adds getRoot() to a window or container.
   */
  public static ActivityPlayStreamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlayStreamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here and done through addView, so a null parent with attachToParent
    // true throws at that call.
    View root = inflater.inflate(R.layout.activity_play_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayStreamBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that came back null.
    // Example: if view_footer is absent, the seven lookups before it succeeded, and the message
    // names view_footer while view_header and later are never searched.
    missingId: {
      id = R.id.bigJoinStreamDrawee;
      SimpleDraweeView bigJoinStreamDrawee = ViewBindings.findChildViewById(rootView, id);
      if (bigJoinStreamDrawee == null) {
        break missingId;
      }

      id = R.id.drawee;
      SimpleDraweeView drawee = ViewBindings.findChildViewById(rootView, id);
      if (drawee == null) {
        break missingId;
      }

      id = R.id.gift_sender_animation;
      GiftSenderAnimatedView giftSenderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftSenderAnimation == null) {
        break missingId;
      }

      id = R.id.kicked_inform_layout;
      LiveKickedInformLayout kickedInformLayout = ViewBindings.findChildViewById(rootView, id);
      if (kickedInformLayout == null) {
        break missingId;
      }

      id = R.id.player_texture_view;
      TextureView playerTextureView = ViewBindings.findChildViewById(rootView, id);
      if (playerTextureView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a FrameLayout throws ClassCastException
      // here after the first five lookups pass, even if a later child would have been missing.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.switch_play;
      SwitchPlayLayout switchPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchPlay == null) {
        break missingId;
      }

      id = R.id.video_frame;
      AspectRatioFrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.view_footer;
      LiveFooterLayout viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.view_header;
      LiveHeaderLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_play_ended;
      LiveEndedLayout viewPlayEnded = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayEnded == null) {
        break missingId;
      }

      id = R.id.view_play_loading;
      LiveLoadingLayout viewPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayLoading == null) {
        break missingId;
      }

      id = R.id.view_preview_holder;
      LivePreviewHolderLayout viewPreviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewHolder == null) {
        break missingId;
      }

      id = R.id.view_sliding_right;
      SlidingRightLayout viewSlidingRight = ViewBindings.findChildViewById(rootView, id);
      if (viewSlidingRight == null) {
        break missingId;
      }

      id = R.id.wsstats;
      TextView wsstats = ViewBindings.findChildViewById(rootView, id);
      if (wsstats == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root is cast again for the
      // private root field, giving the same instance as rootView_.
      return new ActivityPlayStreamBinding((FrameLayout) rootView, bigJoinStreamDrawee, drawee,
          giftSenderAnimation, kickedInformLayout, playerTextureView, rootView_, switchPlay,
          videoFrame, viewFooter, viewHeader, viewPlayEnded, viewPlayLoading, viewPreviewHolder,
          viewSlidingRight, wsstats);
    }
    // The resource name is in package:type/entry form, so the message ends in something like
    // id/view_footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
