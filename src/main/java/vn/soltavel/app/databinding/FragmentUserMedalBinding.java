/*
 * Binds the fragment_user_medal layout, whose root is a SwipeRefreshLayout, to typed fields for
 * its header, its list and its count text views. Inflate builds the tree and delegates to bind.
 * Bind resolves ten child ids in order and throws at the first one missing. The refresh layout is
 * not looked up at all, because it is the root itself.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class FragmentUserMedalBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * CircleImageView is the app's own widget, so the view with this id must be of that class or the
   * cast in bind fails.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView emptyBadgesTxt;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ImageView icBgHeader;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RecyclerView medalList;

  /**
   * Same view as rootView, exposed as a public field so callers need not call getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final View space1;

  @NonNull
  public final TextView totalAchievementsTxt;

  @NonNull
  public final TextView totalMedalsTxt;

  @NonNull
  public final TextView userName;

  private FragmentUserMedalBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull TextView emptyBadgesTxt,
      @NonNull View headerBackground, @NonNull ImageView icBgHeader, @NonNull ImageView icClose,
      @NonNull RecyclerView medalList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView screenTitle, @NonNull View space1, @NonNull TextView totalAchievementsTxt,
      @NonNull TextView totalMedalsTxt, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.emptyBadgesTxt = emptyBadgesTxt;
    this.headerBackground = headerBackground;
    this.icBgHeader = icBgHeader;
    this.icClose = icClose;
    this.medalList = medalList;
    this.refreshLayout = refreshLayout;
    this.screenTitle = screenTitle;
    this.space1 = space1;
    this.totalAchievementsTxt = totalAchievementsTxt;
    this.totalMedalsTxt = totalMedalsTxt;
    this.userName = userName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is forced to false, and attaching
    // happens by hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, and the first one missing is the one named in the
      // exception.
      id = R.id.avatar_view;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.empty_badges_txt;
      TextView emptyBadgesTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyBadgesTxt == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.icBgHeader;
      ImageView icBgHeader = ViewBindings.findChildViewById(rootView, id);
      if (icBgHeader == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.medal_list;
      RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view and never matches the view itself, so
      // the root is cast directly instead. The cast throws ClassCastException if the root is
      // another class. No id is set here, so a later break still reports a real child id.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.totalAchievementsTxt;
      TextView totalAchievementsTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalAchievementsTxt == null) {
        break missingId;
      }

      id = R.id.totalMedalsTxt;
      TextView totalMedalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalMedalsTxt == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This is the same cast as refreshLayout, which yields the same object, so rootView and
      // refreshLayout share one view.
      return new FragmentUserMedalBinding((SwipeRefreshLayout) rootView, avatarView, emptyBadgesTxt,
          headerBackground, icBgHeader, icClose, medalList, refreshLayout, screenTitle, space1,
          totalAchievementsTxt, totalMedalsTxt, userName);
    }
    // Reached only by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
