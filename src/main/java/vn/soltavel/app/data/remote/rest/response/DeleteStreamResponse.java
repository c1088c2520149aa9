package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.DeleteStreamData;

/**
 * Response envelope carrying DeleteStreamData as its payload.
 */
public final class DeleteStreamResponse extends Response<DeleteStreamData> {
}
