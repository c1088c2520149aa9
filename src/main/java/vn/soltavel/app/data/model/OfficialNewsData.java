/*
 * An official news item read by Gson from the title, description, viewMoreLink and bannerImg keys,
 * exposed through plain getters and setters.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class OfficialNewsData {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * The link and the banner image are both kept as raw strings; nothing here checks that they
     * are well formed or non-empty.
     */
    @SerializedName("viewMoreLink")
    private String viewMoreLink;
    @SerializedName("bannerImg")
    private String bannerImg;

    public OfficialNewsData() {

    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getViewMoreLink() {
        return viewMoreLink;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewMoreLink(String viewMoreLink) {
        this.viewMoreLink = viewMoreLink;
    }
}
