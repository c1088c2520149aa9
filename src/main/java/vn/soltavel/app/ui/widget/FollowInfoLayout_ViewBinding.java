/*
 * Fills FollowInfoLayout's view fields from a source view tree and wires its three tappable groups
 * to its click handler, then undoes all of it in unbind. The one-argument constructor searches the
 * layout's own children. The three group views are kept here as well as in the target, so unbind
 * can still detach their listeners after clearing the target's fields.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class FollowInfoLayout_ViewBinding implements Unbinder {
	private FollowInfoLayout target;

	private View friendBtnView;
	private View followBtnView;
	private View fanBtnView;

	public FollowInfoLayout_ViewBinding(FollowInfoLayout target) {
		this(target, target);
	}

	public FollowInfoLayout_ViewBinding(final FollowInfoLayout target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when an id is absent from the source tree, so the inflated
		// layout must hold all six ids.
		target.mTotalFriend = Utils.findRequiredViewAsType(source, R.id.total_friend, "field 'mTotalFriend'", CustomFontTextView.class);
		target.mTotalFollowing = Utils.findRequiredViewAsType(source, R.id.total_following, "field 'mTotalFollowing'", CustomFontTextView.class);
		target.mTotalFan = Utils.findRequiredViewAsType(source, R.id.total_fan, "field 'mTotalFan'", CustomFontTextView.class);
		view = Utils.findRequiredView(source, R.id.vg_friend, "field 'mFriendBtn' and method 'onFriendLayoutClick'");
		target.mFriendBtn = view;
		friendBtnView = view;
		// Each group gets a debouncing listener that forwards the clicked view, so all three reach
		// the same handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFriendLayoutClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.vg_follow, "field 'mFollowBtn' and method 'onFriendLayoutClick'");
		target.mFollowBtn = view;
		followBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFriendLayoutClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.vg_fan, "field 'mFanBtn' and method 'onFriendLayoutClick'");
		target.mFanBtn = view;
		fanBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFriendLayoutClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		FollowInfoLayout target = this.target;
		// Unbind may run once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTotalFriend = null;
		target.mTotalFollowing = null;
		target.mTotalFan = null;
		target.mFriendBtn = null;
		target.mFollowBtn = null;
		target.mFanBtn = null;

		// Listeners are cleared through the fields kept here, since the target's references were
		// nulled just above.
		friendBtnView.setOnClickListener(null);
		friendBtnView = null;
		followBtnView.setOnClickListener(null);
		followBtnView = null;
		fanBtnView.setOnClickListener(null);
		fanBtnView = null;
	}
}
