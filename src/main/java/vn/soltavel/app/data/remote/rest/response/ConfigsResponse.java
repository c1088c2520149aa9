package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.ConfigsData;

/**
 * Response envelope carrying ConfigsData as its payload.
 */
public final class ConfigsResponse extends Response<ConfigsData> {
}
