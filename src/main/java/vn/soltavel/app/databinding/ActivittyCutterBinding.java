/*
 * Wraps the cutter screen's view tree and holds typed references to its toolbar, player view,
 * guideline, loading overlay and timeline selector. The two inflate overloads build
 * R.layout.activitty_cutter and pass the result to bind, and bind can also be called on a tree
 * that already exists. bind looks each required id up in a fixed order and throws on the first one
 * it cannot find, so every field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.shortvideo.cutter.VideoTimelineView;

public final class ActivittyCutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarVideoCutterBinding cutterToolbar;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final VideoTimelineView selector;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivittyCutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarVideoCutterBinding cutterToolbar, @NonNull PlayerView exoPlayerView,
      @NonNull Guideline guideline, @NonNull FrameLayout loadingOverlay,
      @NonNull VideoTimelineView selector) {
    this.rootView = rootView;
    this.cutterToolbar = cutterToolbar;
    this.exoPlayerView = exoPlayerView;
    this.guideline = guideline;
    this.loadingOverlay = loadingOverlay;
    this.selector = selector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivittyCutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivittyCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the call returns the layout root itself rather
    // than parent, which bind needs; the parent still supplies layout params, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.activitty_cutter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivittyCutterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it set to the first
    // view that was not found.
    missingId: {
      id = R.id.cutter_toolbar;
      View cutterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cutterToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout with its own binding; a view missing inside it makes
      // that bind throw before the later ids here are looked up.
      ToolbarVideoCutterBinding binding_cutterToolbar = ToolbarVideoCutterBinding.bind(cutterToolbar);

      id = R.id.exo_player_view;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.selector;
      VideoTimelineView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivittyCutterBinding((ConstraintLayout) rootView, binding_cutterToolbar,
          exoPlayerView, guideline, loadingOverlay, selector);
    }
    // Turns the integer id into its full resource name, such as package:id/selector, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
