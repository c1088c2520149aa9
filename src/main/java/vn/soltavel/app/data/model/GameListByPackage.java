/*
 * Groups a list of StreamData under one package name. Gson maps the JSON key "streamList" onto
 * gameFeeds, so renaming the Java field leaves the wire format unchanged.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameListByPackage {

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("streamList")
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
