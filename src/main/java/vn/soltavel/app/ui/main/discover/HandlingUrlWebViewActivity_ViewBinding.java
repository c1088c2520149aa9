/*
 * Connects HandlingUrlWebViewActivity's title text and back button, found by id under the window
 * decor view or a given root, and sets click listeners that call back() and close(). The two View
 * fields keep the clicked views so that unbind can remove their listeners and null the activity's
 * fields. A second unbind throws IllegalStateException.
 */
package vn.soltavel.app.ui.main.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HandlingUrlWebViewActivity_ViewBinding implements Unbinder {
  private HandlingUrlWebViewActivity target;

  private View view2131361934;

  private View view2131362121;

  public HandlingUrlWebViewActivity_ViewBinding(
    HandlingUrlWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandlingUrlWebViewActivity_ViewBinding(
    final HandlingUrlWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    // back_btn is both a field and a click target, so it is looked up once, cast for the field,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'back'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    view2131361934 = view;
    // The debouncing listener ignores taps that repeat in quick succession before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close'");
    view2131362121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    HandlingUrlWebViewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitleTextView = null;
    target.mBackBtn = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
  }
}
