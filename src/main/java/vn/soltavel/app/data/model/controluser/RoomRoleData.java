/*
 * Describes a room role code, the moderation actions allowed under the privilege key, and a target
 * user's role and mute state, all parsed by Gson. The role field and TargetInfo.role share the
 * codes 0 normal, 1 owner and 2 admin, and both classes' is*Role checks compare against those
 * constants. A code outside 0 to 2 makes all three checks return false.
 */
package vn.soltavel.app.data.model.controluser;

import com.google.gson.annotations.SerializedName;

public class RoomRoleData {
    /**
     * Gson skips static fields by default, so the transient modifier has no effect on parsing
     * here.
     */
    public static final transient int ROLE_NORMAL = 0;
    public static final transient int ROLE_OWNER = 1;
    public static final transient int ROLE_ADMIN = 2;
    /**
     * This is null when the JSON has no privilege object, so callers must null-check it before
     * calling canKick or the other checks.
     */
    @SerializedName("privilege")
    private Privilege privilege;
    /**
     * A missing role key leaves 0, which isNormalRole reports as a normal role.
     */
    @SerializedName("role")
    private int role;
    @SerializedName("targetInfo")
    private TargetInfo targetInfo;

    public Privilege getPrivilege() {
        return privilege;
    }

    public int getRole() {
        return role;
    }

    public TargetInfo getTargetInfo() {
        return targetInfo;
    }

    public boolean isAdminRole() {
        return ROLE_ADMIN == role;
    }

    public boolean isNormalRole() {
        return role == ROLE_NORMAL;
    }

    public boolean isOwnerRole() {
        return ROLE_OWNER == role;
    }

    public void setPrivilege(Privilege privilege) {
        this.privilege = privilege;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTargetInfo(TargetInfo targetInfo) {
        this.targetInfo = targetInfo;
    }

    /**
     * Each flag defaults to false when its key is absent, so a missing key denies that action.
     * Mute and unMute are separate flags and can both be true.
     */
    public static class Privilege {

        @SerializedName("kick")
        private boolean kick;

        @SerializedName("mute")
        private boolean mute;

        @SerializedName("unMute")
        private boolean unMute;

        @SerializedName("setAdmin")
        private boolean setAdmin;

        @SerializedName("removeAdmin")
        private boolean removeAdmin;

        public boolean canKick() {
            return kick;
        }

        public boolean canMute() {
            return mute;
        }

        public boolean canRemoveAdmin() {
            return removeAdmin;
        }

        public boolean canSetAdmin() {
            return setAdmin;
        }

        public boolean canUnMute() {
            return unMute;
        }

        public void setKick(boolean kick) {
            this.kick = kick;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
        }

        public void setRemoveAdmin(boolean removeAdmin) {
            this.removeAdmin = removeAdmin;
        }

        public void setSetAdmin(boolean setAdmin) {
            this.setAdmin = setAdmin;
        }

        public void setUnMute(boolean unMute) {
            this.unMute = unMute;
        }
    }

    public static class TargetInfo {

        @SerializedName("role")
        private int role;

        /**
         * Defaults to false when the muted key is absent.
         */
        @SerializedName("muted")
        private boolean muted;

        public int getRole() {
            return role;
        }

        /**
         * Uses the outer class's constants, so the target's role codes and the outer role codes
         * stay the same.
         */
        public boolean isAdminRole() {
            return ROLE_ADMIN == role;
        }

        public boolean isMuted() {
            return muted;
        }

        public boolean isNormalRole() {
            return role == ROLE_NORMAL;
        }

        public boolean isOwnerRole() {
            return ROLE_OWNER == role;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public void setRole(int role) {
            this.role = role;
        }
    }
}
