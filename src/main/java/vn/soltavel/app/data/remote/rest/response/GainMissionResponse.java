package vn.soltavel.app.data.remote.rest.response;

/**
 * Response envelope of a mission gain. The server answers a mission whose reward was already
 * taken with the ALREADY_DONE code.
 */
public final class GainMissionResponse extends Response<Object> {

    public boolean isMissionGained() {
        return getCode() == ResponseCodes.ALREADY_DONE;
    }
}
