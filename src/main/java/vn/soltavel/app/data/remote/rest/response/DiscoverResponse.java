package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.DiscoverData;

/**
 * Response envelope carrying DiscoverData as its payload.
 */
public final class DiscoverResponse extends Response<DiscoverData> {
}
