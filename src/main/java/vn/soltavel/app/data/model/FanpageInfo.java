/*
 * Gson holder for a page's URL and id, both kept as strings, so the id is never parsed as a number
 * here.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public final class FanpageInfo {

    @SerializedName("pageUrl")
    private String pageUrl;

    @SerializedName("pageId")
    private String pageId;

    public String getPageId() {
        return pageId;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
