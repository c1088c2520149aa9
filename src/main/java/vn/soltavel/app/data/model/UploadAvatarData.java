/*
 * Gson model for the two avatar URLs under the avatar60 and avatar120 keys; either one is null
 * when its key is absent.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class UploadAvatarData {
    @SerializedName("avatar60")
    private String avatar60;
    @SerializedName("avatar120")
    private String avatar120;

    public String getAvatar120() {
        return avatar120;
    }

    public String getAvatar60() {
        return avatar60;
    }

    public void setAvatar120(String avatar120) {
        this.avatar120 = avatar120;
    }

    public void setAvatar60(String avatar60) {
        this.avatar60 = avatar60;
    }
}
