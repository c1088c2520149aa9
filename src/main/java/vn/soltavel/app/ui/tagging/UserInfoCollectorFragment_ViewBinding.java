/*
 * Binds the title, both images and the info line of a UserInfoCollectorFragment page, and routes
 * clicks on the info line to onInfoClicked. Only the view-based constructor exists, since
 * fragments bind against their inflated layout. unbind clears the fields, removes the click
 * listener and throws if called a second time.
 */
package vn.soltavel.app.ui.tagging;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class UserInfoCollectorFragment_ViewBinding implements Unbinder {
  private UserInfoCollectorFragment target;

  private View infoView;

  public UserInfoCollectorFragment_ViewBinding(UserInfoCollectorFragment target, View source) {
    this.target = target;

    // Each lookup is required and fails at bind time on a missing id or a wrong view type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tagging_flow_question, "field 'mTitle'", CustomFontTextView.class);
    target.mBigImg = Utils.findRequiredViewAsType(source, R.id.tagging_flow_img, "field 'mBigImg'", ImageView.class);
    target.mSmallImg = Utils.findRequiredViewAsType(source, R.id.tagging_flow_small_img, "field 'mSmallImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tagging_flow_info, "field 'mInfo' and method 'onInfoClicked'");
    target.mInfo = Utils.castView(view, R.id.tagging_flow_info, "field 'mInfo'", CustomFontTextView.class);
    // The info view is kept so unbind can remove its listener, which refers to the fragment.
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoCollectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBigImg = null;
    target.mSmallImg = null;
    target.mInfo = null;

    infoView.setOnClickListener(null);
    infoView = null;
  }
}
