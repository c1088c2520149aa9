/*
 * Connects LevelActivity's seven view fields and its back-button click to views in the inflated
 * layout, and undoes that in unbind. The one-argument constructor searches from the activity
 * window's decor view. Every lookup is a required one, so a missing id or a wrong view type fails
 * at bind time, with the quoted field name in the message. unbind clears the target first, so a
 * second call throws; it then nulls every field and removes the click listener.
 */
package vn.soltavel.app.ui.main.profile.level;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  /**
   * Kept so that unbind can remove its listener.
   */
  private View backButton;

  public LevelActivity_ViewBinding(LevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    this.target = target;

    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", CircleImageView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mExpToLevelUp = Utils.findRequiredViewAsType(source, R.id.exp_to_level_up, "field 'mExpToLevelUp'", TextView.class);
    target.mDisplayNameView = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayNameView'", TextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ConstraintLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLevelView = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelView'", TextView.class);
    backButton = Utils.findRequiredView(source, R.id.back_btn, "method 'onClickFinish'");
    // The debouncing listener drops rapid repeat taps, so a burst of taps calls onClickFinish
    // once.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    LevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarImg = null;
    target.mLevel = null;
    target.mExpToLevelUp = null;
    target.mDisplayNameView = null;
    target.mHeader = null;
    target.mProgressBar = null;
    target.mLevelView = null;

    // Removing the listener drops the view's reference to the target activity held by the
    // anonymous class.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
