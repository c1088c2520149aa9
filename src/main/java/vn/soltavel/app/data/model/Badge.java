/*
 * Immutable badge value built from either the Gson BadgeInfo model or the protobuf ZLive.BadgeInfo
 * message. Both constructors copy the same five fields, so either source yields an equal set of
 * values, and the icon is exposed as getIconUrl.
 */
package vn.soltavel.app.data.model;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

public final class Badge {

    private final String color;
    private final String icon;
    private final int id;
    private final String name;
    private final int priority;

    /**
     * A null badgeInfo throws NullPointerException; the strings are copied as given and may be
     * null.
     */
    public Badge(BadgeInfo badgeInfo) {
        id = badgeInfo.getId();
        name = badgeInfo.getName();
        icon = badgeInfo.getIcon();
        color = badgeInfo.getColor();
        priority = badgeInfo.getPriority();
    }

    public Badge(ZLive.BadgeInfo data) {
        id = data.getId();
        name = data.getName();
        icon = data.getIcon();
        color = data.getColor();
        priority = data.getPriority();
    }

    public String getColor() {
        return color;
    }

    public String getIconUrl() {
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
}
