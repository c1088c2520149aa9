/*
 * Reports a user through UserService with the current user's access token, running the request on
 * the IO scheduler and delivering the result on the UI scheduler to the attached ReportUserView.
 * Each request's subscription is kept in a CompositeSubscription that detachView clears, so no
 * result reaches a view after detaching. The current user and the service are captured once, at
 * construction.
 */
package vn.soltavel.app.ui.main.streaming;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;

public class ReportUserPresenter extends BasePresenter<ReportUserView> {
    private final CompositeSubscription subscriptions;
    private final User user;
    private final UserService userService;

    static {
        Logger.getLogger(ReportUserPresenter.class, false);
    }

    public ReportUserPresenter() {
        user = UserManager.getCurrentUser();
        userService = ServiceProvider.getUserService();
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        super.detachView();
    }

    /**
     * Each call sends a new request; repeated reports of the same id are not filtered.
     */
    public void report(int selectedUserId) {
        Subscription subscription = userService.reportUser(selectedUserId, user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ReportResponseSubscriber());
        subscriptions.add(subscription);
    }

    private final class ReportResponseSubscriber extends ResponseSubscriber<Response> {
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (!NetworkUtils.isNetworkConnected() && isViewAttached())
                view.onNetworkError();
        }

        @Override
        public void onSuccess(Response response) {
            if (response != null && isViewAttached())
                view.onReportSucceeded();
        }
    }
}
