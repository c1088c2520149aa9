/*
 * Describes a purchasable diamond package. Server fields (candy, diamonds, gift count, type, VND
 * and USD prices, item id) arrive through Gson. The currency code, display price and price in
 * micros are filled through setters. getPriceAmount turns the micros value into a decimal amount.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class DiamondData {
    @SerializedName("candy") private long candy;
    @SerializedName("diamond") private long diamonds;
    @SerializedName("giftCount") private int giftCount;
    @SerializedName("type") private int type;
    @SerializedName("vnd") private int currencyVnd;
    @SerializedName("usd") private float currencyUsd;

    private String currencyCode;
    @SerializedName("itemId") private String itemId;
    private String price;
    private long priceAmountMicros;

    public long getCandy() {
        return candy;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public float getCurrencyUsd() {
        return currencyUsd;
    }

    public int getCurrencyVnd() {
        return currencyVnd;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Divides by 10^6 in double arithmetic. For example, 1990000 micros gives 1.99, and an unset
     * value gives 0.0.
     */
    public double getPriceAmount() {
        return priceAmountMicros / Math.pow(10, 6);
    }

    public int getType() {
        return type;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyUsd(float currencyUsd) {
        this.currencyUsd = currencyUsd;
    }

    public void setCurrencyVnd(int currencyVnd) {
        this.currencyVnd = currencyVnd;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public void setType(int type) {
        this.type = type;
    }
}
