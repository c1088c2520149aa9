package vn.soltavel.app.data.model.videofeed;

import j8.c_2;

public final class VideoFeedData {

    /**
     * Raw Item type, so getVideo().getId() gives Object, not String.
     */
    @c_2("video")
    private VideoFeedListData.Item video;

    public VideoFeedListData.Item getVideo() {
        return video;
    }

    public void setVideo(VideoFeedListData.Item video) {
        this.video = video;
    }

}
