/*
 * Gson binding for the reply to posting a comment. The new comment comes from the comment key and
 * a number from the count key, stored as total. A missing comment key leaves item null.
 */
package vn.soltavel.app.data.model.videofeed;

import com.google.gson.annotations.SerializedName;

public final class VideoPostCommentResultListData {

    @SerializedName("count")
    private int total;

    @SerializedName("comment")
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
