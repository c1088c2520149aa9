/*
 * Connects a ToolbarHolder to the views under a source view. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the holder. It also gives the
 * search and detail-profile icons click listeners that call the holder's onSearchClick and
 * onEditProfileClick. unbind reverses this once: it nulls the holder's fields and detaches both
 * listeners.
 */
package vn.soltavel.app.ui.main.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class ProfileFragment$ToolbarHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here is what marks the bindings as cleared.
   */
  private ProfileFragment.ToolbarHolder target;

  /**
   * Kept only so unbind can remove the click listener set on this view, after the holder's own
   * field has been nulled.
   */
  private View searchIconView;

  private View detailIconView;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails here instead of
   * leaving a null field. The description string names the field or method in that failure
   * message.
   */
  public ProfileFragment$ToolbarHolder_ViewBinding(final ProfileFragment.ToolbarHolder target, View source) {
    this.target = target;

    View view;
    target.mNameViewGroup = Utils.findRequiredViewAsType(source, R.id.name_group, "field 'mNameViewGroup'", ViewGroup.class);
    target.mBadgesLayout = Utils.findRequiredViewAsType(source, R.id.layout_badges, "field 'mBadgesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_ic_search, "field 'mSearchIcon' and method 'onSearchClick'");
    target.mSearchIcon = Utils.castView(view, R.id.view_ic_search, "field 'mSearchIcon'", ImageView.class);
    searchIconView = view;
    // The debouncing listener keeps a burst of taps from each being forwarded. The holder's
    // onSearchClick then passes the tap on only while its listener is still set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_ic_detail_profile, "field 'mDetailIcon' and method 'onEditProfileClick'");
    target.mDetailIcon = Utils.castView(view, R.id.view_ic_detail_profile, "field 'mDetailIcon'", ImageView.class);
    detailIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditProfileClick();
      }
    });
    target.mDisplayName = Utils.findRequiredViewAsType(source, R.id.txtDisplayName, "field 'mDisplayName'", CustomFontTextView.class);
    target.mVerifiedIcon = Utils.findRequiredViewAsType(source, R.id.imgVerified, "field 'mVerifiedIcon'", ImageView.class);
    target.mBannedIcon = Utils.findRequiredView(source, R.id.banned_icon, "field 'mBannedIcon'");
    target.mGenderImg = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGenderImg'", ImageView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.txtUserId, "field 'mUserId'", CustomFontTextView.class);
    target.mLevelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'mLevelView'", TextView.class);
    target.mVipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'mVipIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment.ToolbarHolder target = this.target;
    // A second call throws, so callers must unbind only once. ToolbarHolder.unbindViews nulls its
    // Unbinder after calling this for exactly that reason.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameViewGroup = null;
    target.mBadgesLayout = null;
    target.mSearchIcon = null;
    target.mDetailIcon = null;
    target.mDisplayName = null;
    target.mVerifiedIcon = null;
    target.mBannedIcon = null;
    target.mGenderImg = null;
    target.mUserId = null;
    target.mLevelView = null;
    target.mVipIcon = null;

    // The saved View references are what allow the listeners to be removed here, since the
    // holder's fields were already nulled above.
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    detailIconView.setOnClickListener(null);
    detailIconView = null;
  }
}
