/*
 * Turns feed requests into calls on ShortVideoService and keeps a default page size given at
 * construction. The single-argument overload requests that page size with no stream type and no
 * cursor. The full overload passes its arguments straight through, using the page size it is given
 * rather than the stored one.
 */
package vn.soltavel.app.ui.main.videofeed;

import rx.Observable;

import vn.soltavel.app.data.remote.rest.api.ShortVideoService;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoFeedResponse;

public final class VideoFeedRepository<I> implements BaseVideoFeedRepository<VideoFeedResponse, I> {
    private final ShortVideoService service;
    private final int pageSize;

    public VideoFeedRepository(ShortVideoService service, int pageSize) {
        this.service = service;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<VideoFeedResponse> provideData(String authToken) {
        return provideData(authToken, pageSize, null, null);
    }

    @Override
    public Observable<VideoFeedResponse> provideData(String authToken,
                                                     int pageSize,
                                                     String streamType,
                                                     I index) {

        return service.fetchVideoFeeds(authToken, pageSize, streamType, index);
    }
}
