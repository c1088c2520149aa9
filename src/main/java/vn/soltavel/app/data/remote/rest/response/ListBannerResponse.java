package vn.soltavel.app.data.remote.rest.response;

import java.util.List;

import vn.soltavel.app.data.model.BannerData;

/**
 * Response envelope carrying a list of BannerData as its payload.
 */
public final class ListBannerResponse extends Response<List<BannerData>> {
}
