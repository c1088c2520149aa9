/*
 * Binds UserInfoCollectorActivity's views and click handlers by id, and undoes both on unbind.
 * Plain fields are assigned first. Each clickable view is then looked up, cast into its field if
 * it has one, kept in a private field, and given a listener that forwards to the activity method.
 * Keeping those views lets unbind remove the listeners after the activity's fields are nulled.
 */
package vn.soltavel.app.ui.tagging;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.PagerIndicator;

public class UserInfoCollectorActivity_ViewBinding implements Unbinder {
  private UserInfoCollectorActivity target;

  private View actionButtonView;

  private View cancelView;

  private View checkboxGroupView;

  private View startButtonView;

  private View ignoreView;

  public UserInfoCollectorActivity_ViewBinding(UserInfoCollectorActivity target) {
    // The one-argument form searches the window's decor view, which holds the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoCollectorActivity_ViewBinding(UserInfoCollectorActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.mFlowFirst = Utils.findRequiredViewAsType(source, R.id.tagging_flow_first, "field 'mFlowFirst'", ConstraintLayout.class);
    target.mFlowPager = Utils.findRequiredViewAsType(source, R.id.tagging_flow_pager, "field 'mFlowPager'", ConstraintLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.tagging_flow_content_view_pager, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tagging_flow_indicator, "field 'mIndicator'", PagerIndicator.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.tagging_flow_checkbox_button, "field 'mCheckBox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tagging_flow_action_button, "field 'mContinueBtn' and method 'onActionClick'");
    target.mContinueBtn = Utils.castView(view, R.id.tagging_flow_action_button, "field 'mContinueBtn'", CustomFontTextView.class);
    actionButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap does not run onActionClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tagging_flow_cancel, "field 'mCancelBtn' and method 'onCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.tagging_flow_cancel, "field 'mCancelBtn'", CustomFontTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    // The checkbox row, the start button and the ignore button bind only a method, so no activity
    // field is set for them.
    view = Utils.findRequiredView(source, R.id.tagging_flow_checkbox_group, "method 'onClickDescription'");
    checkboxGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDescription();
      }
    });
    view = Utils.findRequiredView(source, R.id.tagging_flow_start_button, "method 'onStartClicked'");
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    // tagging_flow_action_cancel is a different view from tagging_flow_cancel. This one routes to
    // onIgnore, which may mark the flow as shown, while the other just finishes.
    view = Utils.findRequiredView(source, R.id.tagging_flow_action_cancel, "method 'onIgnore'");
    ignoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIgnore();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoCollectorActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowFirst = null;
    target.mFlowPager = null;
    target.mPager = null;
    target.mIndicator = null;
    target.mCheckBox = null;
    target.mContinueBtn = null;
    target.mCancelBtn = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener objects.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    checkboxGroupView.setOnClickListener(null);
    checkboxGroupView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    ignoreView.setOnClickListener(null);
    ignoreView = null;
  }
}
