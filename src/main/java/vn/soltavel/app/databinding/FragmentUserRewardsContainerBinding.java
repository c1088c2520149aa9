/*
 * Binds the fragment_user_rewards_container layout, rooted in a ConstraintLayout, to typed fields
 * for a tab strip, its indicator and divider, and a ViewPager. Inflate creates the tree and calls
 * bind. Bind resolves five ids in a fixed order and either returns a complete binding through the
 * private constructor or throws, naming the first id it did not find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import vn.soltavel.app.R;

public final class FragmentUserRewardsContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * In this layout the tabGroup id is a FrameLayout, while another binding types the same id as a
   * Group; each binding casts only against its own layout.
   */
  @NonNull
  public final FrameLayout tabGroup;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentUserRewardsContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull FrameLayout tabGroup, @NonNull View tabIndicator,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabGroup = tabGroup;
    this.tabIndicator = tabIndicator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRewardsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRewardsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent gives only layout params, and the addView call below
    // attaches; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_rewards_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRewardsContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each break skips every later check, so when several views are absent the message names the
      // first one in this order.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      FrameLayout tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The generic return is cast on assignment, so a tabLayout view that is not a TabLayout
      // throws ClassCastException instead of being reported as missing.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws if the layout's root element is not a ConstraintLayout.
      return new FragmentUserRewardsContainerBinding((ConstraintLayout) rootView, divider, tabGroup,
          tabIndicator, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
