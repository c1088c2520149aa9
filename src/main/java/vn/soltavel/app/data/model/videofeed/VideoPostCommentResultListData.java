package vn.soltavel.app.data.model.videofeed;

import j8.c_2;

/**
 * Holds one comment, not a list; total is tagged "count".
 */
public final class VideoPostCommentResultListData {

    @c_2("count")
    private int total;

    @c_2("comment")
    private VideoCommentData item;

    public int getTotal() {
        return total;
    }

    public VideoCommentData getItem() {
        return item;
    }

    public void setItem(VideoCommentData item) {
        this.item = item;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
