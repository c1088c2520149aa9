package vn.soltavel.app.data.model.videofeed;

import j8.c_2;

public final class VideoPlayerLikeStatusData {

    /**
     * Tagged "count", the same tag the share and view classes use.
     */
    @c_2("count")
    private int likeCount;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
