/*
 * Turns an ActionInfo into an unmute request, passing the acting user's access token, the target
 * user id and the room id to StreamService.unmuteUserInRoom. The presenter builds one instance and
 * reuses it for every unmute.
 */
package vn.soltavel.app.ui.main.streaming.controluser.apiaction;

import rx.Observable;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.Response;

public class UnmuteAction implements Transformer<ActionInfo, Observable<Response>> {

    private final StreamService streamService;

    public UnmuteAction(StreamService streamService) {
        this.streamService = streamService;
    }

    @Override
    public Observable<Response> transform(ActionInfo actionInfo) {
        return streamService.unmuteUserInRoom(actionInfo.getUser().getAccessToken(), actionInfo.getUserId(),
                actionInfo.getRoomId());
    }
}
