package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.CheckInStatusData;

/**
 * Response envelope carrying CheckInStatusData as its payload. The server answers a user who has
 * already checked in today with the ALREADY_DONE code.
 */
public final class CheckInStatusResponse extends Response<CheckInStatusData> {

    public boolean hasAlreadyCheckedIn() {
        return getCode() == ResponseCodes.ALREADY_DONE;
    }
}
