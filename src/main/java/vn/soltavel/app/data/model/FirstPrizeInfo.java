package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import vn.soltavel.app.data.local.prefs.ApplicationConfigs;

/**
 * The first-purchase offer from the configs: a store item that gives diamonds, experience and
 * candy once. The store price is filled in from the billing client's details; until then the
 * server's VND amount is shown.
 */
public class FirstPrizeInfo {

    @SerializedName("iapItemId")
    private String iapItemId;

    @SerializedName("diamond")
    private int diamond;

    @SerializedName("exp")
    private int exp;

    @SerializedName("candy")
    private int candy;

    @SerializedName("vnd")
    private long vnd;

    @SerializedName("purchased")
    private boolean purchased;

    private String price;

    private String currencyCode;

    private long priceAmountMicros;

    /**
     * The offer of the current configs, or null when they hold none.
     */
    public static FirstPrizeInfo getFirstPrizeInfo() {
        return ApplicationConfigs.getConfigs().getFirstPrize();
    }

    public String getIapItemId() {
        return iapItemId;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getExp() {
        return exp;
    }

    public int getCandy() {
        return candy;
    }

    public long getVND() {
        return vnd;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }
}
