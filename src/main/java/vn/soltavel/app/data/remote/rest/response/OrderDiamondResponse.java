package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.OrderDiamondData;

/**
 * Response envelope carrying OrderDiamondData as its payload.
 */
public final class OrderDiamondResponse extends Response<OrderDiamondData> {
}
