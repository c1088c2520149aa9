package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.GamesDiscoverData;

/**
 * Response envelope carrying GamesDiscoverData as its payload.
 */
public final class GamesDiscoverResponse extends Response<GamesDiscoverData> {
}
