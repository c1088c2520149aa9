package vn.soltavel.app.data.model;

import j8.c_2;

/**
 * Carries a badge id along with the new owner, the old owner and the streamer. Any of them is null
 * when it is never set.
 */
public class BadgeEvent {

    @c_2("badge")
    private Badge badge;

    @c_2("newOwner")
    private User newOwner;

    @c_2("oldOwner")
    private User oldOwner;

    @c_2("streamer")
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
     * This nested Badge holds only an id and is unrelated to the top-level Badge class.
     */
    public static class Badge {
        @c_2("id")
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Minimal user data: avatar, display name and id.
     */
    public static class User {

        @c_2("avatar")
        private String avatar;

        @c_2("displayName")
        private String displayName;

        @c_2("id")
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
