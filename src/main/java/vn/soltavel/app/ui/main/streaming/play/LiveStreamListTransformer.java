/*
 * Wraps each stream record, in input order, in a swipeable item. An empty input gives an immutable
 * empty list, while any other input gives a new ArrayList the caller may modify.
 */
package vn.soltavel.app.ui.main.streaming.play;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.utils.CollectionUtils;

public final class LiveStreamListTransformer implements Transformer<List<StreamData>, List<LiveStreamSwipeableItem>> {

    @Override
    public List<LiveStreamSwipeableItem> transform(List<StreamData> input) {
        if (CollectionUtils.isEmpty(input)) {
            return Collections.emptyList();
        }

        List<LiveStreamSwipeableItem> output = new ArrayList<>();

        for (StreamData data : input) {
            output.add(LiveStreamSwipeableItem.wrap(data));
        }
        return output;
    }
}
