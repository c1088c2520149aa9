/*
 * Keeps only items whose unwrap() result is a StreamData, in input order, and returns them in a
 * new list. Other items are skipped and an empty input gives an empty list.
 */
package vn.soltavel.app.ui.main.streaming.play;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.main.streaming.SwipeableItem;

public class SwitchDataTransformer implements Transformer<List<? extends SwipeableItem>, List<StreamData>> {

    @Override
    public List<StreamData> transform(List<? extends SwipeableItem> data) {
        List<StreamData> result = new ArrayList<>();
        // A null input list throws NullPointerException from this loop.
        for (SwipeableItem item : data) {
            Object unwrapped = item.unwrap();
            if (unwrapped instanceof StreamData) {
                result.add((StreamData) unwrapped);
            }
        }

        return result;
    }
}
