/*
 * Gson model of two names from an alert payload; the JSON key "userName" is read into
 * targetUserName, so the field name differs from its key.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class AlertMessageData {
    @SerializedName("adminName")
    private String adminName;
    @SerializedName("userName")
    private String targetUserName;

    public String getAdminName() {
        return adminName;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }
}
