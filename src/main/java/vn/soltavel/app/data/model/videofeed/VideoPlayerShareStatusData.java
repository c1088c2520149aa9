/*
 * Gson binding for a share-count reply, mapping the count key to shareCount. A missing key leaves
 * 0.
 */
package vn.soltavel.app.data.model.videofeed;

import com.google.gson.annotations.SerializedName;

public final class VideoPlayerShareStatusData {

    @SerializedName("count")
    private int shareCount;

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

}
