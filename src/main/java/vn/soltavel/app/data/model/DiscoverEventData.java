/*
 * One event entry in the discover payload: its name, the streams that belong to it, and a URL for
 * viewing more, taken from the "view_more_url" key.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoverEventData {
    @SerializedName("name") private String eventName;
    /**
     * Parsed from "stream_list", and stays null if that key is absent.
     */
    @SerializedName("stream_list") private List<StreamData> eventStreamList;
    @SerializedName("view_more_url") private String eventUrl;

    public String getEventName() {
        return eventName;
    }

    public List<StreamData> getEventStreamList() {
        return eventStreamList;
    }

    public String getEventUrl() {
        return eventUrl;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventStreamList(List<StreamData> eventStreamList) {
        this.eventStreamList = eventStreamList;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }
}
