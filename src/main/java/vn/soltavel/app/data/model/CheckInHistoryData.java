/*
 * Carries a check-in history decoded by Gson: an integer todayIndex and a list of History entries,
 * each an image link with a received flag.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInHistoryData {

    public static class History {

        @SerializedName("giftImage")
        private String giftImage;

        @SerializedName("received")
        private boolean received;

        public String getGiftImage() {
            return giftImage;
        }

        public boolean isReceived() {
            return received;
        }

        public void setGiftImage(String giftImage) {
            this.giftImage = giftImage;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }
    }

    /**
     * Stored as sent, and nothing here checks it against the size of the history list.
     */
    @SerializedName("todayIndex")
    private int todayIndex;

    /**
     * The JSON key is histories, while the field and accessors use the singular history.
     */
    @SerializedName("histories")
    private List<History> history;

    public List<History> getHistory() {
        return history;
    }

    public int getTodayIndex() {
        return todayIndex;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public void setTodayIndex(int todayIndex) {
        this.todayIndex = todayIndex;
    }
}
