/*
 * Holds one friend entry that Gson fills from the JSON keys named in the annotations and that
 * Android can pass between components as a Parcel. writeToParcel and the Parcel constructor move
 * the nine fields in the same fixed order, and CREATOR is the entry point Android uses to rebuild
 * instances. The no-argument constructor serves Gson and plain construction. isFollow and isLive
 * are stored as ints, not booleans, and are handed back unchanged.
 */
package vn.soltavel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FacebookFriendsData implements Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: follow, live, two avatars,
     * level, three names, user id. Adding or reordering a field in one method without the other
     * shifts every later read.
     */
    protected FacebookFriendsData(Parcel in) {
        isFollow = in.readInt();
        isLive = in.readInt();
        avatar60 = in.readString();
        avatar120 = in.readString();
        level = in.readInt();
        displayName = in.readString();
        fbDisplayName = in.readString();
        userName = in.readString();
        userId = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<FacebookFriendsData> CREATOR = new Creator<FacebookFriendsData>() {
        @Override
        public FacebookFriendsData createFromParcel(Parcel in) {
            return new FacebookFriendsData(in);
        }

        @Override
        public FacebookFriendsData[] newArray(int size) {
            return new FacebookFriendsData[size];
        }
    };

    @SerializedName("isFollow")
    private int isFollow;
    @SerializedName("isLive")
    private int isLive;
    @SerializedName("avatar60")
    private String avatar60;
    @SerializedName("avatar120")
    private String avatar120;
    @SerializedName("level")
    private int level;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("fbDisplayName")
    private String fbDisplayName;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userId")
    private int userId;

    public FacebookFriendsData() {
    }

    public String getAvatar120() {
        return avatar120;
    }

    public String getAvatar60() {
        return avatar60;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFbDisplayName() {
        return fbDisplayName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsLive() {
        return isLive;
    }

    public int getLevel() {
        return level;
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

    public void setFbDisplayName(String fbDisplayName) {
        this.fbDisplayName = fbDisplayName;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isFollow);
        dest.writeInt(isLive);
        dest.writeString(avatar60);
        dest.writeString(avatar120);
        dest.writeInt(level);
        dest.writeString(displayName);
        dest.writeString(fbDisplayName);
        dest.writeString(userName);
        dest.writeInt(userId);
    }
}
