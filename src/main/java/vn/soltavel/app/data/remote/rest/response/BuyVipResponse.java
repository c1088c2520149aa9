package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.VipPriority;

/**
 * Response envelope carrying VipPriority as its payload.
 */
public final class BuyVipResponse extends Response<VipPriority> {
}
