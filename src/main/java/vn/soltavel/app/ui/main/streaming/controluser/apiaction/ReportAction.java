/*
 * Turns an ActionInfo into a report request on UserService. It passes the target user id before
 * the access token, the reverse of the stream actions, and does not send the room id.
 */
package vn.soltavel.app.ui.main.streaming.controluser.apiaction;

import rx.Observable;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;

public class ReportAction implements Transformer<ActionInfo, Observable<Response>> {

    private final UserService userService;

    public ReportAction(UserService userService) {
        this.userService = userService;
    }

    @Override
    public Observable<Response> transform(ActionInfo actionInfo) {
        return userService.reportUser(actionInfo.getUserId(), actionInfo.getUser().getAccessToken());
    }
}
