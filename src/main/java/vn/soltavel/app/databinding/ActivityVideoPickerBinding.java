/*
 * Binds the activity_video_picker layout, exposing five children directly and the toolbar child
 * through a nested ToolbarVideoPickerBinding. Inflation goes through bind, which resolves each id
 * in turn. It builds the nested binding from the toolbar view before continuing, so the toolbar
 * field holds that binding rather than the raw view. A missing child stops construction with an
 * exception naming its id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class ActivityVideoPickerBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final EmptyDataLayout emptyLayout;

  public final PlayerView exoPlayerView;

  public final FrameLayout overlay;

  public final Guideline previewGuideline;

  /**
   * Built by ToolbarVideoPickerBinding.bind from the view found under R.id.toolbar, not a View
   * itself.
   */
  public final ToolbarVideoPickerBinding toolbar;

  public final RecyclerView videosList;

  private ActivityVideoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyDataLayout emptyLayout, @NonNull PlayerView exoPlayerView,
      @NonNull FrameLayout overlay, @NonNull Guideline previewGuideline,
      @NonNull ToolbarVideoPickerBinding toolbar, @NonNull RecyclerView videosList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.exoPlayerView = exoPlayerView;
    this.overlay = overlay;
    this.previewGuideline = previewGuideline;
    this.toolbar = toolbar;
    this.videosList = videosList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but is not attached here, so the inflater returns the layout
    // root for bind.
    View root = inflater.inflate(R.layout.activity_video_picker, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id holds the id of the lookup in progress, so a break always leaves the failing id in it.
    missingId: {
      id = R.id.empty_layout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.preview_guideline;
      Guideline previewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (previewGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only passed on to the nested binding's bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before videos_list is checked, so it exists even when the next lookup fails. Any
      // exception it throws leaves this method directly instead of reaching the missing-id code
      // below.
      ToolbarVideoPickerBinding binding_toolbar = ToolbarVideoPickerBinding.bind(toolbar);

      id = R.id.videos_list;
      RecyclerView videosList = ViewBindings.findChildViewById(rootView, id);
      if (videosList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeeded.
      return new ActivityVideoPickerBinding((ConstraintLayout) rootView, emptyLayout, exoPlayerView,
          overlay, previewGuideline, binding_toolbar, videosList);
    }
    // Example: if videos_list is missing, id was reassigned from R.id.toolbar to R.id.videos_list
    // just before the lookup, so the message names videos_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
