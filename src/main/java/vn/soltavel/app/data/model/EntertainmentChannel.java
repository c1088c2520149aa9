/*
 * Gson model of an entertainment channel: a display name, an icon URL and the id of the stream it
 * links to, each read from the JSON key of the same name.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class EntertainmentChannel {
    @SerializedName("displayName") private String displayName;
    @SerializedName("iconUrl") private String iconUrl;
    /**
     * A primitive int, so it stays 0 when "streamId" is missing from the JSON.
     */
    @SerializedName("streamId") private int streamId;

    public String getDisplayName() {
        return displayName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }
}
