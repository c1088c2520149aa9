/*
 * Gson model of one badge definition with an id, name, icon, color and priority; Badge can be
 * built from it.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class BadgeInfo {

    public static final int BADGE_1 = 1;
    public static final int BADGE_2 = 2;
    public static final int BADGE_3 = 3;
    public static final int BADGE_4 = 4;

    /**
     * True only for ids 1 to 4 inclusive: 4 is a badge, while 0 and 5 are not. An id missing from
     * the JSON parses to 0 and so fails this check.
     */
    public static boolean isBadge(int id) {
        return id >= BADGE_1 && id <= BADGE_4;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("color")
    private String color;

    @SerializedName("priority")
    private int priority;

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
