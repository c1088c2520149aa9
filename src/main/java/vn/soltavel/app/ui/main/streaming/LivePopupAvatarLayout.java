/*
 * Avatar for a user popup that switches between two variants inflated from one layout: a normal
 * avatar with a top-fan rank image, and a VIP avatar over an animated background. setData fills
 * the normal variant, while setBadgeImage and setVipData fetch a background URL from BadgesManager
 * or VipResourceManager, play it with FrescoUtils and then fill the VIP variant. Each private
 * loader hides the other variant before showing its own, so whichever public call ran last decides
 * what is visible. Avatar sizes come from dimension resources and are passed to Glide as override
 * sizes.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.data.local.VipResourceManager;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class LivePopupAvatarLayout extends FrameLayout {
	private CircleImageView avatarImage;

	private ImageView topFanImage;

	private SimpleDraweeView vipBackgroundImage;

	private CircleImageView vipAvatarImage;

	private View vipView, normalView;

	private int avatarSize, vipAvatarSize;

	public LivePopupAvatarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		initSizes();
	}

	private void hideNormal() {
		normalView.setVisibility(GONE);
	}

	private void hideVip() {
		vipView.setVisibility(GONE);
	}

	private void initSizes() {
		Context context = getContext();
		avatarSize = context.getResources().getDimensionPixelSize(R.dimen.live_popup_avatar_size);
		vipAvatarSize = context.getResources().getDimensionPixelSize(R.dimen.live_popup_user_vip_avatar_size);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.live_popup_avatar_layout, this);
		avatarImage = findViewById(R.id.img_avatar);
		topFanImage = findViewById(R.id.img_top_fan);
		vipBackgroundImage = findViewById(R.id.vip_avatar_background);
		vipAvatarImage = findViewById(R.id.vip_avatar);
		vipView = findViewById(R.id.view_vip);
		normalView = findViewById(R.id.view_normal);
	}

	private void showNormal() {
		normalView.setVisibility(VISIBLE);
	}

	private void showVip() {
		vipView.setVisibility(VISIBLE);
	}

	public void setBadgeImage(int badgeId, String avatarUrl) {
		// The badge's profile avatar URL drives the animated background; setVipAvatar then loads
		// the avatar into the VIP circle and switches the popup to the VIP variant.
		FrescoUtils.playAnimationAuto(vipBackgroundImage, BadgesManager.getBadgeFor(badgeId).getProfileAvatarUrl());

		setVipAvatar(avatarUrl);
	}

	public void setData(int ranking, String avatarUrl) {
		// ResourceUtils turns the ranking into a drawable resource id for the rank image, which is
		// set before the normal avatar is loaded and made visible.
		int topFanImageResId = ResourceUtils.getTopFanPopup(ranking);
		topFanImage.setImageResource(topFanImageResId);
		setAvatar(avatarUrl);
	}

	public void setVipData(int resourceId, String avatarUrl) {
		FrescoUtils.playAnimationAuto(vipBackgroundImage, VipResourceManager.getResourceFor(resourceId).getProfileAvatarUrl());
		setVipAvatar(avatarUrl);
	}

	/**
	 * Visibility changes before the URL check, so even an empty URL switches to the normal
	 * variant, just without loading a new image.
	 */
	private void setAvatar(String avatarUrl) {
		hideVip();
		showNormal();
		LiveApplication context = LiveApplication.getInstance();
		if (!TextUtils.isEmpty(avatarUrl) && context != null) {
			GlideApp.with(context)
					.load(avatarUrl)
					.override(avatarSize)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.placeholder(R.color.silver)
					.error(R.drawable.img_empty_avatar_200)
					.into(avatarImage);
		}
	}

	/**
	 * Works like setAvatar but for the VIP circle, using vipAvatarSize and the same 200 avatar
	 * error drawable.
	 */
	private void setVipAvatar(String vipAvatarUrl) {
		hideNormal();
		showVip();
		LiveApplication context = LiveApplication.getInstance();
		if (!TextUtils.isEmpty(vipAvatarUrl) && context != null) {
			GlideApp.with(context)
					.load(vipAvatarUrl)
					.override(vipAvatarSize)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.placeholder(R.color.silver)
					.error(R.drawable.img_empty_avatar_200)
					.into(vipAvatarImage);
		}
	}
}
