/*
 * Gson binding for a like-count reply, mapping the count key to likeCount. A missing key leaves 0.
 */
package vn.soltavel.app.data.model.videofeed;

import com.google.gson.annotations.SerializedName;

public final class VideoPlayerLikeStatusData {

    @SerializedName("count")
    private int likeCount;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
