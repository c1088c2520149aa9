/*
 * Binds the live_viewer_list_layout layout: an empty-state container, a load-more progress bar, an
 * included error layout, a swipe-to-refresh container, two count labels and a RecyclerView.
 * inflate builds the tree and bind looks up each child in field order, stopping at the first
 * missing id. The included error layout is not kept as a view but is wrapped in its own
 * LayoutErrorBinding, so this binding nests another. The root FrameLayout is kept both behind
 * getRoot and as parentViewerList.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveViewerListLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyViewer;

  @NonNull
  public final ProgressBar loadMoreViewer;

  /**
   * A nested binding rather than a view. It is built by LayoutErrorBinding.bind from the view
   * found under no_network_viewer, and callers reach the error layout's views through it.
   */
  @NonNull
  public final LayoutErrorBinding noNetworkViewer;

  @NonNull
  public final FrameLayout parentViewerList;

  @NonNull
  public final SwipeRefreshLayout refreshViewer;

  @NonNull
  public final CustomFontTextView tvNumOfViewers;

  @NonNull
  public final CustomFontTextView tvNumOfVip;

  @NonNull
  public final RecyclerView viewerList;

  private LiveViewerListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyViewer, @NonNull ProgressBar loadMoreViewer,
      @NonNull LayoutErrorBinding noNetworkViewer, @NonNull FrameLayout parentViewerList,
      @NonNull SwipeRefreshLayout refreshViewer, @NonNull CustomFontTextView tvNumOfViewers,
      @NonNull CustomFontTextView tvNumOfVip, @NonNull RecyclerView viewerList) {
    this.rootView = rootView;
    this.emptyViewer = emptyViewer;
    this.loadMoreViewer = loadMoreViewer;
    this.noNetworkViewer = noNetworkViewer;
    this.parentViewerList = parentViewerList;
    this.refreshViewer = refreshViewer;
    this.tvNumOfViewers = tvNumOfViewers;
    this.tvNumOfVip = tvNumOfVip;
    this.viewerList = viewerList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching happens by hand below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_viewer_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewerListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order. For example, if refresh_viewer and viewer_list are both missing,
    // the error names refresh_viewer.
    missingId: {
      id = R.id.empty_viewer;
      LinearLayout emptyViewer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewer == null) {
        break missingId;
      }

      id = R.id.load_more_viewer;
      ProgressBar loadMoreViewer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreViewer == null) {
        break missingId;
      }

      id = R.id.no_network_viewer;
      // Looked up as a plain View because only the nested binding built from it is kept. If this
      // id is absent, the error names no_network_viewer.
      View noNetworkViewer = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkViewer == null) {
        break missingId;
      }
      // Any check the nested bind makes on its own children happens here, before refresh_viewer
      // and the later ids are looked up.
      LayoutErrorBinding binding_noNetworkViewer = LayoutErrorBinding.bind(noNetworkViewer);

      // Cast between lookups, so a root that is not a FrameLayout throws ClassCastException only
      // after the first three views were found.
      FrameLayout parentViewerList = (FrameLayout) rootView;

      id = R.id.refresh_viewer;
      SwipeRefreshLayout refreshViewer = ViewBindings.findChildViewById(rootView, id);
      if (refreshViewer == null) {
        break missingId;
      }

      id = R.id.tv_num_of_viewers;
      CustomFontTextView tvNumOfViewers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfViewers == null) {
        break missingId;
      }

      id = R.id.tv_num_of_vip;
      CustomFontTextView tvNumOfVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfVip == null) {
        break missingId;
      }

      id = R.id.viewer_list;
      RecyclerView viewerList = ViewBindings.findChildViewById(rootView, id);
      if (viewerList == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object as parentViewerList.
      return new LiveViewerListLayoutBinding((FrameLayout) rootView, emptyViewer, loadMoreViewer,
          binding_noNetworkViewer, parentViewerList, refreshViewer, tvNumOfViewers, tvNumOfVip,
          viewerList);
    }
    // Reached only by a break, with id holding the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
