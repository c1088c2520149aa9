/*
 * Holds a login response read by Gson: the access token, its expiry time, the user id, the phone
 * number, a new-registration state and an optional new-user reward with a candy amount.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName("auth_key")
    private String accessToken;
    /**
     * Read from auth_key_expire as a long; its unit is whatever the server sends, and nothing here
     * converts it.
     */
    @SerializedName("auth_key_expire")
    private long tokenExpiredTime;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("phone")
    private String phoneNumber;
    /**
     * Kept as the raw int from is_new rather than a boolean, so any value other than 0 or 1 passes
     * through unchanged.
     */
    @SerializedName("is_new")
    private int newRegisterState;
    @SerializedName("new_user_reward")
    private NewUserRewardData newUserRewardData;

    public LoginData() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getNewRegisterState() {
        return newRegisterState;
    }

    public NewUserRewardData getNewUserRewardData() {
        return newUserRewardData;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public long getTokenExpiredTime() {
        return tokenExpiredTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setNewRegisterState(int newRegisterState) {
        this.newRegisterState = newRegisterState;
    }

    public void setNewUserRewardData(NewUserRewardData newUserRewardData) {
        this.newUserRewardData = newUserRewardData;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTokenExpiredTime(long tokenExpiredTime) {
        this.tokenExpiredTime = tokenExpiredTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing LoginData; it holds only
     * the candy count from the new_user_reward object.
     */
    public class NewUserRewardData {
        @SerializedName("candy") private int candy;

        public int getCandy() {
            return candy;
        }

        public void setCandy(int candy) {
            this.candy = candy;
        }
    }
}
