package vn.soltavel.app.data.remote.rest.response;

import vn.soltavel.app.data.model.NotificationData;

/**
 * Response envelope carrying NotificationData as its payload.
 */
public final class ListNotificationResponse extends Response<NotificationData> {
}
