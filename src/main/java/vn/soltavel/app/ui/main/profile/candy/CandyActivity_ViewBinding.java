/*
 * Connects CandyActivity to its layout for ButterKnife. The constructor looks up the candy-number
 * text view and stores it on the activity. It also looks up the back view and routes clicks on it
 * to onBackClick. unbind undoes both bindings and may run only once.
 */
package vn.soltavel.app.ui.main.profile.candy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class CandyActivity_ViewBinding implements Unbinder {
  private CandyActivity target;

  private View backView;

  public CandyActivity_ViewBinding(CandyActivity target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CandyActivity_ViewBinding(final CandyActivity target, View source) {
    this.target = target;

    View view;
    target.mCandyNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_candy_number, "field 'mCandyNumberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CandyActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCandyNumberTextView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
