/*
 * Holds typed references to the child views of the stream_tab_layout resource so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * resolves each required child by id and builds one immutable instance. If any required child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.StreamGameTabLayout;
import vn.soltavel.app.ui.widget.CustomFontButton;
import vn.soltavel.app.ui.widget.CustomFontEditText;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class StreamTabLayoutBinding {
  /**
   * bind casts the given root to FrameLayout, so the layout's top element must be a FrameLayout or
   * bind fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CustomFontButton btnStartStream;

  @NonNull
  public final FrameLayout changeTagTooltipLayout;

  @NonNull
  public final CustomFontTextView changeTagTv;

  @NonNull
  public final CustomFontEditText etTitleOfLive;

  @NonNull
  public final ImageView imgClosePrepare;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final StreamGameTabLayout tabStreamGame;

  @NonNull
  public final TextView tooltipText;

  private StreamTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull CustomFontButton btnStartStream, @NonNull FrameLayout changeTagTooltipLayout,
      @NonNull CustomFontTextView changeTagTv, @NonNull CustomFontEditText etTitleOfLive,
      @NonNull ImageView imgClosePrepare, @NonNull ImageView imgFacebook,
      @NonNull StreamGameTabLayout tabStreamGame, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnStartStream = btnStartStream;
    this.changeTagTooltipLayout = changeTagTooltipLayout;
    this.changeTagTv = changeTagTv;
    this.etTitleOfLive = etTitleOfLive;
    this.imgClosePrepare = imgClosePrepare;
    this.imgFacebook = imgFacebook;
    this.tabStreamGame = tabStreamGame;
    this.tooltipText = tooltipText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params for it. Attachment is false here and is
    // done by addView below, so the returned view is the layout root. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.stream_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds every lookup. A failed lookup breaks out with id still holding the
    // id being searched, so the code after the block can name it.
    missingId: {
      id = R.id.arrow;
      // findChildViewById yields null when no child carries the id. Lookups run in the order
      // below, so the first absent view is the one reported.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_start_stream;
      CustomFontButton btnStartStream = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStream == null) {
        break missingId;
      }

      id = R.id.change_tag_tooltip_layout;
      FrameLayout changeTagTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeTagTooltipLayout == null) {
        break missingId;
      }

      id = R.id.change_tag_tv;
      CustomFontTextView changeTagTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTagTv == null) {
        break missingId;
      }

      id = R.id.et_title_of_live;
      CustomFontEditText etTitleOfLive = ViewBindings.findChildViewById(rootView, id);
      if (etTitleOfLive == null) {
        break missingId;
      }

      id = R.id.img_close_prepare;
      ImageView imgClosePrepare = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePrepare == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.tab_stream_game;
      StreamGameTabLayout tabStreamGame = ViewBindings.findChildViewById(rootView, id);
      if (tabStreamGame == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new StreamTabLayoutBinding((FrameLayout) rootView, arrow, btnStartStream,
          changeTagTooltipLayout, changeTagTv, etTitleOfLive, imgClosePrepare, imgFacebook,
          tabStreamGame, tooltipText);
    }
    // Example: if tab_stream_game is missing, every earlier lookup succeeded and id still equals
    // R.id.tab_stream_game, so getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
