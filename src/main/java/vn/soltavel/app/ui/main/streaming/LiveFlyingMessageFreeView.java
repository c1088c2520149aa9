/*
 * Builds one free chat bubble and scrolls it across a parent FrameLayout. The constructor inflates
 * a row with a content view and a message text. setData or the setMessage overloads fill and style
 * it, and start() adds the row to the parent, puts the bubble past the parent's right side and,
 * after layout, animates it leftward over 15 s. When the animation ends, the bubble is hidden and
 * the row is removed 50 ms later.
 */
package vn.soltavel.app.ui.main.streaming;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.data.local.VipResourceManager;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;

public class LiveFlyingMessageFreeView {

	static {
		Logger.getLogger(LiveFlyingMessageFreeView.class, false);
	}

	/**
	 * A linear interpolator gives the bubble a constant scrolling speed.
	 */
	static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
	View contentView;
	private TextView messageView;
	private FrameLayout.LayoutParams layoutParams;
	private View rowView;

	public LiveFlyingMessageFreeView(Context context) {
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		rowView = mInflater.inflate(R.layout.live_flying_message_free_row, null);
		contentView = rowView.findViewById(R.id.view_content);
		messageView = rowView.findViewById(R.id.tv_message);
		// This cast requires the content view's parent in the row layout to be a FrameLayout.
		// setMessage later changes these same params to resize the bubble.
		layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	public View getView() {
		return rowView;
	}

	public void setData(String lastMessage, String name, int actorVipLevel) {
		setMessage(lastMessage, name);
		setVipBackground(actorVipLevel);
	}

	public void setMessage(String message, String name) {
		// The bubble width is 40 dp plus the measured width of "name: message"; at density 2, a
		// text measuring 160 px gives 80 + 160 = 240 px. An exception leaves the text unset.
		int width = AndroidUtilities.dp(40);
		try {
			Paint paint = messageView.getPaint();
			width += (int) paint.measureText(name + ": " + message);
			layoutParams.width = width;
			messageView.setText(name + ": " + message);
		} catch (Exception e) {
		}
	}

	/**
	 * The single-argument overloads only set the text and do not resize the bubble.
	 */
	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setMessage(Spannable message) {
		messageView.setText(message);
	}

	public void setVipBackground(int vipLevel) {
		// A badge takes precedence over a VIP resource; if neither exists for the level, the
		// background stays unchanged.
		if (BadgesManager.hasBadge(vipLevel)) {
			contentView.setBackground(BadgesManager.getBadgeFor(vipLevel).getFlyingChatBackground());
		}
		else if (VipResourceManager.hasVip(vipLevel)) {
			contentView.setBackground(VipResourceManager.getResourceFor(vipLevel).getFlyingChatBackground());
		}
	}

	public void setVipTextColor(int vipLevel) {
		if (BadgesManager.hasBadge(vipLevel)) {
			messageView.setTextColor(BadgesManager.getBadgeFor(vipLevel).getGiftChatColor());
		}
		else if (VipResourceManager.hasVip(vipLevel)) {
			messageView.setTextColor(VipResourceManager.getResourceFor(vipLevel).getGiftChatColor());
		}
	}

	public void start(FrameLayout parent) {
		parent.addView(rowView);
		// Starts the bubble at the parent's x plus its width, so it enters from the right.
		contentView.setX(parent.getX() + parent.getWidth());
		// Posting delays the animation until after layout, so getWidth() returns the measured
		// bubble width.
		contentView.post(new AnimateRunnable(parent));
	}

	private class AnimateRunnable implements Runnable {
		final FrameLayout layout;

		AnimateRunnable(FrameLayout parent) {
			layout = parent;
		}

		@Override
		public void run() {
			ViewPropertyAnimator animator = contentView.animate();
			animator.setDuration(15000);
			animator.setInterpolator(LINEAR_INTERPOLATOR);
			// The animation ends at translationX = -width, so the bubble's right edge stops at its
			// layout left; when that left is 0, the bubble ends just off screen.
			animator.translationX(-contentView.getWidth());


			class RemoveOnEndListener extends SimpleAnimatorListener {
				@Override
				public void onAnimationEnd(Animator animator) {
					// 50 ms after the end, the content is hidden and its row removed from the parent.
					layout.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (contentView != null) {
								contentView.setVisibility(View.GONE);
								layout.removeView(rowView);
							}
						}
					}, 50);
				}
			}
			animator.setListener(new RemoveOnEndListener()).start();
		}
	}
}
