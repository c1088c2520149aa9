/*
 * Plain Gson-filled record of a streamer event whose public fields bind to keys such as "eventKey"
 * and "popupURL"; start and end times stay as strings and are not parsed here.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class StreamerEvent {
    @SerializedName("eventKey")
    public String mEventKey;

    @SerializedName("iconURL")
    public String mIconUrl;

    @SerializedName("popupURL")
    public String mPopupUrl;

    @SerializedName("viewMoreURL")
    public String mViewMoreUrl;

    @SerializedName("appearPosition")
    public int mAppearPosition;

    @SerializedName("startTime")
    public String mStartTime;

    @SerializedName("endTime")
    public String mEndTime;

    @SerializedName("title")
    public String mTitle;
}
