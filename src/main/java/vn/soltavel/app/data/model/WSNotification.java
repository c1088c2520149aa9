/*
 * Wraps one realtime notification. mType holds one of the eleven TYPE_ codes, mData holds a
 * payload whose class T the caller chooses, and broadCastInfo holds the broadcastInfo object. T is
 * erased at runtime, so Gson builds mData as T only when parsing is given the full parameterized
 * type.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class WSNotification<T> {
    public static final int TYPE_FRIEND_SHIP_EVENT = 1;
    public static final int TYPE_BIGSHOT_GIFT = 2;
    public static final int TYPE_REALTIME_TOP_FAN = 3;
    public static final int TYPE_BADGE_EVENT = 4;
    public static final int TYPE_MISSION_COMPLETED = 5;
    public static final int TYPE_QUEST_COMPLETED = 6;
    public static final int TYPE_QUEST_STATE_CHANGE = 7;
    public static final int TYPE_STREAMER_PACKAGE_MISSION = 8;
    public static final int TYPE_GUEST_WIN_GAME = 9;
    public static final int TYPE_APP_RANKING_CHANGE = 10;
    public static final int TYPE_TOP_FAN_RANKING_CHANGE = 11;

    @SerializedName("type")
    private int mType;
    @SerializedName("data")
    private T mData;
    @SerializedName("broadcastInfo")
    private BroadCastInfo broadCastInfo;

    public BroadCastInfo getBroadCastInfo() {
        return broadCastInfo;
    }

    public T getData() {
        return mData;
    }

    public int getType() {
        return mType;
    }

    public void setBroadcastInfo(BroadCastInfo broadCastInfo) {
        this.broadCastInfo = broadCastInfo;
    }

    public void setData(T data) {
        mData = data;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public String toString() {
        // Leaves out broadCastInfo, so a logged notification shows only its type and payload.
        return "WSNotification{" + "mType=" + mType + ", mData=" + mData + '}';
    }
}
