/*
 * Holds a check-in response decoded by Gson: a message string and a list of CheckInGift entries.
 * Each entry describes one day's reward by day index, id, box id, name, image and quantity, and
 * whether it was received.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInData {

    /**
     * Has the same fields and JSON keys as CheckInStatusData.CheckInGift, but it is not Parcelable
     * and has no isToday check. Instances of one cannot be passed where the other is expected.
     */
    public static class CheckInGift {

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

        /**
         * False both when the server sends false and when the key is missing.
         */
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
    }

    @SerializedName("message")
    private String message;

    /**
     * Null rather than empty when the payload has no gifts key, and the getter hands back this
     * same list.
     */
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
}
