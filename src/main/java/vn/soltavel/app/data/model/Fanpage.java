/*
 * Wraps a FanpageInfo that Gson reads from the nested JSON object under the key "facebook".
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public final class Fanpage {
    @SerializedName("facebook")
    private FanpageInfo fanpageInfo;

    public FanpageInfo getFanpageInfo() {
        return fanpageInfo;
    }

    public void setFanpageInfo(FanpageInfo fanpageInfo) {
        this.fanpageInfo = fanpageInfo;
    }
}
