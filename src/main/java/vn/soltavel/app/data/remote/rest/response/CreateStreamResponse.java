package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.StreamInfo;

/**
 * Response envelope carrying StreamInfo as its payload.
 */
public final class CreateStreamResponse extends Response<StreamInfo> {
}
