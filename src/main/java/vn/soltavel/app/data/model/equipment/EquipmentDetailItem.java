/*
 * Builds a flat, display-ready equipment row from an EquipmentItemData and carries it between
 * Android components as a Parcelable. The constructor copies the nested detail, requirement, VIP
 * discount and purchase-count discount into plain fields. It turns empty thumbnail, image and name
 * strings into "" and missing level or VIP requirements into -1. writeToParcel and the Parcel
 * constructor write and read the same fields in the same order, so they must change together. Only
 * enabled and indexInGroup can change after construction.
 */
package vn.soltavel.app.data.model.equipment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DateUtil;

public final class EquipmentDetailItem extends Equipment.Item<EquipmentItemData> implements Parcelable {
    private int id;
    private int indexInGroup;
    private String thumbnailUrl;
    private String imageUrl;
    private String name;
    private long expiredDate;
    private String requirementText;
    /**
     * -1 means no Level requirement was found; hasRequiredLevel treats any value of 0 or more as a
     * requirement.
     */
    private int requiredLevel = -1;
    /**
     * Uses the same -1 convention as requiredLevel, read by hasRequiredVipPriority.
     */
    private int requiredVipPriority = -1;
    private long duration;
    private int vipPriority;
    private int vipDiscountPercentage;
    private String vipDiscountName;
    private boolean hasVipDiscount;
    private int purchasedCount;
    private int purchasedDiscountPercentage;
    private int price;
    private int discountPrice;
    private String description;
    private boolean purchasable;
    private boolean enabled;

    /**
     * These three mirror the status string, which is compared against three different constants.
     * At most one of them is true, and all are false for an unknown or missing status.
     */
    private boolean opened;
    private boolean notOpened;
    private boolean expired;

    public EquipmentDetailItem(EquipmentItemData itemData) {
        super(Equipment.TYPE_ITEM);
        bindData(itemData);
    }

    /**
     * itemData and its detail must be non-null, because both are dereferenced without checks.
     * requirements, vipDiscount and purchaseTimeDiscount may be null, and then their fields keep
     * their defaults.
     */
    private void bindData(EquipmentItemData itemData) {
        final EquipmentItemData.Detail detailItemData = itemData.getDetail();

        id = detailItemData.getId();
        final String thumbnail = detailItemData.getThumbnailUrl();
        // Null or empty strings become "", so the thumbnail, image and name getters never return
        // null for an item built here.
        thumbnailUrl = TextUtils.isEmpty(thumbnail) ? "" : thumbnail;
        final String url = detailItemData.getUrl();
        imageUrl = TextUtils.isEmpty(url) ? "" : url;
        final String name = detailItemData.getName();
        this.name = TextUtils.isEmpty(name) ? "" : name;
        expiredDate = itemData.getExpiredDate();

        final EquipmentItemData.Requirements requirements = detailItemData.getRequirements();
        if (requirements != null) {
            requirementText = requirements.getRequirementText();
            final List<EquipmentItemData.Requirement> itemList = requirements.getItemList();
            if (!CollectionUtils.isEmpty(itemList)) {
                // Entries are checked in order, so if two Level entries appear, the later min
                // wins. Entries of any other type are skipped and leave -1 in place.
                for (EquipmentItemData.Requirement item : itemList) {
                    if (item != null) {
                        if (item.isLevel()) {
                            requiredLevel = item.getMinValue();
                        } else if (item.isVip()) {
                            requiredVipPriority = item.getMinValue();
                        }
                    }
                }
            }
        }

        // The raw duration is multiplied by DateUtil.SECOND_TO_MILLIS into a long, and a detail
        // duration of 0 stays 0.
        duration = detailItemData.getDuration() * DateUtil.SECOND_TO_MILLIS;

        // vip
        final EquipmentItemData.VipDiscount vipDiscount = itemData.getVipDiscount();
        if (vipDiscount != null) {
            vipPriority = vipDiscount.getVipPriority();
            vipDiscountPercentage = vipDiscount.getDiscountPercentage();
            vipDiscountName = vipDiscount.getVipName();
            // A VIP discount object with 0 percent still sets the priority and name but reports no
            // discount. For example, 15 percent gives true and 0 gives false.
            hasVipDiscount = vipDiscount.getDiscountPercentage() > 0;
        } else {
            hasVipDiscount = false;
        }

        // purchase time discount
        final EquipmentItemData.PurchaseTimeDiscount purchaseTimeDiscount = itemData.getPurchaseTimeDiscount();
        // When this object is absent, purchasedCount and purchasedDiscountPercentage keep their
        // default of 0.
        if (purchaseTimeDiscount != null) {
            purchasedCount = purchaseTimeDiscount.getPurchaseCount();
            purchasedDiscountPercentage = purchaseTimeDiscount.getDiscountPercentage();
        }

        // Unlike the name and URLs, description is copied as it is and may be null.
        description = detailItemData.getDescription();
        price = detailItemData.getPrice();
        discountPrice = itemData.getDiscountPrice();
        purchasable = detailItemData.isPurchasable();
        enabled = itemData.isEnabled();

        opened = itemData.isOpened();
        notOpened = itemData.isNotOpened();
        expired = itemData.isExpired();
    }

