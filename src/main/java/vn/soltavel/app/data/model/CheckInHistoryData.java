package vn.soltavel.app.data.model;

import json.JsonField;

import java.util.List;

public class CheckInHistoryData {

    public static class History {

        @JsonField("giftImage")
        private String giftImage;

        @JsonField("received")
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
     * Stored as sent. Nothing here checks it against the size of history.
     */
    @JsonField("todayIndex")
    private int todayIndex;

    /**
     * The JSON key is the plural "histories", stored in history.
     */
    @JsonField("histories")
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
