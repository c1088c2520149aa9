package vn.soltavel.app.data.model.videofeed;

import j8.c_2;

import java.util.List;

public final class VideoCommentListData {

    /**
     * total is kept apart from itemList; nothing here keeps it equal to itemList.size().
     */
    @c_2("total")
    private int total;

    @c_2("comments")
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
