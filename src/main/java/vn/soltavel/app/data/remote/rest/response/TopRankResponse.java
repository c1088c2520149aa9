package vn.soltavel.app.data.remote.rest.response;

import java.util.List;

import vn.soltavel.app.data.model.ranking.TopRankData;

/**
 * Response envelope carrying a list of TopRankData as its payload.
 */
public final class TopRankResponse extends Response<List<TopRankData>> {
}
