/*
 * Binds the activity_game_live_list layout to eight typed children: a back button, a content
 * container, an empty-state view, a RecyclerView of game feed items, a progress layout, a
 * SwipeRefreshLayout, a toolbar and its title text. inflate creates the views and always ends in
 * bind. bind looks up each child by id in field order and throws on the first one it cannot find.
 * No partially filled binding is ever returned. The class keeps no state beyond these references.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class ActivityGameLiveListBinding {
  /**
   * Filled by casting the argument of bind to LinearLayout; any other root type makes bind throw a
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView back;

  public final FrameLayout contentContainer;

  public final EmptyDataLayout emptyLayout;

  public final RecyclerView gameFeedList;

  public final ProgressLayout progressLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  public final CustomFontTextView tvToolbarTitle;

  private ActivityGameLiveListBinding(LinearLayout rootView, ImageView back,
      FrameLayout contentContainer, EmptyDataLayout emptyLayout,
      RecyclerView gameFeedList, ProgressLayout progressLayout,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.contentContainer = contentContainer;
    this.emptyLayout = emptyLayout;
    this.gameFeedList = gameFeedList;
    this.progressLayout = progressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGameLiveListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that parent only supplies layout parameters, then calls addView
   * itself when attachToParent is true. That step requires a non-null parent.
   */
  public static ActivityGameLiveListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in the order back, content_container, emptyLayout, game_feed_list,
   * progressLayout, swipe_refresh_layout, toolbar, tv_toolbar_title. Because each lookup
   * overwrites id first, the value left when breaking out is always the one that just failed. For
   * example, a layout without game_feed_list and toolbar reports game_feed_list.
   */
  public static ActivityGameLiveListBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.game_feed_list;
      RecyclerView gameFeedList = ViewBindings.findChildViewById(rootView, id);
      if (gameFeedList == null) {
        break missingId;
      }

      // This id is camel-cased while most others here use underscores. The lookup uses the
      // constant exactly as named, so renaming it in the layout also means changing it here.
      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The nine arguments follow the constructor's parameter order. Adding a new view means
      // adding its lookup above, a field, and a parameter in the same position.
      return new ActivityGameLiveListBinding((LinearLayout) rootView, back, contentContainer,
          emptyLayout, gameFeedList, progressLayout, swipeRefreshLayout, toolbar, tvToolbarTitle);
    }
    // Maps the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
