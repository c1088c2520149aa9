/*
 * Attaches debounced click listeners to the report and block views; these call onClickReport and
 * onClickBlock with the tapped view, and unbind removes them. The dialog has no bound fields, so
 * only the listeners are tracked. A missing view throws during construction.
 */
package vn.soltavel.app.ui.main.profile;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class ProfileActionReportMenuDialog_ViewBinding implements Unbinder {
  private ProfileActionReportMenuDialog target;

  private View reportView;

  private View blockedView;

  public ProfileActionReportMenuDialog_ViewBinding(final ProfileActionReportMenuDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClickReport'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReport(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blocked, "method 'onClickBlock'");
    blockedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBlock(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references back to the dialog.
    reportView.setOnClickListener(null);
    reportView = null;
    blockedView.setOnClickListener(null);
    blockedView = null;
  }
}
