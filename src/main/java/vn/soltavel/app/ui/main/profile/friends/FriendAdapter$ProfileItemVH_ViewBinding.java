package vn.soltavel.app.ui.main.profile.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

/**
 * Binds the three row views. The required lookups throw if the row layout lacks any of them.
 */
public final class FriendAdapter$ProfileItemVH_ViewBinding implements Unbinder {
	private FriendAdapter.ProfileItemVH target;

	public FriendAdapter$ProfileItemVH_ViewBinding(FriendAdapter.ProfileItemVH paramProfileItemVH, View paramView) {
		target = paramProfileItemVH;
		paramProfileItemVH.mDisplayNameView = Utils.findRequiredViewAsType(paramView, R.id.display_name, "field 'mDisplayNameView'", TextView.class);
		paramProfileItemVH.mAvatarImg = Utils.findRequiredViewAsType(paramView, R.id.avatar, "field 'mAvatarImg'", CircleImageView.class);
		paramProfileItemVH.mProfileId = Utils.findRequiredViewAsType(paramView, R.id.profile_id, "field 'mProfileId'", TextView.class);
	}

	@Override
	public void unbind() {
		FriendAdapter.ProfileItemVH localProfileItemVH = target;
		// A second unbind() throws instead of passing silently.
		if (localProfileItemVH == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;
		localProfileItemVH.mDisplayNameView = null;
		localProfileItemVH.mAvatarImg = null;
		localProfileItemVH.mProfileId = null;
	}
}
