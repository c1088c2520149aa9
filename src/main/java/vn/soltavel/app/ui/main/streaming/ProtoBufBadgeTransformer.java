/*
 * Converts protobuf badge records into Badge models, one per input and in the same order; a null
 * list throws NullPointerException in the loop.
 */
package vn.soltavel.app.ui.main.streaming;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

public final class ProtoBufBadgeTransformer implements Transformer<List<ZLive.BadgeInfo>, List<Badge>> {
    @Override
    public List<Badge> transform(List<ZLive.BadgeInfo> data) {
        List<Badge> result = new ArrayList<Badge>();
        for (ZLive.BadgeInfo info : data) {
            result.add(new Badge(info));
        }
        return result;
    }
}
