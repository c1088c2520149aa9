package vn.soltavel.app.data.remote.rest.response;

import java.util.List;

import vn.soltavel.app.data.model.DiamondData;

/**
 * Response envelope carrying a list of DiamondData as its payload.
 */
public final class DiamondResponse extends Response<List<DiamondData>> {
}
