/*
 * Binds HomePagerFragment to its inflated layout. The constructor looks up the reminder icon, tab
 * layout, pager and search icon, stores them in the fragment's fields, and routes clicks on the
 * two icons to onReminderIconClicked and onSearchIconClicked. unbind reverses all of it, once.
 */
package vn.soltavel.app.ui.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomTabLayout;

public class HomePagerFragment_ViewBinding implements Unbinder {
  private HomePagerFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View reminderIconClickView;

  private View searchIconClickView;

  public HomePagerFragment_ViewBinding(HomePagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.reminder_icon, "field 'mReminderIconView' and method 'onReminderIconClicked'");
    target.mReminderIconView = Utils.castView(view, R.id.reminder_icon, "field 'mReminderIconView'", ImageView.class);
    reminderIconClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, then forwards
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onReminderIconClicked();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabs_layout, "field 'mTabLayout'", CustomTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_icon, "method 'onSearchIconClicked'");
    searchIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onSearchIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomePagerFragment target = this.target;
    // A second unbind throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReminderIconView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are cleared so the views no longer reach the fragment through the anonymous
    // listeners.
    reminderIconClickView.setOnClickListener(null);
    reminderIconClickView = null;
    searchIconClickView.setOnClickListener(null);
    searchIconClickView = null;
  }
}
