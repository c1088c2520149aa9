/*
 * Binds R.layout.fragment_top_rank_content, whose root is a LinearLayout, exposing a tab layout,
 * two tab items and a nested pager binding. inflate builds the tree and hands it to bind. bind
 * looks up each id in order and wraps the pager view in TopRankViewpagerBinding. It builds the
 * object only if no lookup returns null, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import vn.soltavel.app.R;

public final class FragmentTopRankContentBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings, so getRoot
   * returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with id pager; the pager's children are reached through it.
   */
  @NonNull
  public final TopRankViewpagerBinding pager;

  @NonNull
  public final TabLayout tabHourDay;

  @NonNull
  public final TabItem tabItemDay;

  @NonNull
  public final TabItem tabItemHour;

  private FragmentTopRankContentBinding(@NonNull LinearLayout rootView,
      @NonNull TopRankViewpagerBinding pager, @NonNull TabLayout tabHourDay,
      @NonNull TabItem tabItemDay, @NonNull TabItem tabItemHour) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabHourDay = tabHourDay;
    this.tabItemDay = tabItemDay;
    this.tabItemHour = tabItemHour;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopRankContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopRankContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_top_rank_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopRankContentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view, and the code after the block throws a
    // NullPointerException with its resource name. For example, a missing tab_item_hour is
    // reported after pager, tab_hour_day and tab_item_day were found.
    missingId: {
      id = R.id.pager;
      View pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // Built before the tab lookups, so a later missing id discards this nested binding along
      // with the exception.
      TopRankViewpagerBinding binding_pager = TopRankViewpagerBinding.bind(pager);

      id = R.id.tab_hour_day;
      TabLayout tabHourDay = ViewBindings.findChildViewById(rootView, id);
      if (tabHourDay == null) {
        break missingId;
      }

      id = R.id.tab_item_day;
      TabItem tabItemDay = ViewBindings.findChildViewById(rootView, id);
      if (tabItemDay == null) {
        break missingId;
      }

      id = R.id.tab_item_hour;
      TabItem tabItemHour = ViewBindings.findChildViewById(rootView, id);
      if (tabItemHour == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentTopRankContentBinding((LinearLayout) rootView, binding_pager, tabHourDay,
          tabItemDay, tabItemHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
