/*
 * Maps each integer code to one named meaning and gives a static test for each meaning. Every test
 * is a plain equality, so a value not listed here fails all of them, isSuccessful included.
 * Response wraps seven of these tests as its instance checks; the rest take a raw code from the
 * caller.
 */
package vn.soltavel.app.data.remote.rest.response;

/**
 * The codes the server puts in a response envelope ("code" in the first generation,
 * "status.code" in v2) and what each one means to the app. 0 is success; every failure is
 * negative.
 */
public final class ResponseCodes {

    public static final int SUCCESS = 0;
    public static final int FAILED = -1;
    public static final int SESSION_EXPIRED = -2;
    public static final int NOT_ENOUGH_DIAMOND = -3;
    public static final int ACCESS_DENIED = -4;
    /**
     * The check-in and mission-gain envelopes test for this code, so a repeated action arrives as
     * this failure rather than as SUCCESS.
     */
    public static final int ALREADY_DONE = -5;
    public static final int NOT_FOUND = -6;
    public static final int IN_APP_PURCHASE_ERROR = -7;
    public static final int BANNED_USER = -8;
    public static final int CREATE_STREAM_ERROR = -9;
    public static final int ROOM_ADMIN_IS_FULL = -10;
    public static final int USER_NOT_OWN_EQUIPPING_ITEM = -11;
    public static final int EQUIPPING_ITEM_ORDER_DUPLICATE = -12;
    public static final int INSUFFICIENT_KEY = -13;
    public static final int NO_SUCH_BOX = -14;

    /**
     * Only static members exist; the private constructor keeps the class from being instantiated.
     */
    private ResponseCodes() {
    }

    /**
     * Example: 0 gives true, while -1, -5 or an unlisted value such as 3 give false.
     */
    public static boolean isSuccessful(int code) {
        return code == SUCCESS;
    }

    public static boolean isSessionExpired(int code) {
        return code == SESSION_EXPIRED;
    }

    public static boolean isNotEnoughDiamond(int code) {
        return code == NOT_ENOUGH_DIAMOND;
    }

    public static boolean isAccessDenied(int code) {
        return code == ACCESS_DENIED;
    }

    public static boolean isInAppPurchaseError(int code) {
        return code == IN_APP_PURCHASE_ERROR;
    }

    public static boolean isBannedUser(int code) {
        return code == BANNED_USER;
    }

    public static boolean isCreateStreamError(int code) {
        return code == CREATE_STREAM_ERROR;
    }

    /**
     * Gives the same answer as isCreateStreamError; Response.createStreamFailed reaches the code
     * through this name.
     */
    public static boolean createStreamFailed(int code) {
        return isCreateStreamError(code);
    }

    public static boolean isRoomAdminIsFull(int code) {
        return code == ROOM_ADMIN_IS_FULL;
    }

    public static boolean isUserNotOwnEquippingItem(int code) {
        return code == USER_NOT_OWN_EQUIPPING_ITEM;
    }

    public static boolean isEquippingItemOrderDuplicate(int code) {
        return code == EQUIPPING_ITEM_ORDER_DUPLICATE;
    }

    public static boolean isInsufficientKey(int code) {
        return code == INSUFFICIENT_KEY;
    }

    public static boolean isNoSuchBox(int code) {
        return code == NO_SUCH_BOX;
    }
}
