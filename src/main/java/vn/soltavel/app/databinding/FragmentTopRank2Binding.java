/*
 * Gives typed access to the views of a top-rank screen: three podium slots with the same set of
 * views each, plus border images, place views, anchors, a rank list and empty-state views. The
 * inflate methods build the layout and pass its root to bind, which resolves every view by ID in a
 * fixed order. Only then does bind call the private constructor, so a returned binding has no null
 * fields. Two of the children are wrapped in ItemTopRankListNoDataBinding instead of being kept as
 * raw views. A missing view stops binding with an exception that names its resource.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class FragmentTopRank2Binding {
  /**
   * Kept private and exposed through getRoot; bind casts it, so it is always a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Space anchor1;

  public final Space anchor2;

  public final Space anchor3;

  public final ImageView borderImage1;

  public final ImageView borderImage2;

  public final ImageView borderImage3;

  /**
   * Bindings for included layouts, built in bind from the views found under empty_1_view and
   * empty_2_view; views inside those includes are reached through these objects, not through
   * fields of this class.
   */
  public final ItemTopRankListNoDataBinding empty1View;

  public final ItemTopRankListNoDataBinding empty2View;

  /**
   * Unlike empty1View and empty2View, this empty-state container is kept as the raw view, not as a
   * nested binding.
   */
  public final LinearLayoutCompat emptyView;

  public final View place1;

  public final View place2;

  public final View place3;

  /**
   * The top1, top2 and top3 fields repeat the same eight view kinds per slot: avatar, avatar
   * anchor, honor list, follow icon, live icon, level, name and total. bind looks them up slot by
   * slot in that order.
   */
  public final CircleImageView top1Avatar;

  public final Space top1AvatarAnchor;

  /**
   * The honor lists are RecyclerViews, so each one shows nothing until the caller gives it an
   * adapter and a layout manager.
   */
  public final RecyclerView top1Honor;

  public final ImageView top1IcFollow;

  public final ImageView top1IsLive;

  public final TextView top1Level;

  public final TextView top1Name;

  public final TextView top1Total;

  public final CircleImageView top2Avatar;

  public final Space top2AvatarAnchor;

  public final RecyclerView top2Honor;

  public final ImageView top2IcFollow;

  public final ImageView top2IsLive;

  public final TextView top2Level;

  public final TextView top2Name;

  public final TextView top2Total;

  public final CircleImageView top3Avatar;

  public final Space top3AvatarAnchor;

  public final RecyclerView top3Honor;

  public final ImageView top3IcFollow;

  public final ImageView top3IsLive;

  public final TextView top3Level;

  public final TextView top3Name;

  public final TextView top3Total;

  /**
   * Like the honor lists, this RecyclerView stays empty until the caller sets an adapter and a
   * layout manager.
   */
  public final RecyclerView topRankList;

  public final View view;

  /**
   * Only bind calls this, passing 39 checked arguments: the root, 36 looked-up views and the two
   * nested bindings, in the same order as the fields.
   */
  private FragmentTopRank2Binding(ConstraintLayout rootView, Space anchor1, Space anchor2,
      Space anchor3, ImageView borderImage1, ImageView borderImage2,
      ImageView borderImage3, ItemTopRankListNoDataBinding empty1View,
      ItemTopRankListNoDataBinding empty2View, LinearLayoutCompat emptyView, View place1,
      View place2, View place3, CircleImageView top1Avatar, Space top1AvatarAnchor,
      RecyclerView top1Honor, ImageView top1IcFollow, ImageView top1IsLive,
      TextView top1Level, TextView top1Name, TextView top1Total,
      CircleImageView top2Avatar, Space top2AvatarAnchor, RecyclerView top2Honor,
      ImageView top2IcFollow, ImageView top2IsLive, TextView top2Level,
      TextView top2Name, TextView top2Total, CircleImageView top3Avatar,
      Space top3AvatarAnchor, RecyclerView top3Honor, ImageView top3IcFollow,
      ImageView top3IsLive, TextView top3Level, TextView top3Name, TextView top3Total,
      RecyclerView topRankList, View view) {
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.anchor3 = anchor3;
    this.borderImage1 = borderImage1;
    this.borderImage2 = borderImage2;
    this.borderImage3 = borderImage3;
    this.empty1View = empty1View;
    this.empty2View = empty2View;
    this.emptyView = emptyView;
    this.place1 = place1;
    this.place2 = place2;
    this.place3 = place3;
    this.top1Avatar = top1Avatar;
    this.top1AvatarAnchor = top1AvatarAnchor;
    this.top1Honor = top1Honor;
    this.top1IcFollow = top1IcFollow;
    this.top1IsLive = top1IsLive;
    this.top1Level = top1Level;
    this.top1Name = top1Name;
    this.top1Total = top1Total;
    this.top2Avatar = top2Avatar;
    this.top2AvatarAnchor = top2AvatarAnchor;
    this.top2Honor = top2Honor;
    this.top2IcFollow = top2IcFollow;
    this.top2IsLive = top2IsLive;
    this.top2Level = top2Level;
    this.top2Name = top2Name;
    this.top2Total = top2Total;
    this.top3Avatar = top3Avatar;
    this.top3AvatarAnchor = top3AvatarAnchor;
    this.top3Honor = top3Honor;
    this.top3IcFollow = top3IcFollow;
    this.top3IsLive = top3IsLive;
    this.top3Level = top3Level;
    this.top3Name = top3Name;
    this.top3Total = top3Total;
    this.topRankList = topRankList;
    this.view = view;
  }

  /**
   * Returns the same object bind received, for use as the fragment's content view.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent layout parameters and is not attached
   * anywhere.
   */
  public static FragmentTopRank2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTopRank2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and the root is added afterwards, so the parent here only
    // supplies layout parameters; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_top_rank_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopRank2Binding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error
    int id;
    // A break from this labeled block skips the return and falls through to the error with id
    // still set. For example, if anchor1 and top2Name are both missing, the first lookup already
    // breaks, so only anchor1 is reported.
    missingId: {
      id = R.id.anchor1;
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

      id = R.id.border_image_1;
      ImageView borderImage1 = ViewBindings.findChildViewById(rootView, id);
      if (borderImage1 == null) {
        break missingId;
      }

      id = R.id.border_image_2;
      ImageView borderImage2 = ViewBindings.findChildViewById(rootView, id);
      if (borderImage2 == null) {
        break missingId;
      }

      id = R.id.border_image_3;
      ImageView borderImage3 = ViewBindings.findChildViewById(rootView, id);
      if (borderImage3 == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so a missing include is reported under
      // its own ID like any other view. The nested binding is built only after that check.
      id = R.id.empty_1_view;
      View empty1View = ViewBindings.findChildViewById(rootView, id);
      if (empty1View == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught here; it leaves this method
      // directly instead of going through the missing-view error below.
      ItemTopRankListNoDataBinding bindingEmpty1View = ItemTopRankListNoDataBinding.bind(empty1View);

      id = R.id.empty_2_view;
      View empty2View = ViewBindings.findChildViewById(rootView, id);
      if (empty2View == null) {
        break missingId;
      }
      ItemTopRankListNoDataBinding bindingEmpty2View = ItemTopRankListNoDataBinding.bind(empty2View);

      id = R.id.empty_view;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.place_1;
      View place1 = ViewBindings.findChildViewById(rootView, id);
      if (place1 == null) {
        break missingId;
      }

      id = R.id.place_2;
      View place2 = ViewBindings.findChildViewById(rootView, id);
      if (place2 == null) {
        break missingId;
      }

      id = R.id.place_3;
      View place3 = ViewBindings.findChildViewById(rootView, id);
      if (place3 == null) {
        break missingId;
      }

      // The slot 1 lookups start here; slots 2 and 3 follow with the same eight IDs in the same
      // order. Renaming an ID in the layout changes the R.id constant this code needs.
      id = R.id.top1Avatar;
      CircleImageView top1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top1Avatar == null) {
        break missingId;
      }

      id = R.id.top1AvatarAnchor;
      Space top1AvatarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top1AvatarAnchor == null) {
        break missingId;
      }

      id = R.id.top1Honor;
      RecyclerView top1Honor = ViewBindings.findChildViewById(rootView, id);
      if (top1Honor == null) {
        break missingId;
      }

      id = R.id.top1IcFollow;
      ImageView top1IcFollow = ViewBindings.findChildViewById(rootView, id);
      if (top1IcFollow == null) {
        break missingId;
      }

      id = R.id.top1IsLive;
      ImageView top1IsLive = ViewBindings.findChildViewById(rootView, id);
      if (top1IsLive == null) {
        break missingId;
      }

      id = R.id.top1Level;
      TextView top1Level = ViewBindings.findChildViewById(rootView, id);
      if (top1Level == null) {
        break missingId;
      }

      id = R.id.top1Name;
      TextView top1Name = ViewBindings.findChildViewById(rootView, id);
      if (top1Name == null) {
        break missingId;
      }

      id = R.id.top1Total;
      TextView top1Total = ViewBindings.findChildViewById(rootView, id);
      if (top1Total == null) {
        break missingId;
      }

      id = R.id.top2Avatar;
      CircleImageView top2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top2Avatar == null) {
        break missingId;
      }

      id = R.id.top2AvatarAnchor;
      Space top2AvatarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top2AvatarAnchor == null) {
        break missingId;
      }

      id = R.id.top2Honor;
      RecyclerView top2Honor = ViewBindings.findChildViewById(rootView, id);
      if (top2Honor == null) {
        break missingId;
      }

      id = R.id.top2IcFollow;
      ImageView top2IcFollow = ViewBindings.findChildViewById(rootView, id);
      if (top2IcFollow == null) {
        break missingId;
      }

      id = R.id.top2IsLive;
      ImageView top2IsLive = ViewBindings.findChildViewById(rootView, id);
      if (top2IsLive == null) {
        break missingId;
      }

      id = R.id.top2Level;
      TextView top2Level = ViewBindings.findChildViewById(rootView, id);
      if (top2Level == null) {
        break missingId;
      }

      id = R.id.top2Name;
      TextView top2Name = ViewBindings.findChildViewById(rootView, id);
      if (top2Name == null) {
        break missingId;
      }

      id = R.id.top2Total;
      TextView top2Total = ViewBindings.findChildViewById(rootView, id);
      if (top2Total == null) {
        break missingId;
      }

      id = R.id.top3Avatar;
      CircleImageView top3Avatar = ViewBindings.findChildViewById(rootView, id);
      if (top3Avatar == null) {
        break missingId;
      }

      id = R.id.top3AvatarAnchor;
      Space top3AvatarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (top3AvatarAnchor == null) {
        break missingId;
      }

      id = R.id.top3Honor;
      RecyclerView top3Honor = ViewBindings.findChildViewById(rootView, id);
      if (top3Honor == null) {
        break missingId;
      }

      id = R.id.top3IcFollow;
      ImageView top3IcFollow = ViewBindings.findChildViewById(rootView, id);
      if (top3IcFollow == null) {
        break missingId;
      }

      id = R.id.top3IsLive;
      ImageView top3IsLive = ViewBindings.findChildViewById(rootView, id);
      if (top3IsLive == null) {
        break missingId;
      }

      id = R.id.top3Level;
      TextView top3Level = ViewBindings.findChildViewById(rootView, id);
      if (top3Level == null) {
        break missingId;
      }

      id = R.id.top3Name;
      TextView top3Name = ViewBindings.findChildViewById(rootView, id);
      if (top3Name == null) {
        break missingId;
      }

      id = R.id.top3Total;
      TextView top3Total = ViewBindings.findChildViewById(rootView, id);
      if (top3Total == null) {
        break missingId;
      }

      id = R.id.top_rank_list;
      RecyclerView topRankList = ViewBindings.findChildViewById(rootView, id);
      if (topRankList == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all 38 views and bindings are known to be
      // non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error. The arguments must stay in
      // constructor order, since several neighbours share a type and a swap would still compile.
      return new FragmentTopRank2Binding((ConstraintLayout) rootView, anchor1, anchor2, anchor3,
          borderImage1, borderImage2, borderImage3, bindingEmpty1View, bindingEmpty2View, emptyView,
          place1, place2, place3, top1Avatar, top1AvatarAnchor, top1Honor, top1IcFollow, top1IsLive,
          top1Level, top1Name, top1Total, top2Avatar, top2AvatarAnchor, top2Honor, top2IcFollow,
          top2IsLive, top2Level, top2Name, top2Total, top3Avatar, top3AvatarAnchor, top3Honor,
          top3IcFollow, top3IsLive, top3Level, top3Name, top3Total, topRankList, view);
    }
    // Only reached by a break, so id holds the first missing ID in lookup order. getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
