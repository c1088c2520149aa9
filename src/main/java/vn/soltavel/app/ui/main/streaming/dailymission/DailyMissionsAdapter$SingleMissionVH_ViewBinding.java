/*
 * Connects a single mission row's holder to its layout and click handling. The constructor fills
 * the holder's title, description, action, gain and gained fields from views looked up by id. It
 * routes clicks on the action and gain buttons to the holder's onActionButtonClick and
 * onGainClick. unbind reverses this, clearing the fields and both click listeners.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import vn.soltavel.app.R;

public final class DailyMissionsAdapter$SingleMissionVH_ViewBinding implements Unbinder {
  private DailyMissionsAdapter.SingleMissionVH target;

  /**
   * Kept so that unbind can remove the listener installed on the action button.
   */
  private View actionButtonView;

  private View gainButtonView;

  public DailyMissionsAdapter$SingleMissionVH_ViewBinding(final DailyMissionsAdapter.SingleMissionVH target,
      View source) {
    this.target = target;

    target.mTitleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    View view;
    // The view is fetched untyped first so the same reference can both receive the listener and be
    // cast into the TextView field.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.action_button, "field 'mActionButton' and method 'onActionButtonClick'");
    target.mActionButton = butterknife.internal.Utils.castView(view, R.id.action_button, "field 'mActionButton'", TextView.class);
    actionButtonView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // reaches the holder once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionButtonClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.gain_reward_button, "field 'mGainButton' and method 'onGainClick'");
    target.mGainButton = view;
    gainButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGainClick();
      }
    });
    target.mGainedButton = butterknife.internal.Utils.findRequiredView(source, R.id.gained_reward_label, "field 'mGainedButton'");
  }

  @Override
  public void unbind() {
    DailyMissionsAdapter.SingleMissionVH target = this.target;
    // Throws on a second call, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mDescription = null;
    target.mActionButton = null;
    target.mGainButton = null;
    target.mGainedButton = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    gainButtonView.setOnClickListener(null);
    gainButtonView = null;
  }
}
