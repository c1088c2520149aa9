package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A place in an app ranking and the period it covers: "DAILY", "WEEKLY" or "MONTHLY".
 */
public class RankingInfo {

    @SerializedName("rank")
    private int rank;

    @SerializedName("type")
    private String type;

    public int getRank() {
        return rank;
    }

    public String getType() {
        return type;
    }
}
