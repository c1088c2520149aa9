/*
 * Binds PolicyActivity's views by id, wires the back button to back(), and clears these links
 * again on unbind.
 */
package vn.soltavel.app.ui.main.profile.setting.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import vn.soltavel.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ZWebView;

public class PolicyActivity_ViewBinding implements Unbinder {

  private PolicyActivity target;

  private View sourceView;

  public PolicyActivity_ViewBinding(final PolicyActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once, used for both the field and the click handler, and kept in
    // sourceView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'back'");
    target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
    sourceView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", CustomFontTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ZWebView.class);
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    // A second unbind throws; PolicyActivity avoids this by setting its Unbinder to null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mTitleTextView = null;
    target.mProgressBar = null;
    target.mWebView = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
