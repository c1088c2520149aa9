/*
 * Renders one home-feed card: a cover image, a small avatar, a title, name, location, level and
 * VIP badges, a view score and a horizontal list of tags. The constructor inflates the card and
 * looks up its child views first, then reads the styled attributes that give the card's aspect
 * ratio and fallback image sizes. onMeasure forces the height from the width, and each public
 * setter fills one part of the card, with image loads going through Glide and the honor icon
 * through a Fresco helper. Setters may be called right after construction, since every view is
 * found in the constructor.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Random;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.VipResourceManager;
import vn.soltavel.app.data.model.StreamerTag;
import vn.soltavel.app.ui.main.home.TagsListAdapter;
import vn.soltavel.app.ui.main.streaming.BadgeInfoTransformer;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class HomeFeedLayout extends FrameLayout {
	static {
		AndroidUtilities.dp(4);
		new Random();
	}

	/**
	 * Fallback pixel sizes for cover loads, used while the cover view has no measured size yet.
	 */
	private int coverWidth;
	private int coverHeight;
	private ImageView coverImageView;
	private ImageView vipIconView;
	private CustomFontTextView displayNameView;
	private TextView levelView;
	private CustomFontTextView locationView;
	private CountSuffixTextView totalViewsView;
	private int smallAvatarSize;
	private ImageView smallAvatarView;
	private String defaultLocation;
	private ImageView verifiedIconView;

	private CustomFontTextView feedTitleView;

	private SimpleDraweeView honorLiveIconView;
	private RecyclerView tagsList;
	private TagsListAdapter tagsAdapter;

	/**
	 * readStyledAttributes assigns this on every construction, with 0.84 as the default when the
	 * attribute is absent.
	 */
	private float aspectRatio = 0.741f;

	public HomeFeedLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		new BadgeInfoTransformer();
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		inflateAndBindViews(context);
		readStyledAttributes(context, attrs);
	}

	private void readStyledAttributes(Context context, AttributeSet attrs) {
		// Values are read by styleable index: 2 for the aspect ratio, 1 for cover width and 0 for
		// cover height, which default to 360dp by 302dp; recycle runs in finally even if a read
		// throws.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeFeedLayout);
		try {
			aspectRatio = a.getFloat(2, 0.84f);
			coverWidth = a.getDimensionPixelSize(1, AndroidUtilities.dp(360));
			coverHeight = a.getDimensionPixelSize(0, AndroidUtilities.dp(302));
		} finally {
			a.recycle();
		}
		smallAvatarSize = context.getResources().getDimensionPixelSize(R.dimen.home_feed_small_avatar_size);
		defaultLocation = context.getString(R.string.location_in_space);
	}

	private void inflateAndBindViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.home_feed_layout, this);
		coverImageView = findViewById(R.id.cover_imageview);
		smallAvatarView = findViewById(R.id.small_avatar);
		feedTitleView = findViewById(R.id.feed_title_textview);
		displayNameView = findViewById(R.id.display_name_textview);
		locationView = findViewById(R.id.location_textview);
		totalViewsView = findViewById(R.id.total_views_textview);
		verifiedIconView = findViewById(R.id.badge_2);
		levelView = findViewById(R.id.badge_3);
		vipIconView = findViewById(R.id.vip_icon);
		tagsList = findViewById(R.id.tags_list);
		honorLiveIconView = findViewById(R.id.honor_live_icon);

		tagsAdapter = new TagsListAdapter();
		// Tags scroll horizontally, with a small transparent divider drawable as spacing between
		// items and over-scroll turned off.
		DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
		decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_transparent_tiny));
		tagsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		tagsList.setOverScrollMode(OVER_SCROLL_NEVER);
		tagsList.addItemDecoration(decoration);
		tagsList.setAdapter(tagsAdapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// fixed height by ratio and width
		int heightSpec = MeasureSpec.makeMeasureSpec(Math.round(width * aspectRatio), MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightSpec);
	}

	public void setContentTags(List<StreamerTag> contentTags) {
		// An empty list hides the row without clearing the adapter, so earlier tags stay in it
		// until a non-empty list replaces them.
		if (CollectionUtils.isEmpty(contentTags)) {
			tagsList.setVisibility(GONE);
		} else {
			tagsList.setVisibility(VISIBLE);
			tagsAdapter.setTagList(contentTags);
		}
	}

	public void setDisplayName(CharSequence displayName) {
		displayNameView.setText(displayName);
	}

	public void setDoubleCoverImage(String doubleCoverImageUrl, String smallCoverUrl) {
		// Both URLs are needed; if either is empty nothing loads and both images keep what they
		// showed before.
		if (TextUtils.isEmpty(doubleCoverImageUrl) || TextUtils.isEmpty(smallCoverUrl))
			return;

		int coverWidth = coverImageView.getWidth();
		int coverHeight = coverImageView.getHeight();
		// A view not yet laid out reports a size of 0, so the load is sized from the attribute
		// values instead.
		if (coverWidth == 0 || coverHeight == 0) {
			// fall back to the sizes read from the layout attributes
			coverWidth = this.coverWidth;
			coverHeight = this.coverHeight;
		}
		// Only the resized result is cached on disk for the wide cover, while the avatar load
		// below caches both the source and the result.
		GlideApp.with(getContext())
				.load(doubleCoverImageUrl)
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.override(coverWidth, coverHeight)
				.placeholder(R.color.silver)
				.error(R.drawable.img_empty_avatar_512)
				.into(coverImageView);

		int smallAvatarWidth = smallAvatarView.getWidth();
		int smallAvatarHeight = smallAvatarView.getHeight();
		if (smallAvatarWidth == 0 || smallAvatarHeight == 0) {
			// The avatar falls back to a square of the dimension-resource size read at
			// construction.
			smallAvatarWidth = smallAvatarHeight = smallAvatarSize;
		}
		GlideApp.with(getContext())
				.load(smallCoverUrl)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(smallAvatarWidth, smallAvatarHeight)
				.centerCrop()
				.placeholder(R.color.silver)
				.error(R.drawable.img_empty_avatar_100)
				.into(smallAvatarView);
	}

	public void setFeedTitle(CharSequence feedTitle) {
		if (TextUtils.isEmpty(feedTitle)) {
			feedTitleView.setVisibility(GONE);
		} else {
			feedTitleView.setVisibility(VISIBLE);
			feedTitleView.setText(feedTitle);
		}
	}

	public void setHonor(String honorUrl) {
		FrescoUtils.playAnimationAuto(honorLiveIconView, honorUrl);
	}

	public void setLevel(int level) {
		levelView.setText(String.valueOf(level));
		// The badge background is picked from the same level number that the text shows.
		levelView.setBackgroundResource(ResourceUtils.getTopFanLevelBadgeImageRes(level));
	}

	public void setLocation(String location) {
		// An empty or null location shows the default string read at construction.
		if (TextUtils.isEmpty(location)) {
			locationView.setText(defaultLocation);
		} else {
			locationView.setText(location);
		}
	}

	public void setShowVerifiedIcon(boolean shouldShow) {
		int size = AndroidUtilities.dp(13f);
		// The icon is loaded at 13dp on every call, even when it is then hidden.
		GlideApp.with(getContext())
				.load(R.drawable.ic_verified_profile)
				.override(size)
				.into(verifiedIconView);
		verifiedIconView.setVisibility(shouldShow ? VISIBLE : GONE);
	}

	public void setSingleCoverImage(String singleCoverUrl) {
		if (TextUtils.isEmpty(singleCoverUrl))
			return;

		int coverWidth = coverImageView.getWidth();
		int coverHeight = coverImageView.getHeight();
		if (coverWidth == 0 || coverHeight == 0) {
			// fall back to the sizes read from the layout attributes
			coverWidth = this.coverWidth;
			coverHeight = this.coverHeight;
		}
		GlideApp.with(getContext())
				.load(singleCoverUrl)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(coverWidth, coverHeight)
				.placeholder(R.color.silver)
				.error(R.drawable.img_empty_avatar_512)
				.into(coverImageView);
	}

	public void setStreamScore(int streamScore) {
		// Negative scores are shown as 0: -5 becomes 0, and 12 stays 12.
		totalViewsView.setValue(Math.max(0, streamScore));
	}

	public void setVip(int vip) {
		// This Glide load is scoped to the view itself, unlike the other loads here, which use the
		// context.
		Glide.with(vipIconView)
				.load(VipResourceManager.getResourceFor(vip).getGroupChatIconUrl())
				.into(vipIconView);
	}
}
