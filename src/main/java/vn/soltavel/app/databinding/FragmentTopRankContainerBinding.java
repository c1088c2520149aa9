/*
 * Binds the top-rank container layout. inflate builds R.layout.fragment_top_rank_container and
 * passes its root to bind. bind finds the pager, the two tabs and the segment view by id, and
 * returns a binding only when all four are present. The pager view is wrapped in a
 * TopRankNoswipeViewpagerBinding, so its children are reached through that nested object. A
 * missing id ends in a NullPointerException that names it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class FragmentTopRankContainerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; bind builds it from the view with id pager.
   */
  @NonNull
  public final TopRankNoswipeViewpagerBinding pager;

  @NonNull
  public final CustomFontTextView tab1;

  @NonNull
  public final CustomFontTextView tab2;

  @NonNull
  public final View topRankSegment;

  private FragmentTopRankContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopRankNoswipeViewpagerBinding pager, @NonNull CustomFontTextView tab1,
      @NonNull CustomFontTextView tab2, @NonNull View topRankSegment) {
    this.rootView = rootView;
    this.pager = pager;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.topRankSegment = topRankSegment;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopRankContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopRankContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root itself is returned. An attachToParent of true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_top_rank_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopRankContainerBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id still set to that view's id, which
    // the code below turns into a resource name. For example, if tab_2 is missing, pager and tab_1
    // were found and the message names tab_2.
    missingId: {
      id = R.id.pager;
      View pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      TopRankNoswipeViewpagerBinding binding_pager = TopRankNoswipeViewpagerBinding.bind(pager);

      id = R.id.tab_1;
      CustomFontTextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      CustomFontTextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.top_rank_segment;
      View topRankSegment = ViewBindings.findChildViewById(rootView, id);
      if (topRankSegment == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new FragmentTopRankContainerBinding((ConstraintLayout) rootView, binding_pager, tab1,
          tab2, topRankSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
