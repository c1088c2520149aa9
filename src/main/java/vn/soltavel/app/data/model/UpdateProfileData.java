/*
 * Holds one user's profile as parsed by Gson. Each @SerializedName fixes the JSON key, so the Java
 * fields can be renamed without changing the wire format, but the key strings must match the
 * incoming JSON exactly. Keys missing from the JSON leave strings null and ints 0. The getters and
 * setters read and write the eight fields with no checks, and toString prints all of them on one
 * line for logging.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileData{
    @SerializedName("avatar60")
    private String avatar60;

    @SerializedName("avatar120")
    private String avatar120;

    @SerializedName("phone")
    private int phone;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("userName")
    private String userName;

    @SerializedName("type")
    private int type;

    @SerializedName("userId")
    private int userId;

    @SerializedName("email")
    private String email;

    public String getAvatar120() {
        return avatar120;
    }

    public String getAvatar60() {
        return avatar60;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public int getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar120(String avatar120) {
        this.avatar120 = avatar120;
    }

    public void setAvatar60(String avatar60) {
        this.avatar60 = avatar60;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(int phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and an unset one prints as the word null, for
        // example displayName='null', while the int fields print bare.
        return "UpdateProfileData{" +
                "avatar60='" + avatar60 + '\'' +
                ", avatar120='" + avatar120 + '\'' +
                ", phone=" + phone +
                ", displayName='" + displayName + '\'' +
                ", userName='" + userName + '\'' +
                ", type=" + type +
                ", userId=" + userId +
                ", email='" + email + '\'' +
                '}';
    }
}
