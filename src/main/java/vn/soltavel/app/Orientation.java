/*
 * Screen orientation with two values, portrait (1) and landscape (2), that can be passed in a
 * Parcel as a single int. The checks compare stored values rather than object identity, so an
 * instance read back from a Parcel still answers isPortrait and isLandscape correctly.
 */
package vn.soltavel.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class Orientation implements Parcelable {
    /**
     * Orientation defines values
     */
    public static final Orientation PORTRAIT = new Orientation(1);
    public static final Orientation LANDSCAPE = new Orientation(2);

    private int value;

    private Orientation(int value) {
        // Any other value falls back to portrait; for example, new Orientation(0) stores 1.
        if (1 != value && 2 != value) {
            //unknown, set default is Portrait
            this.value = 1;
        } else {
            this.value = value;
        }
    }

    public boolean isLandscape() {
        return Orientation.LANDSCAPE.value == value;
    }

    public boolean isPortrait() {
        return Orientation.PORTRAIT.value == value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    /**
     * Reads back the single int that writeToParcel wrote.
     */
    protected Orientation(Parcel in) {
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<Orientation> CREATOR = new Parcelable.Creator<Orientation>() {
        @Override
        public Orientation createFromParcel(Parcel source) {
            return new Orientation(source);
        }

        @Override
        public Orientation[] newArray(int size) {
            return new Orientation[size];
        }
    };
}
