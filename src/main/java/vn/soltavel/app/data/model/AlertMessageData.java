package vn.soltavel.app.data.model;

import j8.c_2;

public class AlertMessageData {
    @c_2("adminName")
    private String adminName;
    /**
     * The field name differs from its annotated key "userName". Keep the key when renaming the
     * field.
     */
    @c_2("userName")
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
