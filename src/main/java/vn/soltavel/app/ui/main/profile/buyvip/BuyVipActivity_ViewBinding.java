/*
 * Wires BuyVipActivity's layout to its fields and click handlers. The constructor finds the title,
 * progress bar, WebView, no-network layout and back arrow by id and stores them in the activity.
 * It also attaches listeners that forward taps on the back arrow, error layout and close button to
 * back, onClickRetry and close. unbind reverses this once, nulling the fields and removing the
 * listeners so the binding no longer references the activity's views.
 */
package vn.soltavel.app.ui.main.profile.buyvip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.ui.widget.ZWebView;

public class BuyVipActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private BuyVipActivity target;

  private View backView;

  private View retryView;

  private View closeView;

  /**
   * Binds against the window's decor view, so the content view must be set first, as the
   * activity's onCreate does.
   */
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.web_view, "field 'mWebView'", ZWebView.class);
    target.mLayoutNoNetwork = Utils.findRequiredViewAsType(source, vn.soltavel.app.R.id.layout_no_network, "field 'mLayoutNoNetwork'", LinearLayout.class);
    // The back arrow is both a field and a click target. It is found once and then cast to
    // ImageView, and the quoted text names both uses in the error if it is missing.
    view = Utils.findRequiredView(source, vn.soltavel.app.R.id.back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, vn.soltavel.app.R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The error layout has no field in the activity. It is looked up only to attach the retry
    // listener.
    view = Utils.findRequiredView(source, vn.soltavel.app.R.id.layout_error, "method 'onClickRetry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, vn.soltavel.app.R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mLayoutNoNetwork = null;
    target.mBack = null;

    // Listeners are removed through the kept views, because the retry and close views are not
    // reachable from any activity field.
    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