    public String getDescription() {
        return description;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public long getDuration() {
        return duration;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndexInGroup() {
        return indexInGroup;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getPurchasedCount() {
        return purchasedCount;
    }

    public int getPurchasedDiscountPercentage() {
        return purchasedDiscountPercentage;
    }

    public int getRequiredLevel() {
        return requiredLevel;
    }

    public int getRequiredVipPriority() {
        return requiredVipPriority;
    }

    public String getRequirementText() {
        return requirementText;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Returns "" instead of null, which happens when the VIP discount was absent or had no name.
     */
    public String getVipDiscountName() {
        return TextUtils.isEmpty(vipDiscountName) ? "" : vipDiscountName;
    }

    public int getVipDiscountPercentage() {
        return vipDiscountPercentage;
    }

    public int getVipPriority() {
        return vipPriority;
    }

    public boolean hasRequiredLevel() {
        return requiredLevel >= 0;
    }

    public boolean hasRequiredVipPriority() {
        return requiredVipPriority >= 0;
    }

    /**
     * False for null text as well as empty text.
     */
    public boolean hasRequirementText() {
        return !TextUtils.isEmpty(requirementText);
    }

    public boolean hasVipDiscount() {
        return hasVipDiscount;
    }

    public boolean isEnable() {
        return enabled;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isNotOpened() {
        return notOpened;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIndexInGroup(int indexInGroup) {
        this.indexInGroup = indexInGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back one to one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * value. Booleans go out as a byte, 1 or 0. groupIndex from Item is not written, so a copy
     * comes back with 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.indexInGroup);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.name);
        dest.writeLong(this.expiredDate);
        dest.writeString(this.requirementText);
        dest.writeInt(this.requiredLevel);
        dest.writeInt(this.requiredVipPriority);
        dest.writeLong(this.duration);
        dest.writeInt(this.vipPriority);
        dest.writeInt(this.vipDiscountPercentage);
        dest.writeString(this.vipDiscountName);
        dest.writeByte(this.hasVipDiscount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.purchasedCount);
        dest.writeInt(this.purchasedDiscountPercentage);
        dest.writeInt(this.price);
        dest.writeInt(this.discountPrice);
        dest.writeString(this.description);
        dest.writeByte(this.purchasable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.opened ? (byte) 1 : (byte) 0);
        dest.writeByte(this.notOpened ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expired ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, and any nonzero byte reads as
     * true. The type is set to TYPE_ITEM again rather than read from the parcel.
     */
    public EquipmentDetailItem(Parcel in) {
        super(Equipment.TYPE_ITEM);
        this.id = in.readInt();
        this.indexInGroup = in.readInt();
        this.thumbnailUrl = in.readString();
        this.imageUrl = in.readString();
        this.name = in.readString();
        this.expiredDate = in.readLong();
        this.requirementText = in.readString();
        this.requiredLevel = in.readInt();
        this.requiredVipPriority = in.readInt();
        this.duration = in.readLong();
        this.vipPriority = in.readInt();
        this.vipDiscountPercentage = in.readInt();
        this.vipDiscountName = in.readString();
        this.hasVipDiscount = in.readByte() != 0;
        this.purchasedCount = in.readInt();
        this.purchasedDiscountPercentage = in.readInt();
        this.price = in.readInt();
        this.discountPrice = in.readInt();
        this.description = in.readString();
        this.purchasable = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.opened = in.readByte() != 0;
        this.notOpened = in.readByte() != 0;
        this.expired = in.readByte() != 0;
    }

    /**
     * Parcelable requires this so the framework can rebuild items from a Parcel; newArray only
     * allocates the array, leaving every slot null.
     */
    public static final Parcelable.Creator<EquipmentDetailItem> CREATOR = new Parcelable.Creator<EquipmentDetailItem>() {
        @Override
        public EquipmentDetailItem createFromParcel(Parcel source) {
            return new EquipmentDetailItem(source);
        }

        @Override
        public EquipmentDetailItem[] newArray(int size) {
            return new EquipmentDetailItem[size];
        }
    };
}
