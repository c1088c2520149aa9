package vn.soltavel.app.data.model.videofeed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public final class VideoFeedListData<I> {

	public List<Item<I>> getItemList() {
		return itemList;
	}

	public I getLastId() {
		return lastId;
	}

	public void setItemList(List<Item<I>> itemList) {
		this.itemList = itemList;
	}

	public void setLastId(I lastId) {
		this.lastId = lastId;
	}

	/**
	 * A cursor of the same type as the item ids. Null when the key is absent.
	 */
	@SerializedName("lastId")
	private I lastId;

	/**
	 * Null, not empty, when the videos key is missing.
	 */
	@SerializedName("videos")
	private List<Item<I>> itemList;

	/**
	 * Static nested, so it is created without an outer instance. VideoFeed copies its fields into
	 * its profile values.
	 */
	public static final class User {

		@SerializedName("id")
		private int id;

		public String getAvatar() {
			return avatar;
		}

		public String getDisplayName() {
			return displayName;
		}

		public int getId() {
			return id;
		}

		public boolean isFollowed() {
			return followed;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public void setFollowed(boolean followed) {
			this.followed = followed;
		}

		public void setId(int id) {
			this.id = id;
		}

		@SerializedName("displayName")
		private String displayName;

		@SerializedName("avatar")
		private String avatar;

		@SerializedName("followed")
		private boolean followed;
	}

	/**
	 * Declares its own I, which shadows the outer parameter. VideoFeedListData<I> ties the two
	 * together through List<Item<I>>.
	 */
	public static final class Item<I> {

		@SerializedName("id")
		private I id;

		@SerializedName("owner")
		private User owner;

		@SerializedName("title")
		private String title;

		@SerializedName("sourceUrl")
		private String sourceUrl;

		@SerializedName("thumbnail")
		private String thumbnail;

		@SerializedName("shareCount")
		private int shareCount;

		@SerializedName("viewCount")
		private int viewCount;

		@SerializedName("commentCount")
		private int commentCount;

		@SerializedName("likeCount")
		private int likeCount;

		@SerializedName("width")
		private int width;

		@SerializedName("height")
		private int height;

		public int getCommentCount() {
			return commentCount;
		}

		public int getHeight() {
			return height;
		}

		public I getId() {
			return id;
		}

		public int getLikeCount() {
			return likeCount;
		}

		public int getShareCount() {
			return shareCount;
		}

		public String getSourceUrl() {
			return sourceUrl;
		}

		public String getThumbnail() {
			return thumbnail;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * Returns the owner field. It is null when the JSON has no owner, and VideoFeed turns that
		 * into placeholder values.
		 */
		public User getUser() {
			return owner;
		}

		public int getViewCount() {
			return viewCount;
		}

		public int getWidth() {
			return width;
		}

		public boolean isLiked() {
			return liked;
		}

		public void setCommentCount(int commentCount) {
			this.commentCount = commentCount;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public void setId(I id) {
			this.id = id;
		}

		/**
		 * Writes the liked field, which isLiked reads back.
		 */
		public void setIsliked(boolean isLike) {
			liked = isLike;
		}

		public void setLikeCount(int likeCount) {
			this.likeCount = likeCount;
		}

		public void setShareCount(int shareCount) {
			this.shareCount = shareCount;
		}

		public void setSourceUrl(String sourceUrl) {
			this.sourceUrl = sourceUrl;
		}

		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUser(User profile) {
			owner = profile;
		}

		public void setViewCount(int viewCount) {
			this.viewCount = viewCount;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		/**
		 * Declared last, but Gson binds it from the liked key like every other annotated field.
		 */
		@SerializedName("liked")
		private boolean liked;
	}
}
