package vn.soltavel.app.data.remote.rest.response;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

/**
 * Response envelope carrying a list of SimpleProfileData as its payload.
 */
public final class ListSimpleProfilesResponse extends Response<List<SimpleProfileData>> {
}
