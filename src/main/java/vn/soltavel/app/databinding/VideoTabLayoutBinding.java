/*
 * Gives typed access to the views of the video_tab_layout layout, which are a LinearLayout root, a
 * nested binding for the toolbar and a ViewPager. Both inflate overloads end in bind, and bind
 * also accepts a root that was inflated elsewhere. bind returns an instance only after every
 * lookup succeeds, so its fields are never null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class VideoTabLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarVideoFeedBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private VideoTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ToolbarVideoFeedBinding toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout parameters. The manual
    // addView below then does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.video_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped in its own binding before view_pager is looked up, so a
      // failure inside that binding surfaces before a missing pager is reported.
      ToolbarVideoFeedBinding toolbarBinding = ToolbarVideoFeedBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new VideoTabLayoutBinding((LinearLayout) rootView, toolbarBinding, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
