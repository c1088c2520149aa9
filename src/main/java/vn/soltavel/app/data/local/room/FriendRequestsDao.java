package vn.soltavel.app.data.local.room;

import vn.soltavel.app.data.model.roomdb.FriendRequestsDBO;

/**
 * The friend_requests table keeps one row: the number of friend requests not yet answered.
 */
public interface FriendRequestsDao {

    void saveFriendRequests(FriendRequestsDBO friendRequestsDBO);

    FriendRequestsDBO getFriendRequests();
}
