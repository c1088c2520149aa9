/*
 * Swipeable item holding one StreamData, with equality and hashing delegated to that record, so
 * two items wrapping equal records compare equal.
 */
package vn.soltavel.app.ui.main.streaming.play;

import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.main.streaming.SwipeableItem;

public final class LiveStreamSwipeableItem extends SwipeableItem<StreamData> {

    public LiveStreamSwipeableItem(StreamData value) {
        super(value);
    }

    public static LiveStreamSwipeableItem wrap(StreamData data) {
        return new LiveStreamSwipeableItem(data);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // An exact class match, not instanceof, so a subclass instance never equals this item.
        if (obj == null || LiveStreamSwipeableItem.class != obj.getClass()) {
            return false;
        }

        StreamData data = ((LiveStreamSwipeableItem) obj).unwrap();

        if (value == null && data == null) {
            return true;
        }

        if (value == null || data == null) {
            return false;
        }

        return value.equals(data);
    }

    /**
     * Returns an empty string instead of failing when no record is wrapped.
     */
    @Override
    public String getAvatar() {
        return value == null ? "" : value.getAvatar();
    }

    @Override
    public int hashCode() {
        StreamData data = unwrap();
        return data == null ? super.hashCode() : data.hashCode();
    }
}
