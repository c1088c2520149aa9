/*
 * Binds the views of top_fan_page_layout to typed fields, but unlike the item bindings it has no
 * standalone root of its own: inflate requires a parent, adds the layout's views straight into
 * that parent, and then binds the parent itself. bind searches for seven ids in a fixed order
 * under whatever view it is given and throws on the first one that is absent, so the root it keeps
 * is that view and no cast is applied.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class TopFanPageLayoutBinding {
  /**
   * Holds the view given to bind; when built through inflate this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout emptyLayoutTopFan;

  @NonNull
  public final ProgressBar loadMoreIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView topFanList;

  @NonNull
  public final CustomFontTextView tvEmptyTopfan;

  @NonNull
  public final CustomFontTextView tvEmptyTopfan2;

  private TopFanPageLayoutBinding(@NonNull View rootView, @NonNull LinearLayout emptyLayoutTopFan,
      @NonNull ProgressBar loadMoreIndicator, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView topFanList,
      @NonNull CustomFontTextView tvEmptyTopfan, @NonNull CustomFontTextView tvEmptyTopfan2) {
    this.rootView = rootView;
    this.emptyLayoutTopFan = emptyLayoutTopFan;
    this.loadMoreIndicator = loadMoreIndicator;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topFanList = topFanList;
    this.tvEmptyTopfan = tvEmptyTopfan;
    this.tvEmptyTopfan2 = tvEmptyTopfan2;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFanPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent and the parent is what gets bound, so there is nothing to
    // return without one; a null parent is rejected here with a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are already part of
    // parent when bind searches it.
    inflater.inflate(R.layout.top_fan_page_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TopFanPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every search, so a break out of this labelled block reports the first
    // absent view in this order.
    missingId: {
      id = R.id.empty_layout_top_fan;
      LinearLayout emptyLayoutTopFan = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutTopFan == null) {
        break missingId;
      }

      id = R.id.load_more_indicator;
      ProgressBar loadMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_fan_list;
      RecyclerView topFanList = ViewBindings.findChildViewById(rootView, id);
      if (topFanList == null) {
        break missingId;
      }

      id = R.id.tv_empty_topfan;
      CustomFontTextView tvEmptyTopfan = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTopfan == null) {
        break missingId;
      }

      id = R.id.tv_empty_topfan2;
      CustomFontTextView tvEmptyTopfan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTopfan2 == null) {
        break missingId;
      }

      // rootView is kept as the plain View it was passed, so binding succeeds for any container
      // that holds all seven ids.
      return new TopFanPageLayoutBinding(rootView, emptyLayoutTopFan, loadMoreIndicator, scrollView,
          swipeRefreshLayout, topFanList, tvEmptyTopfan, tvEmptyTopfan2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
