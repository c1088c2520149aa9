package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.dailymission.DailyMissionsData;

/**
 * Response envelope carrying DailyMissionsData as its payload.
 */
public final class DailyMissionResponse extends Response<DailyMissionsData> {
}
