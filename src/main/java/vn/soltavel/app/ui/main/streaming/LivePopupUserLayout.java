/*
 * Custom ViewGroup that stacks three inflated children: an avatar at the top, a container below
 * it, and a background that starts at the avatar's vertical middle and runs to the bottom, so the
 * avatar overlaps the background's top edge. onMeasure sizes the background to the container's
 * width and to the container's height plus half the avatar's, and makes this view exactly as tall
 * as the container and avatar together. onLayout centres each child horizontally and shifts it by
 * half the difference between the parent's width and this view's width.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.soltavel.app.R;

public class LivePopupUserLayout extends ViewGroup {
	private View containerView, avatarView, backgroundView;

	public LivePopupUserLayout(Context context) {
		super(context);
		init(context, null);
	}

	public LivePopupUserLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public LivePopupUserLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The parent must be a ViewGroup and already laid out. For example, a parent 1080 wide and
		// this view 1000 wide give xCenter 500 and xOffset 40, so every child is centred at 540.
		int screenWidth = ((ViewGroup) getParent()).getWidth();
		int w = r - l;
		int xCenter = w / 2, xOffset = (screenWidth - w) / 2;
		int bgWidth = backgroundView.getMeasuredWidth();
		int containerWidth = containerView.getMeasuredWidth();
		int avatarWidth = avatarView.getMeasuredWidth(), avatarHeight = avatarView.getMeasuredHeight();

		// Children are placed in this view's own coordinates, from 0 to h. Background starts at half
		// the avatar's height; with an avatar 100 tall, yBg is 50.
		final int h = b - t;
		final int yBg = avatarHeight / 2;
		//background
		backgroundView.layout(xCenter - bgWidth / 2 + xOffset, yBg, xCenter + bgWidth / 2 + xOffset, h);

		//container
		containerView.layout(xCenter - containerWidth / 2 + xOffset, avatarHeight, xCenter + containerWidth / 2 + xOffset, h);

		//avatar
		avatarView.layout(xCenter - avatarWidth / 2 + xOffset, 0, xCenter + avatarWidth / 2 + xOffset, avatarHeight);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// All children are measured first so the container and avatar sizes are known; the
		// background is then measured again with exact specs derived from them.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		final int containerWidth = containerView.getMeasuredWidth(), containerHeight = containerView.getMeasuredHeight();
		final int avatarHeight = avatarView.getMeasuredHeight();

		// Example: container 300 tall, avatar 100 tall gives a background 350 tall, and
		// totalHeight below is 400.
		int bgHeight = containerHeight + avatarHeight / 2;

		measureChild(backgroundView,
				MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(bgHeight, MeasureSpec.EXACTLY));

		final int totalHeight = containerHeight + avatarHeight;
		// The width is taken from the incoming spec, and the height is forced to exactly the
		// container plus the avatar.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY));
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Attaching to root adds the inflated children directly to this ViewGroup, which is what
		// lets findViewById reach them and onMeasure and onLayout size and place them.
		inflater.inflate(R.layout.live_popup_user_layout, this, true);
		backgroundView = findViewById(R.id.background);
		containerView = findViewById(R.id.view_container);
		avatarView = findViewById(R.id.view_avatar);
	}
}
