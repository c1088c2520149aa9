package vn.soltavel.app.data.model;

import json.JsonName;

import java.util.List;

/**
 * Streams grouped under one packageName. The JSON key "streamList" fills gameFeeds.
 */
public class GameListByPackage {

    @JsonName("packageName")
    private String packageName;

    @JsonName("streamList")
    private List<StreamData> gameFeeds;

    public List<StreamData> getGameFeeds() {
        return gameFeeds;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setGameFeeds(List<StreamData> gameFeeds) {
        this.gameFeeds = gameFeeds;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
