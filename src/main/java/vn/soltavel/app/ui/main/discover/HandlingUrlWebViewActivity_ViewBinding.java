package vn.soltavel.app.ui.main.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import coil.base.R;

import i1.b_2;
import i1.c_2;

/**
 * Binds the title view and back button to the activity, and wires the back and close clicks.
 */
public class HandlingUrlWebViewActivity_ViewBinding implements Unbinder {
  private HandlingUrlWebViewActivity target;

  private View view2131361934;

  private View view2131362121;

  public HandlingUrlWebViewActivity_ViewBinding(
    HandlingUrlWebViewActivity target) {
    // Binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HandlingUrlWebViewActivity_ViewBinding(
    final HandlingUrlWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = c_2.d(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    // back_btn is both stored in mBackBtn and wired to back(). close_btn is only wired to close().
    view = c_2.c(source, vn.soltavel.app.R.id.back_btn, "field 'mBackBtn' and method 'back'");
    target.mBackBtn = c_2.b(view, vn.soltavel.app.R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    view2131361934 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.back();
      }
    });
    view = c_2.c(source, vn.soltavel.app.R.id.close_btn, "method 'close'");
    view2131362121 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    HandlingUrlWebViewActivity target = this.target;
    // A second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleTextView = null;
    target.mBackBtn = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
  }
}
