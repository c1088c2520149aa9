/*
 * Gson binding for one video comment. Keys with the owner prefix map to the owner fields, and
 * createdAt maps to createdTime. VideoComment copies these values, and both the comment list and
 * the post-comment reply carry instances of this class.
 */
package vn.soltavel.app.data.model.videofeed;

import com.google.gson.annotations.SerializedName;

public final class VideoCommentData {

    @SerializedName("id")
    private int id;

    /**
     * The field name differs from the key createdAt. Being a long, it holds 64-bit values intact.
     */
    @SerializedName("createdAt")
    private long createdTime;

    @SerializedName("ownerId")
    private int ownerId;

    @SerializedName("ownerAvatar")
    private String ownerAvatar;

    @SerializedName("ownerDisplayName")
    private String ownerDisplayName;

    @SerializedName("content")
    private String content;

    public long getCreatedTime() {
        return createdTime;
    }
    
    public int getId() {
        return id;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getContent() {
        return content;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public String getOwnerDisplayName() {
        return ownerDisplayName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public void setOwnerDisplayName(String ownerDisplayName) {
        this.ownerDisplayName = ownerDisplayName;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }
}
