/*
 * Binds CheckInHistoryActivity's annotated fields and click handlers to views found under the
 * given root, and undoes both in unbind. Each required lookup throws if the layout lacks the id,
 * so the activity must set its content view before binding. Clicks pass through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The four clickable views are kept
 * in fields only so that unbind can remove their listeners.
 */
package vn.soltavel.app.ui.main.profile.checkin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class CheckInHistoryActivity_ViewBinding implements Unbinder {
  private CheckInHistoryActivity target;

  private View view2131362012;

  private View view2131361934;

  private View view2131362042;

  private View view2131361861;

  /**
   * With no root given, the activity window's decor view is searched, so any view in the content
   * layout can be found.
   */
  public CheckInHistoryActivity_ViewBinding(CheckInHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckInHistoryActivity_ViewBinding(final CheckInHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mCheckInDaysSectionTitle = Utils.findRequiredViewAsType(source, R.id.check_in_days_section, "field 'mCheckInDaysSectionTitle'", TextView.class);
    target.mCheckInHistoryList = Utils.findRequiredViewAsType(source, R.id.check_in_history_list, "field 'mCheckInHistoryList'", RecyclerView.class);
    // btn_check_in is both a field and a click target, so it is looked up once as a View and then
    // cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'mBtnCheckIn' and method 'onCheckInClick'");
    target.mBtnCheckIn = Utils.castView(view, R.id.btn_check_in, "field 'mBtnCheckIn'", TextView.class);
    view2131362012 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckInClick();
      }
    });
    target.mRemindCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box_remind, "field 'mRemindCheckBox'", CheckBox.class);
    target.mGiftDetailList = Utils.findRequiredViewAsType(source, R.id.gift_detail_list, "field 'mGiftDetailList'", RecyclerView.class);
    // Kept as a plain View, since the field's declared type needs no cast.
    target.mNoNetworkLayout = Utils.findRequiredView(source, R.id.no_network_layout, "field 'mNoNetworkLayout'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_remind_check_in, "method 'onRemindCheckInClick'");
    view2131361861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRemindCheckInClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckInHistoryActivity target = this.target;
    // A second unbind throws instead of repeating the work, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops references between the activity and its
    // views even if this binding object is still held.
    target.mSwipeRefreshLayout = null;
    target.mCheckInDaysSectionTitle = null;
    target.mCheckInHistoryList = null;
    target.mBtnCheckIn = null;
    target.mRemindCheckBox = null;
    target.mGiftDetailList = null;
    target.mNoNetworkLayout = null;

    view2131362012.setOnClickListener(null);
    view2131362012 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
    view2131361861.setOnClickListener(null);
    view2131361861 = null;
  }
}
