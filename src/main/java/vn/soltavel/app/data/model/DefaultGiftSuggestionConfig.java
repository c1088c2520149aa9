/*
 * Gson model for a default gift suggestion setup: two integer lists read from the JSON keys
 * "giftIds" and "periods".
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultGiftSuggestionConfig {
    /**
     * Either list stays null when its key is absent from the JSON.
     */
    @SerializedName("giftIds") private List<Integer> giftIds;
    @SerializedName("periods") private List<Integer> periods;

    public List<Integer> getGiftIds() {
        return giftIds;
    }

    public List<Integer> getPeriods() {
        return periods;
    }

    public void setGiftIds(List<Integer> giftIds) {
        this.giftIds = giftIds;
    }

    public void setPeriods(List<Integer> periods) {
        this.periods = periods;
    }
}
