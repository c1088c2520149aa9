package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.SupportedTagData;

/**
 * Response envelope carrying SupportedTagData as its payload.
 */
public final class SupportedTagsResponse extends Response<SupportedTagData> {
}
