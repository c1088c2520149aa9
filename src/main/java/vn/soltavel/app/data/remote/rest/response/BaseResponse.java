package vn.soltavel.app.data.remote.rest.response;

/**
 * Common face of every REST answer, whatever its envelope: subclasses decide from their own code
 * field what each check means (see ResponseCodes).
 */
public abstract class BaseResponse {

    public abstract String getMessage();

    public abstract boolean isSuccessful();

    public abstract boolean isBannedUser();

    public abstract boolean isAccessDenied();

    public abstract boolean isSessionExpired();

    public abstract boolean createStreamFailed();

    public abstract boolean isInAppPurchaseError();
}
