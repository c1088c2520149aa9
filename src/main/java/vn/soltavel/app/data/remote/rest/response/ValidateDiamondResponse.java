package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.DiamondData;

/**
 * Response envelope carrying DiamondData as its payload.
 */
public final class ValidateDiamondResponse extends Response<DiamondData> {
}
