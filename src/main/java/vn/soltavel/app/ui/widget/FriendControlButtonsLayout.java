/*
 * Shows one of four friend-action views (add, pending request, response to a request, or remove)
 * and hides the other three. Each public show method calls all four private helpers, so the chosen
 * view becomes VISIBLE and the rest GONE. Binding follows the window: the fields are bound at
 * construction, cleared on detach and bound again on re-attach, so each helper checks its field
 * for null and does nothing while the fields are cleared.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.soltavel.app.R;

public class FriendControlButtonsLayout extends LinearLayout {
	@BindView(R.id.view_add_friend)
	protected View mAddFriendView;
	@BindView(R.id.view_pending_friend_request)
	protected View mPendingFriendRequestView;
	@BindView(R.id.view_remove_friend)
	protected View mRemoveFriendView;
	@BindView(R.id.view_response_friend_request)
	protected View mResponseFriendRequestView;
	/**
	 * Non-null while the view fields are bound: set in init, reset to null on detach, renewed on
	 * the next attach.
	 */
	private Unbinder unbinder;

	public FriendControlButtonsLayout(Context context) {
		super(context);
		init(context, null);
	}

	public FriendControlButtonsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FriendControlButtonsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void hideAddFriendView() {
		if (mAddFriendView != null) {
			mAddFriendView.setVisibility(GONE);
		}
	}

	private void hidePendingFriendRequestView() {
		if (mPendingFriendRequestView != null) {
			mPendingFriendRequestView.setVisibility(GONE);
		}
	}

	private void hideRemoveFriendView() {
		if (mRemoveFriendView != null) {
			mRemoveFriendView.setVisibility(GONE);
		}
	}

	private void hideResponseFriendRequestView() {
		if (mResponseFriendRequestView != null) {
			mResponseFriendRequestView.setVisibility(GONE);
		}
	}

	private void init(Context context, AttributeSet attrs) {
		// attachToRoot is true, so the inflated buttons become children of this layout and binding
		// can find them by id.
		LayoutInflater.from(context).inflate(R.layout.layout_friend_buttons, this, true);
		unbinder = ButterKnife.bind(this);
	}

	private void showAddFriendView() {
		if (mAddFriendView != null) {
			mAddFriendView.setVisibility(VISIBLE);
		}
	}

	private void showPendingFriendRequestView() {
		if (mPendingFriendRequestView != null) {
			mPendingFriendRequestView.setVisibility(VISIBLE);
		}
	}

	private void showRemoveFriendView() {
		if (mRemoveFriendView != null) {
			mRemoveFriendView.setVisibility(VISIBLE);
		}
	}

	private void showResponseFriendRequestView() {
		if (mResponseFriendRequestView != null) {
			mResponseFriendRequestView.setVisibility(VISIBLE);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Skips the first attach, which follows the bind in init, and rebinds only after a detach
		// has cleared the unbinder.
		if (unbinder == null) {
			unbinder = ButterKnife.bind(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The unbinder is dropped after use because a second unbind throws. The views are bound
		// again on re-attach.
		if (unbinder != null) {
			// After unbind the four fields are null, which is what the null checks in the show and
			// hide helpers guard against.
			unbinder.unbind();
			unbinder = null;
		}
		super.onDetachedFromWindow();
	}

	/**
	 * While detached every helper is a no-op, so calls made then change nothing and the views keep
	 * their last visibility.
	 */
	public void showAddFriend() {
		showAddFriendView();
		hideRemoveFriendView();
		hidePendingFriendRequestView();
		hideResponseFriendRequestView();
	}

	public void showPendingFriendRequest() {
		hideAddFriendView();
		hideRemoveFriendView();
		showPendingFriendRequestView();
		hideResponseFriendRequestView();
	}

	public void showResponseFriendRequest() {
		hideAddFriendView();
		hideRemoveFriendView();
		hidePendingFriendRequestView();
		showResponseFriendRequestView();
	}

	public void showUnfriend() {
		hideAddFriendView();
		showRemoveFriendView();
		hidePendingFriendRequestView();
		hideResponseFriendRequestView();
	}
}
