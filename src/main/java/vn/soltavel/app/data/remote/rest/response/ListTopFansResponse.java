package vn.soltavel.app.data.remote.rest.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.soltavel.app.data.model.Fan;

/**
 * Response envelope carrying a list of Fan as its payload, with the period's totals beside it:
 * the stars of the whole list, the current user's own points and the seconds left in the period.
 */
public final class ListTopFansResponse extends Response<List<Fan>> {

    @SerializedName("totalStars")
    private long totalStars;

    @SerializedName("userPoint")
    private int userPoint;

    @SerializedName("remainTime")
    private long remainTime;

    public long getTotalStars() {
        return totalStars;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public long getRemainTime() {
        return remainTime;
    }
}
