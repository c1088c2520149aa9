package vn.soltavel.app.data.model.roomdb;

/**
 * Pairs a nullable id with a nullable friend-request total, both boxed Integers.
 */
public class FriendRequestsDBO {

    public Integer id;

    public Integer totalFriendRequests;
}
