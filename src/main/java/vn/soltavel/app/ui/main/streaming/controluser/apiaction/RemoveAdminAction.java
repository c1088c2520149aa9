/*
 * Turns an ActionInfo into a removeAdmin request on StreamService that sends only the acting
 * user's access token and the target user id. The room id held in the ActionInfo is not passed.
 */
package vn.soltavel.app.ui.main.streaming.controluser.apiaction;

import rx.Observable;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.Response;

public class RemoveAdminAction implements Transformer<ActionInfo, Observable<Response>> {

    private final StreamService streamService;

    public RemoveAdminAction(StreamService streamService) {
        this.streamService = streamService;
    }

    @Override
    public Observable<Response> transform(ActionInfo actionInfo) {
        return streamService.removeAdmin(actionInfo.getUser().getAccessToken(), actionInfo.getUserId());
    }
}
