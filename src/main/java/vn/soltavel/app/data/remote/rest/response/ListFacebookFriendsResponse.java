package vn.soltavel.app.data.remote.rest.response;

import java.util.List;

import vn.soltavel.app.data.model.FacebookFriendsData;

/**
 * Response envelope carrying a list of FacebookFriendsData as its payload.
 */
public final class ListFacebookFriendsResponse extends Response<List<FacebookFriendsData>> {
}
