package vn.soltavel.app.data.remote.rest.response;

import java.util.List;

import vn.soltavel.app.data.model.GiftStoreItemData;

/**
 * Response envelope carrying a list of GiftStoreItemData as its payload.
 */
public final class GiftItemListResponse extends Response<List<GiftStoreItemData>> {
}
