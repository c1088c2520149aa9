/*
 * Connects ControlUserDialog to the views of its inflated content. The constructor looks up each
 * required view by id, stores it in the dialog's fields, and attaches click listeners that call
 * the dialog's handlers. It also keeps its own references to the clickable views, so unbind can
 * detach the listeners and null both sets of references. The dialog receives this object as the
 * Unbinder from ButterKnife.bind and calls unbind in onDestroy.
 */
package vn.soltavel.app.ui.main.streaming.controluser;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class ControlUserDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ControlUserDialog target;

  /**
   * These own references let unbind remove the listeners even after the dialog's fields have been
   * nulled.
   */
  private View setAdminButton;

  private View listAdminButton;

  private View reportButton;

  private View removeAdminButton;

  private View kickOutButton;

  private View unmuteButton;

  private View muteButton;

  private View cancelButton;

  public ControlUserDialog_ViewBinding(ControlUserDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field or method in
    // its message. The loading and error views get no listener.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mNetworkErrorView = Utils.findRequiredView(source, R.id.network_error_view, "field 'mNetworkErrorView'");
    view = Utils.findRequiredView(source, R.id.set_admin_button, "field 'mSetAdminButton' and method 'onSetAdminClick'");
    target.mSetAdminButton = view;
    setAdminButton = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // processed, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetAdminClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_admin_button, "field 'mRemoveAdminButton' and method 'onRemoveAdminClick'");
    target.mRemoveAdminButton = view;
    removeAdminButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAdminClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_admin_button, "field 'mListAdminButton' and method 'onListAdminClick'");
    target.mListAdminButton = view;
    listAdminButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListAdminClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.kick_out_button, "field 'mKickoutButton' and method 'onKickOutClick'");
    target.mKickoutButton = view;
    kickOutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKickOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mute_button, "field 'mMuteButton' and method 'onMuteClick'");
    target.mMuteButton = view;
    muteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMuteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.unmute_button, "field 'mUnmuteButton' and method 'onUnmuteClick'");
    target.mUnmuteButton = view;
    unmuteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnmuteClick();
      }
    });
    // Report and cancel have no field in the dialog, only a handler, so they are held only here.
    view = Utils.findRequiredView(source, R.id.report_button, "method 'onReportClick'");
    reportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ControlUserDialog target = this.target;
    // A second unbind throws at once instead of failing later on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the dialog's loading and error methods check for null.
    target.mLoadingView = null;
    target.mNetworkErrorView = null;
    target.mSetAdminButton = null;
    target.mRemoveAdminButton = null;
    target.mListAdminButton = null;
    target.mKickoutButton = null;
    target.mMuteButton = null;
    target.mUnmuteButton = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // listener classes.
    setAdminButton.setOnClickListener(null);
    setAdminButton = null;
    removeAdminButton.setOnClickListener(null);
    removeAdminButton = null;
    listAdminButton.setOnClickListener(null);
    listAdminButton = null;
    kickOutButton.setOnClickListener(null);
    kickOutButton = null;
    muteButton.setOnClickListener(null);
    muteButton = null;
    unmuteButton.setOnClickListener(null);
    unmuteButton = null;
    reportButton.setOnClickListener(null);
    reportButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
