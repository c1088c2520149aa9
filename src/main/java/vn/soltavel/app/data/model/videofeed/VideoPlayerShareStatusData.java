package vn.soltavel.app.data.model.videofeed;

import j8.c_2;

public final class VideoPlayerShareStatusData {

    /**
     * Tagged "count", like the like and view classes.
     */
    @c_2("count")
    private int shareCount;

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

}
