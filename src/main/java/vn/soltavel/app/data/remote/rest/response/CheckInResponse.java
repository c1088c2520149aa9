package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.CheckInData;

/**
 * Response envelope carrying CheckInData as its payload. The server answers a check-in made when
 * the user has already checked in today with the ALREADY_DONE code.
 */
public final class CheckInResponse extends Response<CheckInData> {

    public boolean hasAlreadyCheckedIn() {
        return getCode() == ResponseCodes.ALREADY_DONE;
    }
}
