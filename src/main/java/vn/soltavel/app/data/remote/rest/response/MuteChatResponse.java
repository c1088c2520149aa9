package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.MuteChatData;

/**
 * Response envelope carrying MuteChatData as its payload.
 */
public final class MuteChatResponse extends Response<MuteChatData> {
}
