/*
 * Connects QRScannerActivity's nine view fields and four click handlers to the inflated layout,
 * and undoes that in unbind. The one-argument constructor searches from the activity window's
 * decor view. Every lookup is a required one, so a missing id or a wrong view type fails at bind
 * time, with the quoted description in the message. back_btn is both a field and a click source:
 * it is found once, cast to ImageView for the field, and given the listener. unbind clears the
 * target first, so a second call throws; it then nulls each field and removes each listener.
 */
package vn.soltavel.app.ui.main.profile.qrscanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.BarcodeTextLayout;

public class QRScannerActivity_ViewBinding implements Unbinder {
  private QRScannerActivity target;

  /**
   * Each clicked view is kept so that unbind can detach its listener.
   */
  private View backButton;

  private View confirmButton;

  private View closeRationaleButton;

  private View turnOnPermissionButton;

  public QRScannerActivity_ViewBinding(QRScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRScannerActivity_ViewBinding(final QRScannerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // One local variable is reused for every view that needs both a lookup and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBtnBack' and method 'onBackClick'");
    target.mBtnBack = Utils.castView(view, R.id.back_btn, "field 'mBtnBack'", ImageView.class);
    backButton = view;
    // Debouncing listeners drop rapid repeat taps, so a burst of taps triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mScannerLayout = Utils.findRequiredView(source, R.id.scanner_layout, "field 'mScannerLayout'");
    target.mBottomTextLayout = Utils.findRequiredViewAsType(source, R.id.zbarcode_scanner_bottom_layout, "field 'mBottomTextLayout'", BarcodeTextLayout.class);
    target.mScanResultLayout = Utils.findRequiredView(source, R.id.layout_scan_result, "field 'mScanResultLayout'");
    target.mScanResultMessage = Utils.findRequiredViewAsType(source, R.id.text_scan_result, "field 'mScanResultMessage'", TextView.class);
    target.mPermissionRequestLayout = Utils.findRequiredView(source, R.id.permission_request_layout, "field 'mPermissionRequestLayout'");
    target.mRequestMessage = Utils.findRequiredViewAsType(source, R.id.request_message, "field 'mRequestMessage'", TextView.class);
    // The permission button, the close-rationale button and the confirm button are bound only for
    // clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.turn_on_permission_button, "method 'onTurnOnPermissionClick'");
    turnOnPermissionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTurnOnPermissionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_rationale_layout, "method 'onCloseRationaleLayoutClick'");
    closeRationaleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseRationaleLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    QRScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBtnBack = null;
    target.mToolbarTitle = null;
    target.mScannerLayout = null;
    target.mBottomTextLayout = null;
    target.mScanResultLayout = null;
    target.mScanResultMessage = null;
    target.mPermissionRequestLayout = null;
    target.mRequestMessage = null;

    // Removing the listeners drops the views' references to the target activity held by the
    // anonymous classes.
    backButton.setOnClickListener(null);
    backButton = null;
    turnOnPermissionButton.setOnClickListener(null);
    turnOnPermissionButton = null;
    closeRationaleButton.setOnClickListener(null);
    closeRationaleButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
