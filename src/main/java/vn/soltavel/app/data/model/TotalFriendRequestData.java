package vn.soltavel.app.data.model;

import j8.c_2;

/**
 * Friend request count; it reads 0 until a value is set.
 */
public class TotalFriendRequestData {
    @c_2("totalFriendRequest")
    private int mTotalFriendRequest;

    public int getTotalFriendRequest() {
        return mTotalFriendRequest;
    }

    public void setTotalFriendRequest(int totalFriendRequest) {
        mTotalFriendRequest = totalFriendRequest;
    }
}
