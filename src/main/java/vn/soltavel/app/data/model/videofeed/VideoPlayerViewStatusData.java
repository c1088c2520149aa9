package vn.soltavel.app.data.model.videofeed;

import j8.c_2;

public final class VideoPlayerViewStatusData {

    /**
     * Tagged "count" too; the class, not the tag, tells views apart.
     */
    @c_2("count")
    private int viewCount;

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

}
