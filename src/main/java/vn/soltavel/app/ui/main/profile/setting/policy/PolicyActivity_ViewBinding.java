package vn.soltavel.app.ui.main.profile.setting.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import coil.base.R;

import i1.b_2;
import i1.c_2;

import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ZWebView;

public class PolicyActivity_ViewBinding implements Unbinder {

  private PolicyActivity target;

  private View sourceView;

  public PolicyActivity_ViewBinding(final PolicyActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.c(source, vn.soltavel.app.R.id.back, "field 'mBackButton' and method 'back'");
    target.mBackButton = c_2.b(view, vn.soltavel.app.R.id.back, "field 'mBackButton'", ImageView.class);
    sourceView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.back();
      }
    });
    target.mTitleTextView = c_2.d(source, R.id.title, "field 'mTitleTextView'", CustomFontTextView.class);
    target.mProgressBar = c_2.d(source, vn.soltavel.app.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = c_2.d(source, vn.soltavel.app.R.id.web_view, "field 'mWebView'", ZWebView.class);
  }

  @Override
  public void unbind() {
    PolicyActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mTitleTextView = null;
    target.mProgressBar = null;
    target.mWebView = null;

    // sourceView holds the back button only so its click listener can be removed here.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
