/*
 * A notification summary from JSON: the all count and a list of per-user notification entries.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationData {
    @SerializedName("all")
    private int all;

    /**
     * Null when the JSON omits the list key, since Gson leaves absent fields at their default.
     */
    @SerializedName("list")
    private List<NotificationUserData> userList;

    public NotificationData() {
    }

    public int getAll() {
        return all;
    }

    public List<NotificationUserData> getUserList() {
        return userList;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setUserList(List<NotificationUserData> userList) {
        this.userList = userList;
    }
}
