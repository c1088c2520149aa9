/*
 * View-side comment built from the Gson-mapped VideoCommentData. The constructor copies the id,
 * content and creation time. It also flattens the owner's avatar, display name and id into avatar,
 * displayName and userId.
 */
package vn.soltavel.app.data.model.videofeed;

public final class VideoComment {

    private int id;

    private int userId;

    private String displayName;

    private String avatar;

    private String content;

    /**
     * There is no setter, so this keeps the value copied in the constructor.
     */
    private long createdTime;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * data must not be null. Each value is copied as is, so null strings in data stay null here.
     */
    public VideoComment(final VideoCommentData data) {
        id = data.getId();
        content = data.getContent();
        avatar = data.getOwnerAvatar();
        displayName = data.getOwnerDisplayName();
        userId = data.getOwnerId();
        createdTime = data.getCreatedTime();
    }
}
