/*
 * Binds a profile layout whose ConstraintLayout root holds a scroll container, a separator, a
 * swipe-refresh view, an upload button, a video feed list and three custom header, body and footer
 * layouts. inflate builds the tree and passes its root to bind. bind looks up each of the eight
 * children by id and fails with a NullPointerException naming the first one missing, so only a
 * fully resolved set reaches the private constructor.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.ProfileFooterLayout;
import vn.soltavel.app.ui.widget.ProfileDetailBodyLayout;
import vn.soltavel.app.ui.widget.ProfileDetailHeaderLayout;

public final class ActivityProfileDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  /**
   * Unlike in the other profile binding, the swipe-refresh view here is a child found by id, not
   * the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout uploadVideoButton;

  @NonNull
  public final RecyclerView videoFeedList;

  @NonNull
  public final ProfileDetailBodyLayout viewContent;

  @NonNull
  public final ProfileFooterLayout viewFooter;

  @NonNull
  public final ProfileDetailHeaderLayout viewHeader;

  private ActivityProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout uploadVideoButton,
      @NonNull RecyclerView videoFeedList, @NonNull ProfileDetailBodyLayout viewContent,
      @NonNull ProfileFooterLayout viewFooter, @NonNull ProfileDetailHeaderLayout viewHeader) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.separator = separator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.uploadVideoButton = uploadVideoButton;
    this.videoFeedList = videoFeedList;
    this.viewContent = viewContent;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get layout params, and attaches through addView only when
   * attachToParent is true. Passing true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same labelled-block scheme: id is set before each lookup, so a break leaves it naming
   * the missing view. Example: a layout without view_footer passes six lookups, from scroll_view
   * to view_content, then stops with R.id.view_footer in the message.
   */
  @NonNull
  public static ActivityProfileDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.upload_video_button;
      LinearLayout uploadVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoButton == null) {
        break missingId;
      }

      id = R.id.video_feed_list;
      RecyclerView videoFeedList = ViewBindings.findChildViewById(rootView, id);
      if (videoFeedList == null) {
        break missingId;
      }

      id = R.id.view_content;
      ProfileDetailBodyLayout viewContent =
          ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_footer;
      ProfileFooterLayout viewFooter =
          ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      id = R.id.view_header;
      ProfileDetailHeaderLayout viewHeader =
          ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after all eight lookups have succeeded.
      return new ActivityProfileDetailBinding((ConstraintLayout) rootView, scrollView, separator,
          swipeRefreshLayout, uploadVideoButton, videoFeedList, viewContent, viewFooter,
          viewHeader);
    }
    // id holds the first id that was not found, and its resource name becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
