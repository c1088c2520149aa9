/*
 * Gives typed access to the views of the video_comment_list_layout resource, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id in a fixed order, then either returns a binding holding all eleven
 * views or throws naming the first id it could not find. The included error layout is wrapped in
 * its own LayoutErrorBinding rather than exposed as a plain View. Every field is final and set
 * once, so a binding always refers to the one tree it was built from.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LiveChatEdiText;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class VideoCommentListLayoutBinding {
  /**
   * Same object that bind received, cast to the layout's root type; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final LiveChatEdiText chatMessage;

  @NonNull
  public final RecyclerView commentFeedList;

  @NonNull
  public final FrameLayout commentListLayout;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  /**
   * Binding for the included error layout, built by LayoutErrorBinding.bind from the view found
   * under layout_connection_failed, so that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutErrorBinding layoutConnectionFailed;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present before calling it.
   */
  private VideoCommentListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView btnSendMessage,
      @NonNull LiveChatEdiText chatMessage, @NonNull RecyclerView commentFeedList,
      @NonNull FrameLayout commentListLayout, @NonNull EmptyDataLayout emptyLayout,
      @NonNull LayoutErrorBinding layoutConnectionFailed,
      @NonNull ProgressLayout progressLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomFontTextView title, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnSendMessage = btnSendMessage;
    this.chatMessage = chatMessage;
    this.commentFeedList = commentFeedList;
    this.commentListLayout = commentListLayout;
    this.emptyLayout = emptyLayout;
    this.layoutConnectionFailed = layoutConnectionFailed;
    this.progressLayout = progressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.topDivider = topDivider;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static VideoCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, which leaves attaching to the check below.
    View root = inflater.inflate(R.layout.video_comment_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is added before bind runs, so a missing view throws after the tree is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The block is left only by a break, and every success path returns from inside it, so the
    // code after the block runs only for a missing view.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest one; for example, if chat_message and title are both absent, id still holds
      // chat_message when the break fires.
      id = R.id.bottom_divider;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no descendant has this id or when rootView is not a ViewGroup.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_send_message;
      ImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.chat_message;
      LiveChatEdiText chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.comment_feed_list;
      RecyclerView commentFeedList = ViewBindings.findChildViewById(rootView, id);
      if (commentFeedList == null) {
        break missingId;
      }

      id = R.id.comment_list_layout;
      FrameLayout commentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentListLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.layout_connection_failed;
      View layoutConnectionFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionFailed == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutErrorBinding.bind always gets a non-null
      // view; any failure it raises surfaces before the remaining ids here are looked up.
      LayoutErrorBinding binding_layoutConnectionFailed = LayoutErrorBinding.bind(layoutConnectionFailed);

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type fails with
      // ClassCastException even when every id was found.
      return new VideoCommentListLayoutBinding((RelativeLayout) rootView, bottomDivider,
          btnSendMessage, chatMessage, commentFeedList, commentListLayout, emptyLayout,
          binding_layoutConnectionFailed, progressLayout, swipeRefreshLayout, title, topDivider);
    }
    // Turns the int id into its full "package:type/entry" name, such as "vn.soltavel.app:id/title",
    // so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
