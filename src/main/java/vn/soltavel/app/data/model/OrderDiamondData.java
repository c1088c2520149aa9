/*
 * The order id and signature from a diamond order response; with getters only, the values come
 * solely from Gson filling the order_id and sign keys.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class OrderDiamondData {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("sign")
    private String signature;

    public OrderDiamondData() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }
}
