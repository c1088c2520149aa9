/*
 * Player-side model of one short video. It is built either from a feed Item with a String id or
 * filled through setters. The item constructor copies the video fields, then takes owner fields
 * from the item's User when present and falls back to placeholders when it is absent. Some setters
 * return this so calls can chain, while others return void and end a chain. The id field belongs
 * to AbstractIdentity and is assigned directly here.
 */
package vn.soltavel.app.data.model.videofeed;

import vn.soltavel.app.ui.main.streaming.video.cache.AbstractIdentity;

public class VideoFeed extends AbstractIdentity<String> {

	/**
	 * Leaves every field at its default: counts 0, strings null, flags false. profileId becomes 0
	 * here, not the -1 used for an item without an owner.
	 */
	public VideoFeed() {
	}

	public int getCommentCount() {
		return commentCount;
	}

	public int getHeight() {
		return height;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public String getProfileAvatar() {
		return profileAvatar;
	}

	public String getProfileDisplayName() {
		return profileDisplayName;
	}

	public int getProfileId() {
		return profileId;
	}

	public int getShareCount() {
		return shareCount;
	}

	public String getSmallProfileAvatar() {
		return smallProfileAvatar;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getTitle() {
		return title;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public int getViewCount() {
		return viewCount;
	}

	public int getWidth() {
		return width;
	}

	public boolean isFollowed() {
		return followed;
	}

	public boolean isLiked() {
		return liked;
	}

	/**
	 * Returns this for chaining, as in new VideoFeed().setCommentCount(3).setLikeCount(10).
	 * Setters that return void must come last in such a chain.
	 */
	public VideoFeed setCommentCount(int commentCount) {
		this.commentCount = commentCount;
		return this;
	}

	public void setFollowed(boolean followed) {
		this.followed = followed;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public VideoFeed setLikeCount(int likeCount) {
		this.likeCount = likeCount;
		return this;
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public VideoFeed setProfileAvatar(String profileAvatar) {
		this.profileAvatar = profileAvatar;
		return this;
	}

	public VideoFeed setProfileDisplayName(String profileDisplayName) {
		this.profileDisplayName = profileDisplayName;
		return this;
	}

	public VideoFeed setShareCount(int shareCount) {
		this.shareCount = shareCount;
		return this;
	}

	public VideoFeed setSmallProfileAvatar(String smallProfileAvatar) {
		this.smallProfileAvatar = smallProfileAvatar;
		return this;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public VideoFeed setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
		return this;
	}

	public VideoFeed setViewCount(int viewCount) {
		this.viewCount = viewCount;
		return this;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	private int commentCount;

	private int height;

	private int likeCount;

	/**
	 * smallProfileAvatar is the owner's avatar when the item has an owner, and the video thumbnail
	 * otherwise.
	 */
	private String profileAvatar, profileDisplayName, smallProfileAvatar;

	/**
	 * There is no setter. Only the item constructor assigns it, using -1 when the item had no
	 * owner.
	 */
	private int profileId;

	private int shareCount;

	private String thumbnail;

	private String title;

	private String videoUrl;

	private int viewCount, width;

	private boolean followed, liked;

	/**
	 * item must not be null.
	 */
	public VideoFeed(final VideoFeedListData.Item<String> item) {
		id = item.getId();
		title = item.getTitle();
		// Uses the thumbnail as a first value for the small avatar. The owner branch below
		// replaces it, and the no-owner branch keeps it.
		smallProfileAvatar = item.getThumbnail();
		videoUrl = item.getSourceUrl();
		viewCount = item.getViewCount();
		shareCount = item.getShareCount();
		commentCount = item.getCommentCount();
		likeCount = item.getLikeCount();
		liked = item.isLiked();
		thumbnail = item.getThumbnail();
		width = item.getWidth();
		height = item.getHeight();

		VideoFeedListData.User user = item.getUser();
		// With an owner, the profile fields and the small avatar both come from it. An owner with
		// a null avatar leaves both avatars null.
		if (user != null) {
			profileId = user.getId();
			profileDisplayName = user.getDisplayName();
			profileAvatar = user.getAvatar();
			followed = user.isFollowed();
			smallProfileAvatar = user.getAvatar();
		} else {
			// With no owner: profileId -1, empty strings and followed false, so views need no null
			// checks. smallProfileAvatar keeps the thumbnail.
			profileId = -1;
			profileDisplayName = "";
			profileAvatar = "";
			followed = false;
		}
	}

	/**
	 * The covariant return type lets setId start a chain of the other chaining setters.
	 */
	@Override
	public VideoFeed setId(String id) {
		this.id = id;
		return this;
	}
}
