/*
 * One play-center entry read by Gson: id, title, icon, link and the minimum Android app version as
 * both a name string and an integer code.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class PlayCenterItemData {
    /**
     * A boxed Integer, so it can be null when the JSON omits id.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    @SerializedName("link")
    private String link;
    @SerializedName("androidMinVersionName")
    private String androidMinVersionName;
    /**
     * An int, so a missing key reads as 0, while a missing version name stays null.
     */
    @SerializedName("androidMinVersionCode")
    private int androidMinVersionCode;

    public PlayCenterItemData() {
    }

    public int getAndroidMinVersionCode() {
        return androidMinVersionCode;
    }

    public String getAndroidMinVersionName() {
        return androidMinVersionName;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Unboxes the Integer, so it throws NullPointerException if id was never set.
     */
    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setAndroidMinVersionCode(int androidMinVersionCode) {
        this.androidMinVersionCode = androidMinVersionCode;
    }

    public void setAndroidMinVersionName(String androidMinVersionName) {
        this.androidMinVersionName = androidMinVersionName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
