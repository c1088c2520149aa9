/*
 * Holds a single shared merger for StreamData lists; the private constructor keeps the class from
 * being instantiated.
 */
package vn.soltavel.app.ui.widget;

import java.util.List;

import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.utils.Merger;

/**
 * Shared merger instances.
 */
public final class CollectionMergers {
    public static final Merger<StreamData, List<StreamData>> STREAM_FEEDS_MERGER = new StreamFeedsMerger();

    private CollectionMergers() {
    }
}
