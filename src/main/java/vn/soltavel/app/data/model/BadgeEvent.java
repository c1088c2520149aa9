/*
 * Gson model of a badge change event: the badge, identified by id only, the user who now holds it,
 * the previous holder, and the streamer. The three users share one small user record with an
 * avatar, a display name and an id.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class BadgeEvent {

    @SerializedName("badge")
    private Badge badge;

    @SerializedName("newOwner")
    private User newOwner;

    @SerializedName("oldOwner")
    private User oldOwner;

    @SerializedName("streamer")
    private User streamer;

    public Badge getBadge() {
        return badge;
    }

    public User getNewOwner() {
        return newOwner;
    }

    public User getOldOwner() {
        return oldOwner;
    }

    public User getStreamer() {
        return streamer;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    public void setNewOwner(User newOwner) {
        this.newOwner = newOwner;
    }

    public void setOldOwner(User oldOwner) {
        this.oldOwner = oldOwner;
    }

    public void setStreamer(User streamer) {
        this.streamer = streamer;
    }

    /**
     * This nested type shadows the package's Badge class inside BadgeEvent, so the name Badge in
     * this file means the id-only version.
     */
    public static class Badge {
        @SerializedName("id")
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * id is 0 and the strings are null when the JSON omits them.
     */
    public static class User {

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("displayName")
        private String displayName;

        @SerializedName("id")
        private int id;

        public String getAvatar() {
            return avatar;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getId() {
            return id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
