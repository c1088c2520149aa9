/*
 * Shows a profile's friend, following and fan totals in three tappable groups and hands every tap
 * on them to one registered listener. Construction inflates the layout into this view, binds the
 * views through ButterKnife and then installs the click listeners, so setProfile and the listener
 * setter work as soon as the constructor returns. All three groups share one handler, and the
 * receiver tells them apart by the view it is given.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.utils.NumberFormatUtils;

public class FollowInfoLayout extends ConstraintLayout {
	@BindView(R.id.vg_fan)
	View mFanBtn;
	@BindView(R.id.vg_follow)
	View mFollowBtn;
	@BindView(R.id.vg_friend)
	View mFriendBtn;
	@BindView(R.id.total_fan)
	CustomFontTextView mTotalFan;
	@BindView(R.id.total_following)
	CustomFontTextView mTotalFollowing;
	@BindView(R.id.total_friend)
	CustomFontTextView mTotalFriend;

	private OnFollowInfoClickListener followInfoClickListener;

	public FollowInfoLayout(Context context) {
		super(context);
		init(context, null);
	}

	public FollowInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FollowInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void setTotalFan(int stat) {
		mTotalFan.setText(NumberFormatUtils.formatIntegerNumber(stat));
	}

	private void setTotalFollowing(int stat) {
		mTotalFollowing.setText(NumberFormatUtils.formatIntegerNumber(stat));
	}

	private void setTotalFriend(int stat) {
		mTotalFriend.setText(NumberFormatUtils.formatIntegerNumber(stat));
	}

	private void init(Context context, AttributeSet attrs) {
		// The layout is inflated into this view before bind, because binding looks up the ids
		// among these children.
		LayoutInflater.from(context).inflate(R.layout.follow_info_layout, this);
		ButterKnife.bind(this);

		setBackgroundResource(R.drawable.follow_layout_background);

		// Runs after bind, so each setOnClickListener here replaces the listener the binding put
		// on the same view, and taps reach onFriendLayoutClick through these wrappers.
		setupClickListeners();
	}

	private void setupClickListeners() {
		mFanBtn.setOnClickListener(new InterceptedClickListener(this::onFriendLayoutClick));
		mFollowBtn.setOnClickListener(new InterceptedClickListener(this::onFriendLayoutClick));
		mFriendBtn.setOnClickListener(new InterceptedClickListener(this::onFriendLayoutClick));
	}

	@OnClick
	public void onFriendLayoutClick(View v) {
		// With no listener set, a tap is dropped.
		if (followInfoClickListener != null) {
			followInfoClickListener.onFollowInfoClick(v);
		}
	}

	public void setFollowLayoutClickListener(OnFollowInfoClickListener followInfoClickListener) {
		this.followInfoClickListener = followInfoClickListener;
	}

	/**
	 * The profile must not be null, and each count goes through the same number formatter.
	 */
	public void setProfile(Profile profile) {
		setTotalFriend(profile.getTotalFriends());
		setTotalFollowing(profile.getTotalFollowing());
		setTotalFan(profile.getTotalFans());
	}

	public interface OnFollowInfoClickListener {
		void onFollowInfoClick(View v);
	}
}
