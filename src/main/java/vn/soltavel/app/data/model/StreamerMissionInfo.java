/*
 * Holds streamer mission settings read from JSON: an enabled flag, an icon URL and a detail URL.
 * The field initializers run through the implicit no-argument constructor, so absent keys leave
 * enabled false and iconUrl null.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class StreamerMissionInfo {

    public boolean isEnabled() {
        return enabled;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    @SerializedName("enabled")
    private boolean enabled = false;

    @SerializedName("iconUrl")
    private String iconUrl = null;

    @SerializedName("detailUrl")
    private String detailUrl;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
