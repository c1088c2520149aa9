/*
 * Fills the row holder's five view fields from the inflated row and attaches debounced click
 * listeners to the follow button and the live indicator, which call the holder's onFollowClick and
 * onLiveIndicatorClick. unbind undoes both steps, and it can do so only once, because the target
 * field doubles as the flag that the bindings are still in place.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class SimpleProfileListAdapter$ProfileItemVH_ViewBinding implements Unbinder {
  private SimpleProfileListAdapter.ProfileItemVH target;

  /**
   * Kept apart from the holder's fields so unbind can still reach the view to detach its listener
   * after those fields are nulled.
   */
  private View followButtonView;

  private View liveIndicatorView;

  public SimpleProfileListAdapter$ProfileItemVH_ViewBinding(
      final SimpleProfileListAdapter.ProfileItemVH target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the required lookup throws, and the quoted text names the field in the
    // message.
    target.mDisplayNameView = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayNameView'", TextView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.profile_avatar, "field 'mAvatarImg'", CircleImageView.class);
    target.mProfileId = Utils.findRequiredViewAsType(source, R.id.profile_id, "field 'mProfileId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'mFollowBtn' and method 'onFollowClick'");
    target.mFollowBtn = Utils.castView(view, R.id.follow_button, "field 'mFollowBtn'", ImageView.class);
    followButtonView = view;
    // The debouncing base drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_view_indicator, "field 'mLiveIndicator' and method 'onLiveIndicatorClick'");
    target.mLiveIndicator = view;
    liveIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveIndicatorClick();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleProfileListAdapter.ProfileItemVH target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayNameView = null;
    target.mAvatarImg = null;
    target.mProfileId = null;
    target.mFollowBtn = null;
    target.mLiveIndicator = null;

    followButtonView.setOnClickListener(null);
    followButtonView = null;
    liveIndicatorView.setOnClickListener(null);
    liveIndicatorView = null;
  }
}
