/*
 * A payment outcome read by Gson: candy, diamond, experience and time values, all held as longs.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentResultData {

    /**
     * Starts at -1 so that a response without candy stays distinguishable from 0; Gson builds the
     * object through the implicit no-arg constructor, so this initializer runs.
     */
    @SerializedName("candy") private long candy = -1L;
    @SerializedName("diamond") private long diamond;
    @SerializedName("exp") private long exp;
    @SerializedName("time") private long time;

    public long getCandy() {
        return candy;
    }

    public long getDiamond() {
        return diamond;
    }

    public long getExp() {
        return exp;
    }

    public long getTime() {
        return time;
    }

    public void setCandy(long candy) {
        this.candy = candy;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
