/*
 * Holds a check-in status response, made of a message and a list of daily gift entries. Gson can
 * decode it from JSON, and it can also pass between Android components as a Parcelable. The outer
 * writeToParcel writes the message and then the gift list, and the Parcel constructor reads them
 * back in that same order. The list's elements are flattened and rebuilt through CheckInGift's own
 * writeToParcel and CREATOR. Both classes depend on the write and read sequences matching field
 * for field, so adding a field means changing both in step.
 */
package vn.soltavel.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckInStatusData implements Parcelable {
    public static class CheckInGift implements Parcelable {

        @SerializedName("dayIndex")
        private int dayIndex;

        @SerializedName("quantity")
        private int quantity;

        @SerializedName("image")
        private String image;

        @SerializedName("name")
        private String name;

        @SerializedName("id")
        private int id;

        @SerializedName("boxId")
        private int boxId;

        @SerializedName("received")
        private boolean received;

        public int getBoxId() {
            return boxId;
        }

        public int getDayIndex() {
            return dayIndex;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getQuantity() {
            return quantity;
        }

        public boolean isReceived() {
            return received;
        }

        /**
         * Treats day index 0 as today: a gift with dayIndex 0 returns true, and any other value,
         * including a negative one, returns false.
         */
        public boolean isToday() {
            return 0 == dayIndex;
        }

        public void setBoxId(int boxId) {
            this.boxId = boxId;
        }

        public void setDayIndex(int dayIndex) {
            this.dayIndex = dayIndex;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is image, dayIndex, quantity, name, id, boxId, received, and it must match
            // the Parcel constructor exactly. Swapping two int writes would silently swap their
            // values on read.
            dest.writeString(this.image);
            dest.writeInt(this.dayIndex);
            dest.writeInt(this.quantity);
            dest.writeString(this.name);
            dest.writeInt(this.id);
            dest.writeInt(this.boxId);
            // The flag is written as one byte, 1 for true and 0 for false, and read back as true
            // for any nonzero byte.
            dest.writeByte(this.received ? (byte) 1 : (byte) 0);
        }

        /**
         * No-argument constructor, used by Gson and by callers that build an entry by hand.
         */
        public CheckInGift() {
        }

        protected CheckInGift(Parcel in) {
            this.image = in.readString();
            this.dayIndex = in.readInt();
            this.quantity = in.readInt();
            this.name = in.readString();
            this.id = in.readInt();
            this.boxId = in.readInt();
            this.received = in.readByte() != 0;
        }

        public static final Parcelable.Creator<CheckInGift> CREATOR = new Parcelable.Creator<CheckInGift>() {
            @Override
            public CheckInGift createFromParcel(Parcel source) {
                return new CheckInGift(source);
            }

            @Override
            public CheckInGift[] newArray(int size) {
                return new CheckInGift[size];
            }
        };
    }

    @SerializedName("message")
    private String message;

    @SerializedName("gifts")
    private List<CheckInGift> gifts;

    public List<CheckInGift> getGifts() {
        return gifts;
    }

    public String getMessage() {
        return message;
    }

    public void setGifts(List<CheckInGift> gifts) {
        this.gifts = gifts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CheckInStatusData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // Each element is written with its class name and its own writeToParcel, so the list must
        // hold Parcelable values, here CheckInGift.
        dest.writeList(this.gifts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CheckInStatusData(Parcel in) {
        this.message = in.readString();
        // A fresh ArrayList is created first because readList appends into an existing list rather
        // than making one. CheckInGift's class loader lets readList find that class's CREATOR.
        this.gifts = new ArrayList<CheckInGift>();
        in.readList(this.gifts, CheckInGift.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckInStatusData> CREATOR = new Parcelable.Creator<CheckInStatusData>() {
        @Override
        public CheckInStatusData createFromParcel(Parcel source) {
            return new CheckInStatusData(source);
        }

        @Override
        public CheckInStatusData[] newArray(int size) {
            return new CheckInStatusData[size];
        }
    };
}
