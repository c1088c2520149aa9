/*
 * Holds a WebP image URL and its thumbnail URL, mapped by Gson from the url and thumbnailUrl keys.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class WebpInfo {
    @SerializedName("url")
    private String url;

    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;

    /**
     * The imageUrl argument is stored as url, so it appears in JSON under the url key.
     */
    public WebpInfo(String imageUrl, String thumbnailUrl) {
        this.url = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
