package vn.soltavel.app.data.remote.rest.response;

import java.util.List;

import vn.soltavel.app.data.model.StreamerEvent;

/**
 * Response envelope carrying a list of StreamerEvent as its payload.
 */
public final class StreamerEventsResponse extends Response<List<StreamerEvent>> {
}
