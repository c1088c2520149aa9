/*
 * Holds one VIP entry under the Gson keys name, priority, vipGroupId and expireDate. It can also
 * be built directly through the four-argument constructor.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class VipPriority{

    @SerializedName("name")
    private String name;

    @SerializedName("priority")
    private int priority;

    @SerializedName("vipGroupId")
    private int vipGroupId;

    @SerializedName("expireDate")
    private long expireDate;


    /**
     * Arguments go name, priority, vipGroupId, expireDate. Priority and vipGroupId are both int,
     * so swapping them at a call site still compiles.
     */
    public VipPriority(String name, int priority, int vipGroupId, long expireDate) {
        this.name=name;
        this.expireDate=expireDate;
        this.priority=priority;
        this.vipGroupId=vipGroupId;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public int getVipGroupId() {
        return vipGroupId;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVipGroupId(int vipGroupId) {
        this.vipGroupId = vipGroupId;
    }
}
