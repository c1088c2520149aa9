/*
 * Represents one banner item decoded by Gson: an image link, a landing target and a profile id,
 * together with activity banner text and a numeric type.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public final class BannerData {

    @SerializedName("imgUrl")
    private String image;

    @SerializedName("profileId")
    private int profileId;

    /**
     * Several Java names differ from their JSON keys: landingUrl fills landingPage, imgUrl fills
     * image, activitiesBanner fills activityBannerUrl and description fills activityDescription.
     */
    @SerializedName("landingUrl")
    private String landingPage;
    @SerializedName("activitiesBanner")
    private String activityBannerUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String activityDescription;
    /**
     * Unlike the other fields this one is public, so code can read or write it directly as well as
     * through getType and setType. Both paths touch the same value, which is 0 when the key is
     * absent.
     */
    @SerializedName("type")
    public int mType;

    public String getActivityBannerUrl() {
        return activityBannerUrl;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public String getImage() {
        return image;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public int getProfileId() {
        return profileId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return mType;
    }

    public void setActivityBannerUrl(String activityBannerUrl) {
        this.activityBannerUrl = activityBannerUrl;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
