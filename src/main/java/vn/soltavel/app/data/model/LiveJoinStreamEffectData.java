/*
 * Describes one viewer's join-stream effect: who joined, their VIP priority, display name and
 * equipment URL, plus a mutable availability state that starts unavailable. Instances are equal
 * when their user ids match, so collection lookups treat repeated joins by the same user as one
 * entry.
 */
package vn.soltavel.app.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import vn.soltavel.app.socket.connction.protobuf.ZLive;

public final class LiveJoinStreamEffectData {

    private final String displayName, equipmentUrl;
    private final int userId, vip;
    private int availability;

    public LiveJoinStreamEffectData(int userId, String displayName, int vip, String equipmentUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.vip = vip;
        this.equipmentUrl = equipmentUrl;
        this.availability = State.UNAVAILABLE;
    }

    /**
     * Takes the user id and priority from the first stream viewer wrapped in StreamViewer, or 0
     * for both when there is none; the equipment URL is the equipment's source, or an empty string
     * when getEquipment() returns null.
     */
    public LiveJoinStreamEffectData(ZLive.ZAPIStreamData streamData) {
        if (streamData.getStreamViewerCount() > 0) {
            StreamViewer viewer = new StreamViewer(streamData.getStreamViewer(0));
            this.userId = viewer.getUserId();
            this.vip = viewer.getPriority();
        } else {
            this.userId = 0;
            this.vip = 0;
        }
        this.displayName = streamData.getViewerDisplayName();
        this.equipmentUrl = streamData.getEquipment() != null ? streamData.getEquipment().getSource() : "";
        this.availability = State.UNAVAILABLE;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LiveJoinStreamEffectData) {
            LiveJoinStreamEffectData effectData = (LiveJoinStreamEffectData) obj;
            return this.userId == effectData.getUserId();
        }
        return false;
    }

    public int getAvailability() {
        return availability;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getEquipmentUrl() {
        return this.equipmentUrl;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getVip() {
        return this.vip;
    }

    /**
     * Depends only on userId, matching equals; for userId 5 it gives 31 * 7 + 5 = 222.
     */
    @Override
    public int hashCode() {
        return 31 * 7 + userId;
    }

    public boolean isAvailable() {
        return availability == State.AVAILABLE;
    }

    public boolean isUnavailable() {
        return availability == State.UNAVAILABLE;
    }

    public void setAvailability(boolean flag) {
        this.availability = flag ? State.AVAILABLE : State.UNAVAILABLE;
    }

    /**
     * Source-retained int constants for availability; setAvailability maps true to AVAILABLE (1)
     * and false to UNAVAILABLE (0).
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

        int UNAVAILABLE = 0;
        int AVAILABLE = 1;
    }
}
