package vn.soltavel.app.data.remote.rest.response;

import java.util.List;

import vn.soltavel.app.data.model.PlayCenterItemData;

/**
 * Response envelope carrying a list of PlayCenterItemData as its payload.
 */
public final class PlayCenterResponse extends Response<List<PlayCenterItemData>> {
}
