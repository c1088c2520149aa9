/*
 * Lets a view act on another user in a room (make or remove admin, kick, mute, unmute, report) and
 * fetch that user's role there. doAction checks connectivity, looks up a request transformer and a
 * handler factory by action id, and builds an ActionInfo from the current user, room and target.
 * It then runs the request on the io scheduler and delivers the result on the ui scheduler to a
 * fresh handler. getRoleSet follows the same path with RoleSubscriber, which drives the loading
 * and network-error views. Every subscription goes into one composite that detachView passes to
 * RxUtils.unsubscribe before the base detach.
 */
package vn.soltavel.app.ui.main.streaming.controluser;

import android.util.SparseArray;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func0;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.controluser.RoomRoleData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.error.ErrorResolver;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.ResponseCodes;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.streaming.controluser.apiaction.ActionInfo;
import vn.soltavel.app.ui.main.streaming.controluser.apiaction.KickAction;
import vn.soltavel.app.ui.main.streaming.controluser.apiaction.MuteAction;
import vn.soltavel.app.ui.main.streaming.controluser.apiaction.RemoveAdminAction;
import vn.soltavel.app.ui.main.streaming.controluser.apiaction.ReportAction;
import vn.soltavel.app.ui.main.streaming.controluser.apiaction.SetAdminAction;
import vn.soltavel.app.ui.main.streaming.controluser.apiaction.UnmuteAction;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class ControlUserPresenter extends BasePresenter<ControlUserView> {

    /**
     * Action ids are the keys of both lookup tables below; an id outside these six makes doAction
     * do nothing.
     */
    public static final int ACTION_KICK_OUT = 3;
    public static final int ACTION_MUTE_CHAT = 4;
    public static final int ACTION_REMOVE_ADMIN = 2;
    public static final int ACTION_REPORT_USER = 6;
    public static final int ACTION_SET_ADMIN = 1;
    public static final int ACTION_UNMUTE_CHAT = 5;

    /**
     * One handler factory per action id; each call with that id gets a fresh handler.
     */
    private final SparseArray<Func0<ActionSubscriber>> actionSubscribers;
    /**
     * Unlike the handlers, one transformer instance per id is built here and reused for every call
     * with that id.
     */
    private final SparseArray<Transformer<ActionInfo, Observable<Response>>> actionTransformers;

    /**
     * Read once at construction; its access token goes into every request this presenter makes,
     * including through each ActionInfo.
     */
    private final User user;
    private final StreamService streamService;
    private final UserService userService;

    /**
     * Collects the subscription of each request started by doAction or getRoleSet so detachView
     * can release them together.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions;

    public ControlUserPresenter() {
        actionSubscribers = new SparseArray<>();
        actionTransformers = new SparseArray<>();

        user = UserManager.getCurrentUser();
        streamService = ServiceProvider.getStreamService();
        userService = ServiceProvider.getUserService();

        subscriptions = new rx.subscriptions.CompositeSubscription();

        // A factory is stored instead of a shared handler because an RxJava Subscriber that has
        // been unsubscribed does not receive events again. Each id registered here also needs a
        // transformer below, or doAction skips it.
        actionSubscribers.put(ACTION_SET_ADMIN, SetAdminSubscriber::new);
        actionSubscribers.put(ACTION_REMOVE_ADMIN, RemoveAdminSubscriber::new);
        actionSubscribers.put(ACTION_KICK_OUT, KickSubscriber::new);
        actionSubscribers.put(ACTION_MUTE_CHAT, MuteSubscriber::new);
        actionSubscribers.put(ACTION_UNMUTE_CHAT, UnmuteSubscriber::new);
        actionSubscribers.put(ACTION_REPORT_USER, ReportSubscriber::new);

        actionTransformers.put(ACTION_SET_ADMIN, new SetAdminAction(streamService));
        actionTransformers.put(ACTION_REMOVE_ADMIN, new RemoveAdminAction(streamService));
        actionTransformers.put(ACTION_KICK_OUT, new KickAction(streamService));
        actionTransformers.put(ACTION_MUTE_CHAT, new MuteAction(streamService));
        actionTransformers.put(ACTION_UNMUTE_CHAT, new UnmuteAction(streamService));
        // Report is the only action sent through UserService; the other five go through
        // StreamService.
        actionTransformers.put(ACTION_REPORT_USER, new ReportAction(userService));
    }

    /**
     * Shown without checking for a view, so it appears even after the view has detached.
     */
    private void showNoNetworkToast() {
        AndroidUtilities.showToast(R.string.no_network_connection);
    }

    /**
     * This helper and the three below do nothing when no view is attached, so a callback that runs
     * after detach leaves no stale UI call.
     */
    private void hideLoadingView() {
        if (isViewAttached())
            view.hideLoading();
    }

    private void hideNetworkErrorView() {
        if (isViewAttached())
            view.hideNetworkError();
    }

    private void showLoadingView() {
        if (isViewAttached())
            view.showLoading();
    }

    private void showNetworkErrorView() {
        if (isViewAttached())
            view.showNetworkError();
    }

    @Override
    public void detachView() {
        // Subscriptions are handed off before the base class detaches the view.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    /**
     * Thực hiện một hành động trong một yêu cầu API
     */
    public void doAction(int action, int userId, int roomId) {
        // When offline, an action only shows a toast and sends no request, unlike getRoleSet,
        // which shows the network error view.
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance().getApplicationContext())) {
            showNoNetworkToast();
            return;
        }
        // SparseArray.get returns null for an unknown id; for example, action 7 finds neither
        // entry and the call returns quietly.
        Transformer<ActionInfo, Observable<Response>> transformer = actionTransformers.get(action);
        Func0<ActionSubscriber> subscriber = actionSubscribers.get(action);
        if (transformer != null && subscriber != null) {
            // ActionInfo takes room before target user, the reverse of this method's parameter
            // order.
            Subscription subscription = transformer.transform(new ActionInfo(user, roomId, userId))
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(subscriber.call());
            subscriptions.add(subscription);
        }
    }

    public void getRoleSet(final int userId, final int roomId) {
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance().getApplicationContext())) {
            showNetworkErrorView();
            return;
        }

        // The role query is sent directly through StreamService rather than through the action
        // tables.
        Subscription subscription = streamService.getRoleInRoom(user.getAccessToken(), userId, roomId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new RoleSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Shared handler for all six actions. Each override calls the ResponseSubscriber behaviour
     * first and then adds its own toast.
     */
    private class ActionSubscriber extends ResponseSubscriber<Response> {
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            // Only network errors get the no-network toast; other errors get just the base
            // handling.
            if (ErrorResolver.isNetworkError(throwable))
                showNoNetworkToast();
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            // An access-denied failure adds the insufficient-privilege toast; other failures get
            // only the base handling.
            if (response.isAccessDenied())
                AndroidUtilities.showToast(R.string.popup_control_user_insufficient_privilege);
        }

        @Override
        public void onSuccess(Response response) {
            // Success closes the dialog when a view is attached; subclasses call this first and
            // then add their own effect.
            if (isViewAttached())
                view.dismissDialog();
        }
    }

    private class KickSubscriber extends ActionSubscriber {
        @Override
        public void onSuccess(Response response) {
            super.onSuccess(response);
            // Event id 23 is posted after the dismiss step, even when no view is attached.
            EventDispatcher.getInstance().post(23);
        }
    }

    private class MuteSubscriber extends ActionSubscriber {
        /**
         * Mute and unmute add nothing, so success only dismisses the dialog.
         */
        @Override
        public void onSuccess(Response response) {
            super.onSuccess(response);
        }
    }

    private class UnmuteSubscriber extends ActionSubscriber {
        @Override
        public void onSuccess(Response response) {
            super.onSuccess(response);
        }
    }

    private class ReportSubscriber extends ActionSubscriber {
        @Override
        public void onSuccess(Response response) {
            super.onSuccess(response);
            // The reported toast is shown after the dialog is dismissed.
            AndroidUtilities.showToast(R.string.reported);
        }
    }

    private class RemoveAdminSubscriber extends ActionSubscriber {
        @Override
        public void onSuccess(Response response) {
            super.onSuccess(response);
            AndroidUtilities.showToast(R.string.popup_control_user_admin_removed);
        }
    }

    private class SetAdminSubscriber extends ActionSubscriber {
        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            // A room-admin-is-full code adds its own toast after the base failure handling, which
            // may already have shown the insufficient-privilege toast.
            if (ResponseCodes.isRoomAdminIsFull(response.getCode())) {
                AndroidUtilities.showToast(R.string.popup_control_user_admin_is_full);
            }
        }

        @Override
        public void onSuccess(Response response) {
            super.onSuccess(response);
        }
    }

    /**
     * Drives the role screen: onStart swaps any error for the spinner, completion or error hides
     * the spinner, and success shows the returned role.
     */
    private class RoleSubscriber extends ResponseSubscriber<Response<RoomRoleData>> {
        @Override
        public void onCompleted() {
            super.onCompleted();
            // In RxJava, onCompleted does not follow onError, so onError also hides the spinner
            // itself.
            hideLoadingView();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            hideLoadingView();
            if (ErrorResolver.isNetworkError(throwable))
                showNetworkErrorView();
        }

        @Override
        public void onStart() {
            super.onStart();
            // The error view is cleared before loading shows, so a retry after a failure replaces
            // the error with the spinner.
            hideNetworkErrorView();
            showLoadingView();
        }

        @Override
        public void onSuccess(Response<RoomRoleData> response) {
            RoomRoleData data = response.getData();
            // A response with null data shows nothing, and onCompleted still hides the spinner.
            if (data == null)
                return;
            if (isViewAttached())
                view.showRole(data);
        }
    }
}
