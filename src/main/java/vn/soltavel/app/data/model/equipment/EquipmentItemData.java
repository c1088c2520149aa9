/*
 * Gson model for one equipment entry: price and discount values, an enabled flag, a status string,
 * an expiration time and the nested equipment Detail. The status stays a raw string and is exposed
 * only through isExpired, isOpened and isNotOpened, which compare it against the STATUS_
 * constants. The nested Requirements, Requirement, Detail, VipDiscount and PurchaseTimeDiscount
 * classes mirror the JSON objects under their SerializedName keys. EquipmentDetailItem reads all
 * of them to build its flat fields.
 */
package vn.soltavel.app.data.model.equipment;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public final class EquipmentItemData {
    /**
     * These are the exact, case-sensitive values of the status field; any other string matches
     * none of the three checks.
     */
    public static final String STATUS_EXPIRED = "Expired";
    public static final String STATUS_OPENED = "Opened";
    public static final String STATUS_NOT_OPENED = "NotOpened";

    /**
     * Source-retention markers only, discarded at compile time. They list no allowed values, so
     * they do not restrict what setState or Requirement.setType accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RequirementState {
    }

    /**
     * The discounted price as sent by the server; it is not computed here from price and
     * percentages.
     */
    @SerializedName("discountPrice")
    private int discountPrice;

    @SerializedName("vipDiscount")
    private VipDiscount vipDiscount;

    @SerializedName("purchaseTimeDiscount")
    private PurchaseTimeDiscount purchaseTimeDiscount;

    @SerializedName("status")
    private String status;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("equipment")
    private Detail detail;

    /**
     * The JSON key is expirationDate while the getter and setter say ExpiredDate. The long value
     * is copied as it is into EquipmentDetailItem.
     */
    @SerializedName("expirationDate")
    private long expirationDate;

    public Detail getDetail() {
        return detail;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public long getExpiredDate() {
        return expirationDate;
    }

    public PurchaseTimeDiscount getPurchaseTimeDiscount() {
        return purchaseTimeDiscount;
    }

    public VipDiscount getVipDiscount() {
        return vipDiscount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * TextUtils.equals accepts a null status, so a missing status makes all three checks false
     * instead of throwing.
     */
    public boolean isExpired() {
        return TextUtils.equals(STATUS_EXPIRED, status);
    }

    public boolean isNotOpened() {
        return TextUtils.equals(STATUS_NOT_OPENED, status);
    }

    public boolean isOpened() {
        return TextUtils.equals(STATUS_OPENED, status);
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpiredDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setPurchaseTimeDiscount(PurchaseTimeDiscount purchaseTimeDiscount) {
        this.purchaseTimeDiscount = purchaseTimeDiscount;
    }

    /**
     * Sets the same status field the three is- checks read, so setting STATUS_OPENED makes
     * isOpened true and the other two false.
     */
    public void setState(@State String status) {
        this.status = status;
    }

    public void setVipDiscount(VipDiscount vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    /**
     * Holds the requirement text and the list of typed Requirement entries; Gson leaves either one
     * null when its key is absent.
     */
    public final class Requirements {
        @SerializedName("text")
        private String requirementText;

        @SerializedName("requirements")
        private List<Requirement> itemList;

        public List<Requirement> getItemList() {
            return itemList;
        }

        public String getRequirementText() {
            return requirementText;
        }

        public void setItemList(List<Requirement> itemList) {
            this.itemList = itemList;
        }

        public void setRequirementText(String requirementText) {
            this.requirementText = requirementText;
        }
    }

    /**
     * One requirement with a type string and a min and max bound. EquipmentDetailItem reads only
     * the min.
     */
    public final class Requirement {
        @SerializedName("max")
        private int maxValue;

        @SerializedName("type")
        private String type;

        @SerializedName("min")
        private int minValue;

        public int getMaxValue() {
            return maxValue;
        }

        public int getMinValue() {
            return minValue;
        }

        public String getType() {
            return type;
        }

        /**
         * Matching is exact and case-sensitive, so "level" or "Vip" counts as neither Level nor
         * VIP.
         */
        public boolean isLevel() {
            return TextUtils.equals("Level", type);
        }

        public boolean isVip() {
            return TextUtils.equals("VIP", type);
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public void setType(@RequirementState String type) {
            this.type = type;
        }
    }

    /**
     * The equipment itself, nested under the equipment key. Its duration stays raw here and is
     * scaled by DateUtil.SECOND_TO_MILLIS only in EquipmentDetailItem.
     */
    public final class Detail {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("thumbnail")
        private String thumbnailUrl;

        @SerializedName("description")
        private String description;

        @SerializedName("duration")
        private long duration;

        @SerializedName("sourceUrl")
        private String url;

        @SerializedName("price")
        private int price;

        @SerializedName("purchasable")
        private boolean purchasable;

        /**
         * Null when the JSON has no requirement object; EquipmentDetailItem checks for that before
         * reading it.
         */
        @SerializedName("requirement")
        private Requirements requirements;

        public String getDescription() {
            return description;
        }

        public long getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public Requirements getRequirements() {
            return requirements;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getUrl() {
            return url;
        }

        public boolean isPurchasable() {
            return purchasable;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPurchasable(boolean purchasable) {
            this.purchasable = purchasable;
        }

        public void setRequirements(Requirements requirements) {
            this.requirements = requirements;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * VIP discount data. EquipmentDetailItem treats a discountPercentage of 0 as no discount, even
     * when this object is present.
     */
    public final class VipDiscount {
        @SerializedName("discountPercentage")
        private int discountPercentage;

        @SerializedName("vipPriority")
        private int vipPriority;

        @SerializedName("name")
        private String vipName;

        public int getDiscountPercentage() {
            return discountPercentage;
        }

        public String getVipName() {
            return vipName;
        }

        public int getVipPriority() {
            return vipPriority;
        }

        public void setDiscountPercentage(int discountPercentage) {
            this.discountPercentage = discountPercentage;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public void setVipPriority(int vipPriority) {
            this.vipPriority = vipPriority;
        }
    }

    /**
     * A discount tied to a purchase count; both values default to 0 when their key is absent.
     */
    public final class PurchaseTimeDiscount {
        @SerializedName("discountPercentage")
        private int discountPercentage;

        @SerializedName("purchaseCount")
        private int purchaseCount;

        public int getDiscountPercentage() {
            return discountPercentage;
        }

        public int getPurchaseCount() {
            return purchaseCount;
        }

        public void setDiscountPercentage(int discountPercentage) {
            this.discountPercentage = discountPercentage;
        }

        public void setPurchaseCount(int purchaseCount) {
            this.purchaseCount = purchaseCount;
        }
    }
}
