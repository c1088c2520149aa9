/*
 * Carries a local video's path, size, duration, media id and thumbnail bitmap, and can be passed
 * between Android components as a Parcelable.
 */
package vn.soltavel.app.data.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class LocalVideoProperty implements Parcelable{
    private String path;
    private int size;
    private int duration;
    private long videoId;
    private Bitmap thumbnail;

    public LocalVideoProperty() {
    }

    public int getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public int getSize() {
        return size;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in the same order;
     * adding, removing or reordering a field in one place without the other corrupts every value
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeInt(this.size);
        dest.writeInt(this.duration);
        dest.writeLong(this.videoId);
        dest.writeParcelable(this.thumbnail, flags);
    }

    protected LocalVideoProperty(Parcel in) {
        this.path = in.readString();
        this.size = in.readInt();
        this.duration = in.readInt();
        this.videoId = in.readLong();
        // Bitmap is itself Parcelable, so it is read with Bitmap's class loader; a null thumbnail
        // round-trips as null.
        this.thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LocalVideoProperty> CREATOR = new Parcelable.Creator<LocalVideoProperty>() {
        @Override
        public LocalVideoProperty createFromParcel(Parcel source) {
            return new LocalVideoProperty(source);
        }

        @Override
        public LocalVideoProperty[] newArray(int size) {
            return new LocalVideoProperty[size];
        }
    };
}
