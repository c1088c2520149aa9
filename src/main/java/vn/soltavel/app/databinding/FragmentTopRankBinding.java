/*
 * Wraps the view tree of the top-rank fragment layout and exposes each child view with an id as a
 * typed final field, so callers need no lookups of their own. The inflate overloads build the tree
 * from R.layout.fragment_top_rank and hand its root to bind. bind looks up every required id,
 * casts each result to its field type and passes all of them to the private constructor in one
 * call. A binding is created only when every lookup succeeds; the first missing id stops the
 * search and becomes the message of a NullPointerException. Fields are set once, and the object
 * holds no other state.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class FragmentTopRankBinding {
  /**
   * Private and exposed through getRoot. It is the same object as frameLayout, because bind casts
   * the one root view into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Space views draw nothing, so this and the other Space fields carry only position and size
   * within the layout.
   */
  @NonNull
  public final Space anchor1;

  @NonNull
  public final Space anchor2;

  @NonNull
  public final Space anchor3;

  @NonNull
  public final ImageView btnFollowTop1;

  @NonNull
  public final ImageView btnFollowTop2;

  @NonNull
  public final ImageView btnFollowTop3;

  /**
   * No lookup fills this field: bind assigns the root itself here, so this field and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final CircleImageView ivTop1Avatar;

  @NonNull
  public final ImageView ivTop1AvatarBorder;

  @NonNull
  public final ImageView ivTop1PointIcon;

  @NonNull
  public final CircleImageView ivTop2Avatar;

  @NonNull
  public final ImageView ivTop2AvatarBorder;

  @NonNull
  public final ImageView ivTop2PointIcon;

  @NonNull
  public final CircleImageView ivTop3Avatar;

  @NonNull
  public final ImageView ivTop3AvatarBorder;

  @NonNull
  public final ImageView ivTop3PointIcon;

  /**
   * Holds a nested binding, not a view. bind finds the included view by id and wraps it with
   * LayoutErrorBinding.bind, so its child views are reached through this object.
   */
  @NonNull
  public final LayoutErrorBinding layoutConnectionFailed;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View top1Bar;

  @NonNull
  public final Space top1BarBottomRightAnchor;

  @NonNull
  public final Space top1BarTopLeftAnchor;

  @NonNull
  public final Space top1BottomAnchor;

  @NonNull
  public final View top1Place;

  @NonNull
  public final Space top2BarBottomRightAnchor;

  @NonNull
  public final Space top2BarTopLeftAnchor;

  @NonNull
  public final Space top2BottomAnchor;

  @NonNull
  public final View top2Place;

  @NonNull
  public final Space top3BarBottomRightAnchor;

  @NonNull
  public final Space top3BarTopLeftAnchor;

  @NonNull
  public final Space top3BottomAnchor;

  @NonNull
  public final View top3Place;

  @NonNull
  public final CustomFontTextView tvEmpty;

  @NonNull
  public final TextView tvTop1Name;

  @NonNull
  public final TextView tvTop1Point;

  @NonNull
  public final TextView tvTop2Name;

  @NonNull
  public final TextView tvTop2Point;

  @NonNull
  public final TextView tvTop3Name;

  @NonNull
  public final TextView tvTop3Point;

  /**
   * Private, so instances come only from bind, which supplies every argument after its own null
   * checks. The constructor only stores the arguments and checks nothing.
   */
  private FragmentTopRankBinding(@NonNull ConstraintLayout rootView, @NonNull Space anchor1,
      @NonNull Space anchor2, @NonNull Space anchor3, @NonNull ImageView btnFollowTop1,
      @NonNull ImageView btnFollowTop2, @NonNull ImageView btnFollowTop3,
      @NonNull ConstraintLayout frameLayout, @NonNull CircleImageView ivTop1Avatar,
      @NonNull ImageView ivTop1AvatarBorder, @NonNull ImageView ivTop1PointIcon,
      @NonNull CircleImageView ivTop2Avatar, @NonNull ImageView ivTop2AvatarBorder,
      @NonNull ImageView ivTop2PointIcon, @NonNull CircleImageView ivTop3Avatar,
      @NonNull ImageView ivTop3AvatarBorder, @NonNull ImageView ivTop3PointIcon,
      @NonNull LayoutErrorBinding layoutConnectionFailed, @NonNull RecyclerView listview,
      @NonNull ProgressLayout progressLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull View top1Bar, @NonNull Space top1BarBottomRightAnchor,
      @NonNull Space top1BarTopLeftAnchor, @NonNull Space top1BottomAnchor, @NonNull View top1Place,
      @NonNull Space top2BarBottomRightAnchor, @NonNull Space top2BarTopLeftAnchor,
      @NonNull Space top2BottomAnchor, @NonNull View top2Place,
      @NonNull Space top3BarBottomRightAnchor, @NonNull Space top3BarTopLeftAnchor,
      @NonNull Space top3BottomAnchor, @NonNull View top3Place,
      @NonNull CustomFontTextView tvEmpty, @NonNull TextView tvTop1Name,
      @NonNull TextView tvTop1Point, @NonNull TextView tvTop2Name, @NonNull TextView tvTop2Point,
      @NonNull TextView tvTop3Name, @NonNull TextView tvTop3Point) {
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.btnFollowTop1 = btnFollowTop1;
    this.btnFollowTop2 = btnFollowTop2;
    this.btnFollowTop3 = btnFollowTop3;
    this.frameLayout = frameLayout;
    this.ivTop1Avatar = ivTop1Avatar;
    this.ivTop1AvatarBorder = ivTop1AvatarBorder;
    this.ivTop1PointIcon = ivTop1PointIcon;
    this.ivTop2Avatar = ivTop2Avatar;
    this.ivTop2AvatarBorder = ivTop2AvatarBorder;
    this.ivTop2PointIcon = ivTop2PointIcon;
    this.ivTop3Avatar = ivTop3Avatar;
    this.ivTop3AvatarBorder = ivTop3AvatarBorder;
    this.ivTop3PointIcon = ivTop3PointIcon;
    this.layoutConnectionFailed = layoutConnectionFailed;
    this.listview = listview;
    this.progressLayout = progressLayout;
    this.swipeRefresh = swipeRefresh;
    this.top1Bar = top1Bar;
    this.top1BarBottomRightAnchor = top1BarBottomRightAnchor;
    this.top1BarTopLeftAnchor = top1BarTopLeftAnchor;
    this.top1BottomAnchor = top1BottomAnchor;
    this.top1Place = top1Place;
    this.top2BarBottomRightAnchor = top2BarBottomRightAnchor;
    this.top2BarTopLeftAnchor = top2BarTopLeftAnchor;
    this.top2BottomAnchor = top2BottomAnchor;
    this.top2Place = top2Place;
    this.top3BarBottomRightAnchor = top3BarBottomRightAnchor;
    this.top3BarTopLeftAnchor = top3BarTopLeftAnchor;
    this.top3BottomAnchor = top3BottomAnchor;
    this.top3Place = top3Place;
    this.tvEmpty = tvEmpty;
    this.tvTop1Name = tvTop1Name;
    this.tvTop1Point = tvTop1Point;
    this.tvTop2Name = tvTop2Name;
    this.tvTop2Point = tvTop2Point;
    this.tvTop3Name = tvTop3Name;
    this.tvTop3Point = tvTop3Point;
  }

  /**
   * Returns the view to hand to a fragment or container; after inflate this is the newly inflated
   * root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached. The caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentTopRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from that parent. Inflating
   * with attach false keeps the returned view the root itself rather than the parent. Attaching
   * happens afterwards through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentTopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate. The root must be a
   * ConstraintLayout, or the casts for frameLayout and the constructor throw ClassCastException.
   */
  @NonNull
  public static FragmentTopRankBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after a break this still holds the id of
    // the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this labelled block to the exception below; the
    // block otherwise ends in a return. The first missing id in this order is the one reported.
    // For example, if anchor1 is present and anchor2 is absent, id stays R.id.anchor2 and the
    // message names that resource.
    missingId: {
      id = R.id.anchor1;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The generic result is cast to Space on assignment, so a view of another type with this
      // id throws ClassCastException instead.
      Space anchor1 = ViewBindings.findChildViewById(rootView, id);
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.anchor2;
      Space anchor2 = ViewBindings.findChildViewById(rootView, id);
      if (anchor2 == null) {
        break missingId;
      }

      id = R.id.anchor3;
      Space anchor3 = ViewBindings.findChildViewById(rootView, id);
      if (anchor3 == null) {
        break missingId;
      }

      id = R.id.btn_follow_top_1;
      ImageView btnFollowTop1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowTop1 == null) {
        break missingId;
      }

      id = R.id.btn_follow_top_2;
      ImageView btnFollowTop2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowTop2 == null) {
        break missingId;
      }

      id = R.id.btn_follow_top_3;
      ImageView btnFollowTop3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowTop3 == null) {
        break missingId;
      }

      // The root is cast, not searched for, which is why no id assignment or null check comes
      // before this line.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.iv_top_1_avatar;
      CircleImageView ivTop1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1Avatar == null) {
        break missingId;
      }

      id = R.id.iv_top_1_avatar_border;
      ImageView ivTop1AvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1AvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_top_1_point_icon;
      ImageView ivTop1PointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1PointIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_2_avatar;
      CircleImageView ivTop2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2Avatar == null) {
        break missingId;
      }

      id = R.id.iv_top_2_avatar_border;
      ImageView ivTop2AvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2AvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_top_2_point_icon;
      ImageView ivTop2PointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2PointIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_3_avatar;
      CircleImageView ivTop3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3Avatar == null) {
        break missingId;
      }

      id = R.id.iv_top_3_avatar_border;
      ImageView ivTop3AvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3AvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_top_3_point_icon;
      ImageView ivTop3PointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3PointIcon == null) {
        break missingId;
      }

      id = R.id.layout_connection_failed;
      // Found as a plain View because the next line wraps the included layout in its own binding
      // instead of storing the view.
      View layoutConnectionFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionFailed == null) {
        break missingId;
      }
      // This nested bind runs before the lookups that follow. If a later id is missing, this
      // binding is built and then dropped when the exception is thrown.
      LayoutErrorBinding binding_layoutConnectionFailed = LayoutErrorBinding.bind(layoutConnectionFailed);

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_1_bar;
      View top1Bar = ViewBindings.findChildViewById(rootView, id);
      if (top1Bar == null) {
        break missingId;
      }

      id = R.id.top_1_bar_bottom_right_anchor;
      Space top1BarBottomRightAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top1BarBottomRightAnchor == null) {
        break missingId;
      }

      id = R.id.top_1_bar_top_left_anchor;
      Space top1BarTopLeftAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top1BarTopLeftAnchor == null) {
        break missingId;
      }

      id = R.id.top_1_bottom_anchor;
      Space top1BottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top1BottomAnchor == null) {
        break missingId;
      }

      id = R.id.top_1_place;
      View top1Place = ViewBindings.findChildViewById(rootView, id);
      if (top1Place == null) {
        break missingId;
      }

      id = R.id.top_2_bar_bottom_right_anchor;
      Space top2BarBottomRightAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top2BarBottomRightAnchor == null) {
        break missingId;
      }

      id = R.id.top_2_bar_top_left_anchor;
      Space top2BarTopLeftAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top2BarTopLeftAnchor == null) {
        break missingId;
      }

      id = R.id.top_2_bottom_anchor;
      Space top2BottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top2BottomAnchor == null) {
        break missingId;
      }

      id = R.id.top_2_place;
      View top2Place = ViewBindings.findChildViewById(rootView, id);
      if (top2Place == null) {
        break missingId;
      }

      id = R.id.top_3_bar_bottom_right_anchor;
      Space top3BarBottomRightAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top3BarBottomRightAnchor == null) {
        break missingId;
      }

      id = R.id.top_3_bar_top_left_anchor;
      Space top3BarTopLeftAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top3BarTopLeftAnchor == null) {
        break missingId;
      }

      id = R.id.top_3_bottom_anchor;
      Space top3BottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top3BottomAnchor == null) {
        break missingId;
      }

      id = R.id.top_3_place;
      View top3Place = ViewBindings.findChildViewById(rootView, id);
      if (top3Place == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      CustomFontTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_top_1_name;
      TextView tvTop1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Name == null) {
        break missingId;
      }

      id = R.id.tv_top_1_point;
      TextView tvTop1Point = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Point == null) {
        break missingId;
      }

      id = R.id.tv_top_2_name;
      TextView tvTop2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Name == null) {
        break missingId;
      }

      id = R.id.tv_top_2_point;
      TextView tvTop2Point = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Point == null) {
        break missingId;
      }

      id = R.id.tv_top_3_name;
      TextView tvTop3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Name == null) {
        break missingId;
      }

      id = R.id.tv_top_3_point;
      TextView tvTop3Point = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Point == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast again here to give the private
      // rootView field its type.
      return new FragmentTopRankBinding((ConstraintLayout) rootView, anchor1, anchor2, anchor3,
          btnFollowTop1, btnFollowTop2, btnFollowTop3, frameLayout, ivTop1Avatar, ivTop1AvatarBorder,
          ivTop1PointIcon, ivTop2Avatar, ivTop2AvatarBorder, ivTop2PointIcon, ivTop3Avatar,
          ivTop3AvatarBorder, ivTop3PointIcon, binding_layoutConnectionFailed, listview,
          progressLayout, swipeRefresh, top1Bar, top1BarBottomRightAnchor, top1BarTopLeftAnchor,
          top1BottomAnchor, top1Place, top2BarBottomRightAnchor, top2BarTopLeftAnchor,
          top2BottomAnchor, top2Place, top3BarBottomRightAnchor, top3BarTopLeftAnchor,
          top3BottomAnchor, top3Place, tvEmpty, tvTop1Name, tvTop1Point, tvTop2Name, tvTop2Point,
          tvTop3Name, tvTop3Point);
    }
    // Turns the int id into its full resource name, so the message says which view is missing
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, since the return type is NonNull and the constructor needs
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
