/*
 * Gson binding for a page of video comments. The total comes from the total key and the entries
 * from the comments key.
 */
package vn.soltavel.app.data.model.videofeed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class VideoCommentListData {

    @SerializedName("total")
    private int total;

    /**
     * Null, not an empty list, when the comments key is missing. Callers must check before
     * iterating.
     */
    @SerializedName("comments")
    private List<VideoCommentData> itemList;

    public int getTotal() {
        return total;
    }

    public List<VideoCommentData> getItemList() {
        return itemList;
    }

    public void setItemList(List<VideoCommentData> itemList) {
        this.itemList = itemList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
