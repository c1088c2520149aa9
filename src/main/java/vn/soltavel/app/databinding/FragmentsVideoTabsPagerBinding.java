/*
 * Binds the fragments_video_tabs_pager layout, rooted in a LinearLayout, to a ViewPager and to a
 * toolbar held as its own nested binding. Bind first finds the toolbar view and binds it with
 * ToolbarVideoFeedBinding, then looks up the pager. It either builds the binding through the
 * private constructor or throws, naming the id that was missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import vn.soltavel.app.R;

public final class FragmentsVideoTabsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the nested binding and not a View; the toolbar view itself is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final ToolbarVideoFeedBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentsVideoTabsPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarVideoFeedBinding toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsVideoTabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsVideoTabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params because attach is forced to false; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragments_video_tabs_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsVideoTabsPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the view_pager check, so any exception it raises propagates
      // first and view_pager is never checked in that case.
      ToolbarVideoFeedBinding binding_toolbar = ToolbarVideoFeedBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws if the layout root is not a LinearLayout.
      return new FragmentsVideoTabsPagerBinding((LinearLayout) rootView, binding_toolbar, viewPager
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
