/*
 * Binds the screen shown after a live session ends: a FrameLayout root holding buttons, a
 * background image, a suggestion list, user and date text, and a nested follow/unfollow group.
 * inflate creates the tree and bind resolves fourteen children in a fixed order, handing the
 * nested group to LiveEndedFollowLayoutBinding.bind. Any missing child aborts binding with an
 * exception that names it, so a binding either holds every view or is never created.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontButton;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveEndedLayoutBinding {
  /**
   * The inflated top-level FrameLayout, exposed through getRoot(); a different object from the
   * public rootView field below.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CustomFontButton btnBackHome;

  @NonNull
  public final CustomFontButton btnSeeMore;

  /**
   * A child binding, not a view; its own root is reachable through followingButtons.getRoot().
   */
  @NonNull
  public final LiveEndedFollowLayoutBinding followingButtons;

  @NonNull
  public final SimpleDraweeView imgLiveEndedBackground;

  @NonNull
  public final RecyclerView liveEndedSuggestList;

  /**
   * Despite the name, this is the child with id root_view found under the FrameLayout, not the
   * object getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tvDate;

  @NonNull
  public final CustomFontTextView tvDisplayName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final CustomFontTextView tvTime;

  @NonNull
  public final CustomFontTextView tvUserId;

  @NonNull
  public final LinearLayout viewDateTime;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLineEndInfo;

  @NonNull
  public final Button viewShowtime;

  private LiveEndedLayoutBinding(@NonNull FrameLayout root,
      @NonNull CustomFontButton btnBackHome, @NonNull CustomFontButton btnSeeMore,
      @NonNull LiveEndedFollowLayoutBinding followingButtons,
      @NonNull SimpleDraweeView imgLiveEndedBackground,
      @NonNull RecyclerView liveEndedSuggestList, @NonNull LinearLayout rootView,
      @NonNull CustomFontTextView tvDate, @NonNull CustomFontTextView tvDisplayName,
      @NonNull TextView tvStatus, @NonNull CustomFontTextView tvTime,
      @NonNull CustomFontTextView tvUserId, @NonNull LinearLayout viewDateTime,
      @NonNull View viewLineEndInfo, @NonNull Button viewShowtime) {
    this.root = root;
    this.btnBackHome = btnBackHome;
    this.btnSeeMore = btnSeeMore;
    this.followingButtons = followingButtons;
    this.imgLiveEndedBackground = imgLiveEndedBackground;
    this.liveEndedSuggestList = liveEndedSuggestList;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDisplayName = tvDisplayName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserId = tvUserId;
    this.viewDateTime = viewDateTime;
    this.viewLineEndInfo = viewLineEndInfo;
    this.viewShowtime = viewShowtime;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveEndedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEndedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.live_ended_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEndedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup stores its id and breaks to the throw after this block; reaching the
    // return means all fourteen views were found.
    missingId: {
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // type under this id throws ClassCastException rather than being reported as missing.
      CustomFontButton btnBackHome = ViewBindings.findChildViewById(rootView, R.id.btn_back_home);
      if (btnBackHome == null) {
        id = R.id.btn_back_home;
        break missingId;
      }

      CustomFontButton btnSeeMore = ViewBindings.findChildViewById(rootView, R.id.btn_see_more);
      if (btnSeeMore == null) {
        id = R.id.btn_see_more;
        break missingId;
      }

      // Kept as a plain View because the nested binding, not this class, knows its concrete type
      // and its children.
      View followingButtons = ViewBindings.findChildViewById(rootView, R.id.following_buttons);
      if (followingButtons == null) {
        id = R.id.following_buttons;
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws on its own, so if view_follow
      // is missing the error names it even when later views such as img_live_ended_background are
      // also absent.
      LiveEndedFollowLayoutBinding binding_followingButtons = LiveEndedFollowLayoutBinding.bind(followingButtons);

      SimpleDraweeView imgLiveEndedBackground = ViewBindings.findChildViewById(rootView, R.id.img_live_ended_background);
      if (imgLiveEndedBackground == null) {
        id = R.id.img_live_ended_background;
        break missingId;
      }

      RecyclerView liveEndedSuggestList = ViewBindings.findChildViewById(rootView, R.id.live_ended_suggest_list);
      if (liveEndedSuggestList == null) {
        id = R.id.live_ended_suggest_list;
        break missingId;
      }

      // Named rootLayout locally to avoid clashing with the rootView parameter it is searched
      // under.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.root_view);
      if (rootLayout == null) {
        id = R.id.root_view;
        break missingId;
      }

      CustomFontTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      CustomFontTextView tvDisplayName = ViewBindings.findChildViewById(rootView, R.id.tv_display_name);
      if (tvDisplayName == null) {
        id = R.id.tv_display_name;
        break missingId;
      }

      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      CustomFontTextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      CustomFontTextView tvUserId = ViewBindings.findChildViewById(rootView, R.id.tv_user_id);
      if (tvUserId == null) {
        id = R.id.tv_user_id;
        break missingId;
      }

      LinearLayout viewDateTime = ViewBindings.findChildViewById(rootView, R.id.view_date_time);
      if (viewDateTime == null) {
        id = R.id.view_date_time;
        break missingId;
      }

      View viewLineEndInfo = ViewBindings.findChildViewById(rootView, R.id.view_line_end_info);
      if (viewLineEndInfo == null) {
        id = R.id.view_line_end_info;
        break missingId;
      }

      Button viewShowtime = ViewBindings.findChildViewById(rootView, R.id.view_showtime);
      if (viewShowtime == null) {
        id = R.id.view_showtime;
        break missingId;
      }

      // rootView is cast to FrameLayout for the private root field, while rootLayout fills the
      // public rootView field.
      return new LiveEndedLayoutBinding((FrameLayout) rootView, btnBackHome, btnSeeMore,
          binding_followingButtons, imgLiveEndedBackground, liveEndedSuggestList, rootLayout, tvDate,
          tvDisplayName, tvStatus, tvTime, tvUserId, viewDateTime, viewLineEndInfo, viewShowtime);
    }
    // Resolves the recorded id to its resource name, for example one ending in id/tv_status, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
