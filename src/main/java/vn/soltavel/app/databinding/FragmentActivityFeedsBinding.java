/*
 * Binds the fragment_activity_feeds screen: a LinearLayout root that is also exposed as container,
 * a ConstraintLayout toolbar with a title and two icons, a swipe-refresh container, a RecyclerView
 * list and an empty-state view. inflate creates the hierarchy and bind resolves seven children by
 * ID, taking container straight from the root between the first and second lookup. A missing child
 * ends binding with an exception that names the first absent ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class FragmentActivityFeedsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityFeedList;

  /**
   * The same object getRoot returns, since bind fills it from the root, not by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  @NonNull
  public final ImageView rankingIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Unlike container, found by its own ID below the root, so it is a child view, not the root.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentActivityFeedsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityFeedList, @NonNull LinearLayout container,
      @NonNull EmptyDataLayout emptyLayout, @NonNull ImageView rankingIcon,
      @NonNull ImageView searchIcon, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityFeedList = activityFeedList;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.rankingIcon = rankingIcon;
    this.searchIcon = searchIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the addView branch below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.fragment_activity_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityFeedsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root cast, so a root without this list fails with the missing-ID
      // message even if it is not a LinearLayout.
      id = R.id.activity_feed_list;
      RecyclerView activityFeedList = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedList == null) {
        break missingId;
      }

      // The container is the root view itself
      LinearLayout container = (LinearLayout) rootView;

      // Past the cast above, a root of any type other than LinearLayout has already thrown
      // ClassCastException, so these lookups run only on a LinearLayout.
      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rankingIcon;
      ImageView rankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingIcon == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentActivityFeedsBinding((LinearLayout) rootView, activityFeedList, container,
          emptyLayout, rankingIcon, searchIcon, swipeRefreshLayout, toolbar, tvTitle);
    }
    // id keeps the value of the last lookup tried, so with every view present except tvTitle the
    // message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
