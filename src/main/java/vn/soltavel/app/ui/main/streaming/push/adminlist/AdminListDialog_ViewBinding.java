/*
 * Looks up the dialog's list, empty, no-network and progress views by id and stores them in the
 * dialog's fields. It also hooks the retry button to onRetryClick through a debounced listener.
 * unbind clears those fields and removes the listener, and a second call throws.
 */
package vn.soltavel.app.ui.main.streaming.push.adminlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class AdminListDialog_ViewBinding implements Unbinder {

  private AdminListDialog target;

  /**
   * The dialog has no field for the retry button, so the binding keeps it only to detach the
   * listener in unbind.
   */
  private View retryButtonView;

  @UiThread
  public AdminListDialog_ViewBinding(final AdminListDialog target, View source) {
    this.target = target;

    View view;
    target.mAdminListView = Utils.findRequiredViewAsType(source, R.id.admin_list, "field 'mAdminListView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_state_layout, "field 'mEmptyLayout'");
    target.mNoNetworkLayout = Utils.findRequiredView(source, R.id.no_network_state_layout, "field 'mNoNetworkLayout'");
    target.mProgressLayout = Utils.findRequiredView(source, R.id.progress_state_layout, "field 'mProgressLayout'");
    // The layout must contain this id or findRequiredView throws while the dialog is being
    // created.
    view = Utils.findRequiredView(source, R.id.btn_retry_action, "method 'onRetryClick'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdminListView = null;
    target.mEmptyLayout = null;
    target.mNoNetworkLayout = null;
    target.mProgressLayout = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
