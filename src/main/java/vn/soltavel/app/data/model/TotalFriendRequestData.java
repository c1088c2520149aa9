/*
 * Gson model holding one count, read from the totalFriendRequest JSON key, which stays 0 when the
 * key is absent.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class TotalFriendRequestData {
    @SerializedName("totalFriendRequest")
    private int mTotalFriendRequest;

    public int getTotalFriendRequest() {
        return mTotalFriendRequest;
    }

    public void setTotalFriendRequest(int totalFriendRequest) {
        mTotalFriendRequest = totalFriendRequest;
    }
}
