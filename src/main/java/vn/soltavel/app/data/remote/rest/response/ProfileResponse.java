package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.Profile;

/**
 * Response envelope carrying Profile as its payload.
 */
public final class ProfileResponse extends Response<Profile> {
}
