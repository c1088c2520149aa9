/*
 * Wraps a list of gift descriptions decoded by Gson from the giftList key, each giving a name, an
 * image and a description string.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInGiftDetailData {

    public static class GiftInfo  {

        /**
         * The JSON key giftName maps to the field name, and the getter and setter use the shorter
         * name.
         */
        @SerializedName("giftName")
        private String name;

        @SerializedName("image")
        private String image;

        @SerializedName("description")
        private String description;

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Stays null if giftList is absent from the payload.
     */
    @SerializedName("giftList")
    private List<GiftInfo> giftInfoList;

    public List<GiftInfo> getGiftInfoList() {
        return giftInfoList;
    }

    public void setGiftInfoList(List<GiftInfo> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }
}
