package vn.soltavel.app.data.model;

import json.JsonKey;

/**
 * JSON holder with public fields. Start and end times stay strings exactly as received, unparsed.
 */
public class StreamerEvent {
    @JsonKey("eventKey")
    public String mEventKey;

    @JsonKey("iconURL")
    public String mIconUrl;

    @JsonKey("popupURL")
    public String mPopupUrl;

    @JsonKey("viewMoreURL")
    public String mViewMoreUrl;

    @JsonKey("appearPosition")
    public int mAppearPosition;

    @JsonKey("startTime")
    public String mStartTime;

    @JsonKey("endTime")
    public String mEndTime;

    @JsonKey("title")
    public String mTitle;
}
