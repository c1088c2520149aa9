/*
 * Connects WebViewActivity's view fields to views found by id under a root view and routes
 * back-button clicks to its back method. unbind reverses this so the activity holds no view
 * references after it is destroyed.
 */
package vn.soltavel.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ZWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View backButtonView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no root given, the search uses the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'mBackButton' and method 'back'");
    target.mBackButton = Utils.castView(view, R.id.back_button, "field 'mBackButton'", ImageView.class);
    backButtonView = view;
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
    WebViewActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mTitleTextView = null;
    target.mProgressBar = null;
    target.mWebView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
