/*
 * Carries the summary of a finished stream, with start and end times, hearts, new fans and views
 * parsed by Gson, plus a record time and three flags that are set in code. It implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must use the same order and types, or values land in the wrong fields. getStreamTime
 * derives the duration from the two parsed timestamps.
 */
package vn.soltavel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeleteStreamData implements Parcelable {
    @SerializedName("endTime") private long endTime;
    @SerializedName("heart") private int heartCount;
    @SerializedName("fan") private int newFans;
    @SerializedName("startTime") private long startTime;
    @SerializedName("view") private int viewCount;

    private long timeRecord;
    private boolean dataLocal;
    private boolean streamGame;
    private boolean created;

    /**
     * Public no-argument constructor, used by Gson and by code that fills the object through
     * setters.
     */
    public DeleteStreamData() {

    }

    public long getEndTime() {
        return endTime;
    }

    public int getHeartCount() {
        return heartCount;
    }

    public int getNewFans() {
        return newFans;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns the difference in the unit of the timestamps. For example, startTime 1000 and
     * endTime 61000 give 60000. The result is negative if endTime is earlier than startTime, or if
     * endTime is unset while startTime is set.
     */
    public long getStreamTime() {
        return endTime - startTime;
    }

    public long getTimeRecord() {
        return timeRecord;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isCreated() {
        return created;
    }

    public boolean isDataLocal() {
        return dataLocal;
    }

    public boolean isStreamGame() {
        return streamGame;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    public void setDataLocal(boolean dataLocal) {
        this.dataLocal = dataLocal;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    public void setNewFans(int newFans) {
        this.newFans = newFans;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStreamGame(boolean streamGame) {
        this.streamGame = streamGame;
    }

    public void setTimeRecord(long timeRecord) {
        this.timeRecord = timeRecord;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is three ints, then three longs, then three flags as bytes. The Parcel
        // constructor reads back in exactly this order.
        dest.writeInt(this.viewCount);
        dest.writeInt(this.newFans);
        dest.writeInt(this.heartCount);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.timeRecord);
        // Booleans are written as the bytes 1 and 0. When read back, any non-zero byte becomes
        // true.
        dest.writeByte(this.dataLocal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.streamGame ? (byte) 1 : (byte) 0);
        dest.writeByte(this.created ? (byte) 1 : (byte) 0);
    }

    protected DeleteStreamData(Parcel in) {
        this.viewCount = in.readInt();
        this.newFans = in.readInt();
        this.heartCount = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.timeRecord = in.readLong();
        this.dataLocal = in.readByte() != 0;
        this.streamGame = in.readByte() != 0;
        this.created = in.readByte() != 0;
    }

    /**
     * Required by Parcelable. Android uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DeleteStreamData> CREATOR = new Parcelable.Creator<DeleteStreamData>() {
        @Override
        public DeleteStreamData createFromParcel(Parcel source) {
            return new DeleteStreamData(source);
        }

        @Override
        public DeleteStreamData[] newArray(int size) {
            return new DeleteStreamData[size];
        }
    };
}
