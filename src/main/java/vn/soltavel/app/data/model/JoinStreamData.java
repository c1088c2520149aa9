/*
 * Carries the result of joining a stream as Gson reads it: stream id, start and end times, two
 * separate viewer counts and a list of viewers, each exposed through plain getters and setters.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinStreamData {
    @SerializedName("id")
    private int streamId;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    /**
     * The key viewerCount backs getViewCount and setViewCount, while the separate key view backs
     * the total view count; neither value is ever derived from the other.
     */
    @SerializedName("viewerCount")
    private int viewerCount;
    @SerializedName("view")
    private int totalViewCount;
    /**
     * Stays null when the JSON has no viewerList key, so callers of getViewers must handle null.
     */
    @SerializedName("viewerList")
    private List<StreamData> viewers;

    public JoinStreamData() {

    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStreamId() {
        return streamId;
    }

    public int getTotalViewCount() {
        return totalViewCount;
    }

    public int getViewCount() {
        return viewerCount;
    }

    public List<StreamData> getViewers() {
        return viewers;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setTotalViewCount(int totalViewCount) {
        this.totalViewCount = totalViewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewerCount = viewCount;
    }

    public void setViewers(List<StreamData> viewers) {
        this.viewers = viewers;
    }
}
