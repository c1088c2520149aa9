/*
 * Connects TopFansActivity's ViewPager and TabLayout fields to views in the activity window and
 * sends back-button clicks to onBackClick. unbind clears both fields and the button's listener,
 * and a second call throws.
 */
package vn.soltavel.app.ui.main.profile.topfans;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class TopFansActivity_ViewBinding implements Unbinder {
  private TopFansActivity target;

  private View backView;

  public TopFansActivity_ViewBinding(TopFansActivity target) {
    // The window's decor view is the root searched for the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  public TopFansActivity_ViewBinding(final TopFansActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_top_fan, "field 'mTabLayout'", TabLayout.class);
    // The back button is not kept on the activity; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopFansActivity target = this.target;
    // Clearing target first makes a repeated unbind fail before it touches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    // The listener is removed so the button no longer refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
