package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.CheckInHistoryData;

/**
 * Response envelope carrying CheckInHistoryData as its payload.
 */
public final class CheckInHistoryResponse extends Response<CheckInHistoryData> {
}
