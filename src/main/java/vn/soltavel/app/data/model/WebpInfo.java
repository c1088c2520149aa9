package vn.soltavel.app.data.model;

import j8.c_2;

public class WebpInfo {
    @c_2("url")
    private String url;

    @c_2("thumbnailUrl")
    private String thumbnailUrl;

    /**
     * The imageUrl argument is stored as url. There is no no-argument constructor, so every
     * instance starts with both values.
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
