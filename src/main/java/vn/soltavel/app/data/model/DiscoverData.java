/*
 * Gson model of the discover content. It groups events, hashtags and four stream lists (new, top
 * ranked, nearby and game), each under its own JSON key. Any list stays null when its key is
 * missing from the response, so callers should check for null before iterating.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoverData {
    @SerializedName("events") private List<DiscoverEventData> eventList;
    /**
     * The JSON keys differ from the field names here: for example, "new" fills newStreams,
     * "hashtag" fills tagsList and "toprank" fills topRankStreams.
     */
    @SerializedName("new") private List<StreamData> newStreams;
    @SerializedName("hashtag") private List<HashTagData> tagsList;
    @SerializedName("toprank") private List<StreamData> topRankStreams;
    @SerializedName("nearby") private List<StreamData> nearbyStreams;
    @SerializedName("game") private List<StreamData> gameStreams;

    public List<DiscoverEventData> getEventList() {
        return eventList;
    }

    public List<StreamData> getGameStreams() {
        return gameStreams;
    }

    public List<StreamData> getNearbyStreams() {
        return nearbyStreams;
    }

    public List<StreamData> getNewStreams() {
        return newStreams;
    }

    public List<HashTagData> getTagsList() {
        return tagsList;
    }

    public List<StreamData> getTopRankStreams() {
        return topRankStreams;
    }

    public void setEventList(List<DiscoverEventData> eventList) {
        this.eventList = eventList;
    }

    public void setGameStreams(List<StreamData> gameStreams) {
        this.gameStreams = gameStreams;
    }

    public void setNearbyStreams(List<StreamData> nearbyStreams) {
        this.nearbyStreams = nearbyStreams;
    }

    public void setNewStreams(List<StreamData> newStreams) {
        this.newStreams = newStreams;
    }

    public void setTagsList(List<HashTagData> tagsList) {
        this.tagsList = tagsList;
    }

    public void setTopRankStreams(List<StreamData> topRankStreams) {
        this.topRankStreams = topRankStreams;
    }
}
