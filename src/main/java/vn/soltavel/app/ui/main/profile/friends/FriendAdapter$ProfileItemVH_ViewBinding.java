/*
 * Fills the three view fields of one friend row holder from the row's root view and clears them
 * again on unbind. A second unbind throws because target is already null.
 */
package vn.soltavel.app.ui.main.profile.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class FriendAdapter$ProfileItemVH_ViewBinding implements Unbinder {
	private FriendAdapter.ProfileItemVH target;

	/**
	 * source is the item view that ProfileItemVH's constructor passes to ButterKnife.bind.
	 */
	public FriendAdapter$ProfileItemVH_ViewBinding(FriendAdapter.ProfileItemVH target, View source) {
		this.target = target;
		target.mDisplayNameView = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayNameView'", TextView.class);
		target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarImg'", CircleImageView.class);
		target.mProfileId = Utils.findRequiredViewAsType(source, R.id.profile_id, "field 'mProfileId'", TextView.class);
	}

	@Override
	public void unbind() {
		FriendAdapter.ProfileItemVH holder = target;
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;
		holder.mDisplayNameView = null;
		holder.mAvatarImg = null;
		holder.mProfileId = null;
	}
}
