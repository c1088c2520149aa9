/*
 * Gson binding for a single-video reply, wrapping one feed Item under the video key. Item is used
 * raw here, so its id has no declared type.
 */
package vn.soltavel.app.data.model.videofeed;

import com.google.gson.annotations.SerializedName;

public final class VideoFeedData {

    @SerializedName("video")
    private VideoFeedListData.Item video;

    public VideoFeedListData.Item getVideo() {
        return video;
    }

    public void setVideo(VideoFeedListData.Item video) {
        this.video = video;
    }

}
