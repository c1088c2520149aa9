/*
 * Header row for a live stream, built from one inflated layout holding a display name, a number
 * text, a score view, an avatar and a follow button. The constructor inflates the layout, caches
 * the child views and records the background container's padding. Setters then fill in the text,
 * load the avatar with Glide at a fixed pixel size, and switch the follow button and score view
 * between visible and gone. Follow taps come back to this class's onClick through an
 * InterceptedClickListener wrapper and are passed on to an optional listener, which is cleared
 * when the view leaves the window.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.InterceptedClickListener;

public class LiveNormalAvatarLayout extends LinearLayout implements View.OnClickListener {
	private TextView displayNameView;

	private TextView viewCountView;

	private View streamScoreView;

	private ImageView avatarView;

	private ImageView followButton;

	private LinearLayout parentBackground;

	private LiveViewOnClick.OnClickFollowListener onClickFollowListener;

	private int paddingTop;

	private int paddingBottom;

	private int paddingLeft;

	private int paddingRight;

	private int avatarSize;

	public LiveNormalAvatarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		// Pixel size handed to Glide's override in setAvatar, so the avatar is decoded at this
		// header dimension rather than at the source image's size.
		avatarSize = context.getResources().getDimensionPixelSize(R.dimen.live_header_size_avatar);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.btn_follow) {
			if (onClickFollowListener != null) {
				onClickFollowListener.onClickFollow();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Clearing the listener on detach means a detached header no longer reaches its former
		// owner; a caller that reattaches the view must set the listener again.
		setOnClickFollowListener(null);
		super.onDetachedFromWindow();
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.live_header_default_user_layout, this);
		displayNameView = findViewById(R.id.tv_display_name);
		viewCountView = findViewById(R.id.tv_view_count);
		streamScoreView = findViewById(R.id.stream_score);
		avatarView = findViewById(R.id.img_avatar);
		followButton = findViewById(R.id.btn_follow);
		followButton.setOnClickListener(new InterceptedClickListener(this));
		parentBackground = findViewById(R.id.view_parent_background);
		// The padding is captured straight after inflation, so setPaddingBackground puts these
		// original values back whatever padding the container has been given since.
		paddingLeft = parentBackground.getPaddingLeft();
		paddingRight = parentBackground.getPaddingRight();
		paddingTop = parentBackground.getPaddingTop();
		paddingBottom = parentBackground.getPaddingBottom();
	}

	public void
	hideFollow() {
		followButton.setVisibility(GONE);
	}

	public void hideStreamScore() {
		streamScoreView.setVisibility(GONE);
	}

	public void setAvatar(String avatarUrl) {
		LiveApplication context = LiveApplication.getInstance();
		// A null or empty URL, or no application instance, skips the load and leaves the image
		// view as it was; otherwise a silver placeholder shows while loading and the 100 avatar
		// drawable shows on error.
		if (!TextUtils.isEmpty(avatarUrl) && context != null) {
			GlideApp.with(context)
					.load(avatarUrl)
					.override(avatarSize)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.placeholder(R.color.silver)
					.error(R.drawable.img_empty_avatar_100)
					.into(avatarView);
		}
	}

	public void setDisplayName(String displayName) {
		displayNameView.setText(displayName);
	}

	/**
	 * A followed user has the button hidden (true goes to hideFollow) and an unfollowed one has it
	 * shown.
	 */
	public void setFollowState(boolean followed) {
		if (followed) {
			hideFollow();
		} else {
			showFollow();
		}
	}

	public void setOnClickFollowListener(LiveViewOnClick.OnClickFollowListener onClickFollowListener) {
		this.onClickFollowListener = onClickFollowListener;
	}

	public void setPaddingBackground() {
		parentBackground.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	/**
	 * The number is written into the tv_view_count text; the stream_score view is only shown or
	 * hidden by the two score methods.
	 */
	public void setStreamScore(int streamScore) {

		viewCountView.setText(String.valueOf(streamScore));
	}

	public void showFollow() {
		followButton.setVisibility(VISIBLE);
	}

	public void showStreamScore() {
		streamScoreView.setVisibility(VISIBLE);
	}
}
