package vn.soltavel.app.data.remote.rest.response;

import java.util.List;

import vn.soltavel.app.data.model.StreamData;

/**
 * Response envelope carrying a list of StreamData as its payload.
 */
public final class StreamListResponse extends Response<List<StreamData>> {
}
