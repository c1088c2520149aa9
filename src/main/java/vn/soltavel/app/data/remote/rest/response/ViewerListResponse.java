package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.ViewerListData;

/**
 * Response envelope carrying ViewerListData as its payload.
 */
public final class ViewerListResponse extends Response<ViewerListData> {
}
