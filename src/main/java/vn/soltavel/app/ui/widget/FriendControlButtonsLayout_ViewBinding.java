/*
 * Assigns FriendControlButtonsLayout's four view fields from a source tree and nulls them again in
 * unbind. The one-argument constructor uses the layout itself as the source, and findRequiredView
 * throws if any of the four ids is missing.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class FriendControlButtonsLayout_ViewBinding implements Unbinder {
	private FriendControlButtonsLayout target;

	public FriendControlButtonsLayout_ViewBinding(FriendControlButtonsLayout target) {
		this(target, target);
	}

	public FriendControlButtonsLayout_ViewBinding(FriendControlButtonsLayout target, View source) {
		this.target = target;

		target.mAddFriendView = Utils.findRequiredView(source, R.id.view_add_friend, "field 'mAddFriendView'");
		target.mRemoveFriendView = Utils.findRequiredView(source, R.id.view_remove_friend, "field 'mRemoveFriendView'");
		target.mPendingFriendRequestView = Utils.findRequiredView(source, R.id.view_pending_friend_request, "field 'mPendingFriendRequestView'");
		target.mResponseFriendRequestView = Utils.findRequiredView(source, R.id.view_response_friend_request, "field 'mResponseFriendRequestView'");
	}

	@Override
	public void unbind() {
		FriendControlButtonsLayout target = this.target;
		// A second unbind throws, which is why the layout drops its unbinder after calling it.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAddFriendView = null;
		target.mRemoveFriendView = null;
		target.mPendingFriendRequestView = null;
		target.mResponseFriendRequestView = null;
	}
}
