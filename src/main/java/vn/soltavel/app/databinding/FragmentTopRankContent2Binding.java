/*
 * Binds the ranking-time layout R.layout.fragment_top_rank_content_2, exposing a ViewPager2, the
 * NestedScrollableHost around it and a TabLayout as typed fields. inflate builds the tree and
 * calls bind. bind looks up the three ids in order and fails with a NullPointerException naming
 * the first absent one. Nothing here links the tabs to the pager; the object only holds the views.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.NestedScrollableHost;

public final class FragmentTopRankContent2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 rankingTimePager;

  @NonNull
  public final NestedScrollableHost rankingTimePagerContainer;

  @NonNull
  public final TabLayout rankingTimeTab;

  private FragmentTopRankContent2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 rankingTimePager,
      @NonNull NestedScrollableHost rankingTimePagerContainer,
      @NonNull TabLayout rankingTimeTab) {
    this.rootView = rootView;
    this.rankingTimePager = rankingTimePager;
    this.rankingTimePagerContainer = rankingTimePagerContainer;
    this.rankingTimeTab = rankingTimeTab;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopRankContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopRankContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view the new root. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_top_rank_content_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopRankContent2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the missing view. For example, if
    // rankingTimeTab is absent, the first two lookups pass and the message names rankingTimeTab.
    missingId: {
      id = R.id.rankingTimePager;
      ViewPager2 rankingTimePager = ViewBindings.findChildViewById(rootView, id);
      if (rankingTimePager == null) {
        break missingId;
      }

      id = R.id.rankingTimePagerContainer;
      // The generic lookup is cast to the field type on assignment, so a view of another type with
      // this id throws ClassCastException rather than returning null.
      NestedScrollableHost rankingTimePagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankingTimePagerContainer == null) {
        break missingId;
      }

      id = R.id.rankingTimeTab;
      TabLayout rankingTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (rankingTimeTab == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTopRankContent2Binding((ConstraintLayout) rootView, rankingTimePager,
          rankingTimePagerContainer, rankingTimeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
