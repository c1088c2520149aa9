/*
 * Wires EquipmentActivity's views and click handlers by resource id, which is the work
 * ButterKnife.bind(this) performs for the activity. Each view is looked up under the given source
 * view and cast to its field type. Each clickable view gets a DebouncingOnClickListener that drops
 * rapid repeat clicks and forwards the rest to the matching activity method. The clickable views
 * are also kept here so unbind can detach their listeners. Unbind may run once, after which the
 * target is dropped.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class EquipmentActivity_ViewBinding implements Unbinder {
  private EquipmentActivity target;

  private View normalTabView;

  private View specialTabView;

  private View backView;

  public EquipmentActivity_ViewBinding(EquipmentActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentActivity_ViewBinding(final EquipmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'mNormalTab' and method 'onClickNormalTab'");
    target.mNormalTab = Utils.castView(view, R.id.tab_1, "field 'mNormalTab'", TextView.class);
    // Kept here because unbind must detach this listener after the activity's field has been
    // nulled.
    normalTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNormalTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'mSpecialTab' and method 'onClickSpecialTab'");
    target.mSpecialTab = Utils.castView(view, R.id.tab_2, "field 'mSpecialTab'", TextView.class);
    specialTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpecialTab();
      }
    });
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    // The back button has no field on the activity, so backView is the only handle this binding
    // keeps to it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalTab = null;
    target.mSpecialTab = null;
    target.mPager = null;

    normalTabView.setOnClickListener(null);
    normalTabView = null;
    specialTabView.setOnClickListener(null);
    specialTabView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
