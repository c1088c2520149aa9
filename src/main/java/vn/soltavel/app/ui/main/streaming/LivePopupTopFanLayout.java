/*
 * Shows up to three top fans in a popup. Ranks 1 to 3 are each mapped to an avatar and frame pair
 * in a SparseArray, alongside three animated border images and an empty-state text. Inflation runs
 * initViews, which builds the rank slots, prepares the border sources and wires a container click
 * that opens the top-fan screen for the stored profileId unless that is turned off. Attaching to a
 * window starts the border animations through FrescoUtils and detaching stops them. setData binds
 * fans by their ranking, while the empty state and the profile id are set by separate calls.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.Fan;
import vn.soltavel.app.data.model.TopFan;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;
import vn.soltavel.app.utils.image.ImageSource;

public class LivePopupTopFanLayout extends FrameLayout {

	/**
	 * Keys are the ranking values 1, 2 and 3; a fan with any other ranking, such as 0 or 4, finds
	 * no slot and is skipped by setData.
	 */
	private final SparseArray<RankSlot> slots = new SparseArray<>();

	private ImageSource topFanSource1, topFanSource2, topFanSource3;

	private SimpleDraweeView topFanBorder1, topFanBorder2, topFanBorder3;

	private int profileId;

	private View emptyView;

	/**
	 * Starts as true, so taps open the top-fan screen until setCanOpenTapFan(false) is called.
	 */
	private boolean canOpenTopFan = true;

	private int avatarSize;

	public LivePopupTopFanLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
		// Read after inflation; it is passed to RankSlot.bind only when setData runs, so it is set
		// by the time it is used.
		avatarSize = context.getResources().getDimensionPixelSize(R.dimen.live_popup_top_fan_avatar_size);
	}

	private void initViews() {
		Context context = getContext();

		ImageView avatar1 = findViewById(R.id.img_top_fan_avatar_1);
		ImageView avatar2 = findViewById(R.id.img_top_fan_avatar_2);
		ImageView avatar3 = findViewById(R.id.img_top_fan_avatar_3);

		View frame1 = findViewById(R.id.view_top_fan1);
		View frame2 = findViewById(R.id.view_top_fan2);
		View frame3 = findViewById(R.id.view_top_fan3);

		slots.put(1, new RankSlot(avatar1, frame1));
		slots.put(2, new RankSlot(avatar2, frame2));
		slots.put(3, new RankSlot(avatar3, frame3));

		topFanBorder1 = (SimpleDraweeView) findViewById(R.id.img_top_fan_border_1);
		topFanBorder2 = (SimpleDraweeView) findViewById(R.id.img_top_fan_border_2);
		topFanBorder3 = (SimpleDraweeView) findViewById(R.id.img_top_fan_border_3);

		topFanSource1 = ImageSource.fromUri(TopFan.TOP_1_WEBP_ICON);
		topFanSource2 = ImageSource.fromUri(TopFan.TOP_2_WEBP_ICON);
		topFanSource3 = ImageSource.fromUri(TopFan.TOP_3_WEBP_ICON);

		emptyView = findViewById(R.id.tv_topfan_empty);
		// The click lambda holds on to the constructor's context and passes it to openTopFan,
		// which navigates with whatever profileId is stored at tap time.
		findViewById(R.id.view_top_fan_container).setOnClickListener(v -> openTopFan(context, v));
	}

	private void inflateLayout(Context context) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.live_popup_top_fan_layout, this);
		initViews();
	}

	private void openTopFan(Context context, View v) {
		if (canOpenTopFan) {
			StreamNavigator.INSTANCE.toTopFan(context, profileId);
		}
	}

	public void hideEmptyTopFan() {
		emptyView.setVisibility(GONE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// In the layout editor's preview the border animations are not started.
		if(isInEditMode()) {
			return;
		}
		if (topFanBorder1 != null && topFanSource1 != null) {
			FrescoUtils.playAnimationAuto(topFanBorder1, topFanSource1.getUri());
		}

		if (topFanBorder2 != null && topFanSource2 != null) {
			FrescoUtils.playAnimationAuto(topFanBorder2, topFanSource2.getUri());
		}

		if (topFanBorder3 != null && topFanSource3 != null) {
			FrescoUtils.playAnimationAuto(topFanBorder3, topFanSource3.getUri());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The three border animations are stopped before the superclass detach runs, mirroring the
		// starts in onAttachedToWindow.
		if (topFanBorder1 != null) {
			FrescoUtils.stopAnimation(topFanBorder1);
		}

		if (topFanBorder2 != null) {
			FrescoUtils.stopAnimation(topFanBorder2);
		}

		if (topFanBorder3 != null) {
			FrescoUtils.stopAnimation(topFanBorder3);
		}
		super.onDetachedFromWindow();
	}

	public void setCanOpenTapFan(boolean canOpenTapFan) {
		this.canOpenTopFan = canOpenTapFan;
	}

	/**
	 * A null or empty list returns without changing anything. Frames are only ever made visible
	 * here, so slots not named in a new list keep their earlier avatar and visibility.
	 */
	public void setData(List<Fan> fans) {
		if (CollectionUtils.isEmpty(fans)) {
			return;
		}
		for (final Fan fan : fans) {
			int rank = fan.getRanking();
			// For example, a fan with ranking 2 gets slot 2: its frame becomes visible and its
			// avatar loads into img_top_fan_avatar_2.
			RankSlot slot = slots.get(rank);
			if (slot != null) {
				slot.bind(fan, avatarSize);
			}
		}
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	public void showEmptyTopFan() {
		emptyView.setVisibility(VISIBLE);
	}

	private static class RankSlot {
		private ImageView avatarView;
		private View frameView;

		public RankSlot(ImageView avatarView, View frameView) {
			this.avatarView = avatarView;
			this.frameView = frameView;
		}

		/**
		 * The frame is shown before the image load starts, and the URL goes to Glide without an
		 * empty check, so a missing avatar ends up as the 100 avatar error drawable.
		 */
		public void bind(Fan fan, int avatarSize) {
			frameView.setVisibility(VISIBLE);
			String avatarUrl = fan.getAvatar();
			GlideApp.with(avatarView.getContext())
					.load(avatarUrl)
					.override(avatarSize)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.placeholder(R.color.silver)
					.error(R.drawable.img_empty_avatar_100)
					.into(avatarView);
		}
	}
}
