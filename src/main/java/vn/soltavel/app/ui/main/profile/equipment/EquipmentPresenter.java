/*
 * Loads the current user's equipment for a tab and drives an EquipmentView through the result.
 * fetchEquipments checks connectivity and shows progress. It then requests data with the user's
 * access token on the io scheduler and handles the result on the ui scheduler. While a view is
 * attached, EquipmentSubscriber hides progress on each outcome and turns a successful response
 * into groups for its tab type. It also shows the no-network layout on connection errors or
 * timeouts. Subscriptions are collected so detachView can cancel pending requests.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeoutException;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.equipment.EquipmentGroup;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.equipment.EquipmentResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.AppExtensionsKt;

public final class EquipmentPresenter extends BasePresenter<EquipmentView> {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final Context context = LiveApplication.getInstance().getApplicationContext();
    private final StreamService streamService = ServiceProvider.getStreamService();

    @Override
    public void detachView() {
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void fetchEquipments(@EquipmentTabType int tabType) {
        // check network
        if (!NetworkUtils.isNetworkConnected(context) && isViewAttached()) {
            view.showNoNetworkConnection();
            view.hideProgressIndicator();
            return;
        }

        // show progress
        if (isViewAttached()) {
            view.showProgressIndicator();
        }

        // get token
        User currentUser = UserManager.getCurrentUser();

        subscriptions.add(streamService.fetchEquipment(currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new EquipmentSubscriber(tabType)));
    }

    private final class EquipmentSubscriber extends ResponseSubscriber<EquipmentResponse> {
        /**
         * Tab type captured at request time and handed to the transformer on success.
         */
        final int tabType;

        EquipmentSubscriber(int tabType) {
            this.tabType = tabType;
        }

        @Override
        public void onFailure(EquipmentResponse response) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
            }

            // The base class handles the failed response after progress is hidden.
            super.onFailure(response);
        }

        @Override
        public void onSuccess(EquipmentResponse response) {
            if (!isViewAttached()) { return; }

            view.hideProgressIndicator();

            // transform data
            EquipmentDataTransformer transformer = new EquipmentDataTransformer(tabType);
            List<EquipmentGroup> data = transformer.transform(response.getData());
            view.showEquipments(data);
        }

        @Override
        public void onError(Throwable e) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
            }

            // Connection exceptions and timeouts count as offline and show the no-network layout;
            // other errors only hide progress before the base handling.
            if ((AppExtensionsKt.isConnectionException(e) || e instanceof TimeoutException) && isViewAttached()) {
                view.showNoNetworkConnection();
            }

            super.onError(e);
        }
    }
}
