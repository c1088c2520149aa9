/*
 * Describes one store gift that Gson fills from JSON, plus a few derived checks and a mutable
 * count. The price unit decides isCandy, priceByPriceUnit alone decides isFree, and style decides
 * default versus story gift. Only free gifts let increaseFreeCount and decreaseFreeCount change
 * count.
 */
package vn.soltavel.app.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GiftStoreItemData {

    public static final String CANDY_TYPE = "CANDY";

    public static final String DIAMOND_TYPE = "DIAMOND";

    @SerializedName("id")
    private int giftId;

    @SerializedName("img")
    private String giftImage;

    @SerializedName("name")
    private String giftName;

    @SerializedName("price")
    private int price;

    /**
     * The JSON key "priceUnit" fills this field, which isCandy compares against CANDY_TYPE.
     */
    @SerializedName("priceUnit")
    private String candyPriceUnit;

    @SerializedName("priceByPriceUnit")
    private int priceByPriceUnit;

    @SerializedName("count")
    private int count;

    @SerializedName("category")
    private String category;

    @SerializedName("tagName")
    private String tagName;

    @SerializedName("tagIcon")
    private String tagIcon;

    @SerializedName("webpInfo")
    private WebpInfo webpInfo;

    @SerializedName("giftAudio")
    private AudioInfo audioInfo;

    /**
     * 0: default gift
     * 1: story gift
     */
    @SerializedName("style")
    private int style;

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public String getCandyPriceUnit() {
        return candyPriceUnit;
    }

    public String getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getPriceByPriceUnit() {
        return priceByPriceUnit;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public String getTagName() {
        return tagName;
    }

    public String getWebpGiftUrl() {
        // Returns the webp URL only when webpInfo exists and its URL is neither null nor empty,
        // since TextUtils.isEmpty covers both cases. Otherwise it returns null, so callers need
        // one check instead of two.
        if (webpInfo != null && !TextUtils.isEmpty(webpInfo.getUrl())) {
            return webpInfo.getUrl();
        }
        return null;
    }

    public WebpInfo getWebpInfo() {
        return webpInfo;
    }

    public boolean isCandy() {
        // The constant comes first, so a null price unit gives false instead of throwing.
        return CANDY_TYPE.equals(candyPriceUnit);
    }

    public boolean isDefaultGift() {
        // A missing "style" key leaves 0, so such gifts count as default; values other than 0 and
        // 1 are neither default nor story.
        return style == 0;
    }

    public boolean isFree() {
        // Checks priceByPriceUnit, not price, so a gift priced 0 in its unit is free whatever
        // price holds.
        return priceByPriceUnit == 0;
    }

    public boolean isStoryGift() {
        return 1 == style;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public void setCandyPriceUnit(String candyPriceUnit) {
        this.candyPriceUnit = candyPriceUnit;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setPriceByPriceUnit(int priceByPriceUnit) {
        this.priceByPriceUnit = priceByPriceUnit;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setWebpInfo(WebpInfo webpInfo) {
        this.webpInfo = webpInfo;
    }

    public void increaseFreeCount() {
        // Does nothing for priced gifts, so their count stays as loaded.
        if (isFree()) {
            count++;
        }
    }

    public void decreaseFreeCount(int count) {
        // Subtracts from count only for free gifts and clamps at zero: with count 2,
        // decreaseFreeCount(5) gives -3, then 0.
        if (isFree()) {
            this.count -= count;
            if (this.count < 0) {
                this.count = 0;
            }
        }
    }

    /**
     * Gson holder for a gift's sound, mapping "audioUrl" to url and "audioMD5" to md5.
     */
    public static class AudioInfo {
        @SerializedName("audioUrl")
        private String url;
        @SerializedName("audioMD5")
        private String md5;

        public String getMD5() {
            return md5;
        }

        public String getUrl() {
            return url;
        }

        public void setMD5(String MD5) {
            md5 = MD5;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
