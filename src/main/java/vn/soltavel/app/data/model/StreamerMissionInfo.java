package vn.soltavel.app.data.model;

import json.JsonKey;

/**
 * Mission settings from JSON. An instance made with the constructor starts disabled, with null
 * icon and detail URLs.
 */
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

    @JsonKey("enabled")
    private boolean enabled = false;

    @JsonKey("iconUrl")
    private String iconUrl = null;

    @JsonKey("detailUrl")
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
