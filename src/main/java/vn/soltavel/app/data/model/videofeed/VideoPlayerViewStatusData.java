/*
 * Gson binding for a view-count reply, mapping the count key to viewCount. A missing key leaves 0.
 */
package vn.soltavel.app.data.model.videofeed;

import com.google.gson.annotations.SerializedName;

public final class VideoPlayerViewStatusData {

    @SerializedName("count")
    private int viewCount;

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

}
