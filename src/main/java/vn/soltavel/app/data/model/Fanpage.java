package vn.soltavel.app.data.model;

import json.JsonName;

/**
 * Wraps the page details that arrive under the JSON key "facebook".
 */
public final class Fanpage {
    @JsonName("facebook")
    private FanpageInfo fanpageInfo;

    public FanpageInfo getFanpageInfo() {
        return fanpageInfo;
    }

    public void setFanpageInfo(FanpageInfo fanpageInfo) {
        this.fanpageInfo = fanpageInfo;
    }
}
