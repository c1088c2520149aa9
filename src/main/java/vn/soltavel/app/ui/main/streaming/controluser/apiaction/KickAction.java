/*
 * Turns an ActionInfo into a kick request, passing the acting user's access token, the target user
 * id and the room id to StreamService.kickUserInRoom. The presenter builds one instance and reuses
 * it for every kick.
 */
package vn.soltavel.app.ui.main.streaming.controluser.apiaction;

import rx.Observable;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.Response;

public class KickAction implements Transformer<ActionInfo, Observable<Response>> {

    private final StreamService streamService;

    public KickAction(StreamService streamService) {
        this.streamService = streamService;
    }

    @Override
    public Observable<Response> transform(ActionInfo actionInfo) {
        return streamService.kickUserInRoom(actionInfo.getUser().getAccessToken(), actionInfo.getUserId(),
                actionInfo.getRoomId());
    }
}
