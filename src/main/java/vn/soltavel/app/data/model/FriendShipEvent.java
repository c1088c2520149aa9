/*
 * Gson holder for an event made of two ints, eventType and sourceId, read from the same-named JSON
 * keys; the class attaches no meaning to either value.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

public class FriendShipEvent {

    @SerializedName("eventType")
    private int eventType;

    @SerializedName("sourceId")
    private int sourceId;

    public int getEventType() {
        return eventType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
