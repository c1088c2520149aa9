/*
 * Holds a compact user profile that Gson fills from JSON keys and that Android can pass as a
 * Parcelable. writeToParcel and the Parcel constructor carry all nine fields in one fixed order,
 * so the two must change together. Follow state arrives as an int and is read as a boolean by
 * comparing it with a shared static value.
 */
package vn.soltavel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SimpleProfileData implements Parcelable {

    public SimpleProfileData() {
    }

    @SerializedName("userId")
    private int userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("avatar")
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Applies the caller's formatter to userName, or to the decimal userId when userName is null
     * or empty; for example, with userName null and userId 105 the formatter receives "105".
     */
    public CharSequence getDisplayId(Formatter<? super CharSequence, ? extends CharSequence> formatter) {
        return formatter.format(TextUtils.isEmpty(userName) ? String.valueOf(userId) : userName);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Raw value from the "isFollow" key; isFollow counts only a value equal to followValue as
     * following, so a stored 2 reads as not following.
     */
    @SerializedName("isFollow")
    private int followFlag;

    @SerializedName("level")
    private int level;
    @SerializedName("isLive")
    private boolean isLive;

    @SerializedName("streamType")
    private int streamType;

    @SerializedName("verified")
    private boolean verified;

    /**
     * Shared by every instance; isFollow compares against it, so with its value 1 only a flag of
     * exactly 1 means following.
     */
    private static int followValue = 1;

    public boolean isFollow() {
        return followFlag == followValue;
    }

    public void setIsFollow(int isFollow) {
        this.followFlag = isFollow;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isLive(){
        return isLive;
    }
    public void setIsLive(boolean isLive){
        this.isLive = isLive;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.displayName);
        dest.writeString(this.avatar);
        dest.writeInt(this.followFlag);
        dest.writeInt(this.level);
        dest.writeByte(this.isLive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.streamType);
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them; reading one out of place
     * would shift every later value.
     */
    protected SimpleProfileData(Parcel in) {
        this.userId = in.readInt();
        this.userName = in.readString();
        this.displayName = in.readString();
        this.avatar = in.readString();
        this.followFlag = in.readInt();
        this.level = in.readInt();
        this.isLive = in.readByte() != 0;
        this.streamType = in.readInt();
        this.verified = in.readByte() != 0;
    }

    /**
     * Lets the Android framework rebuild instances from a Parcel and allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<SimpleProfileData> CREATOR = new Parcelable.Creator<SimpleProfileData>() {
        @Override
        public SimpleProfileData createFromParcel(Parcel source) {
            return new SimpleProfileData(source);
        }

        @Override
        public SimpleProfileData[] newArray(int size) {
            return new SimpleProfileData[size];
        }
    };
}
