/*
 * Mutable holder of the acting user, the room id and the target user id that each action
 * transformer reads to build its request. The presenter creates a new one for each doAction call,
 * and the constructor takes the room before the target.
 */
package vn.soltavel.app.ui.main.streaming.controluser.apiaction;

import vn.soltavel.app.User;

public class ActionInfo {
    private User user;
    private int roomId;
    private int userId;

    public ActionInfo(User user, int roomId, int userId) {
        this.user = user;
        this.roomId = roomId;
        this.userId = userId;
    }

    public int getRoomId() {
        return roomId;
    }

    public User getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
