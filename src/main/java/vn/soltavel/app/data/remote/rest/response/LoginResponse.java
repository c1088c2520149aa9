package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.LoginData;

/**
 * Response envelope carrying LoginData as its payload.
 */
public final class LoginResponse extends Response<LoginData> {
}
