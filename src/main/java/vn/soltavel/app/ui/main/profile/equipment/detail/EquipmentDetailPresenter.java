/*
 * Drives the equipment detail screen's two server actions, buying an item and switching it on or
 * off, and reports their progress and outcome to an attached EquipmentDetailView. Each action
 * first checks the network, shows the progress indicator, sends the request with the current
 * user's access token on the io scheduler, and delivers the result on the ui scheduler to a
 * private subscriber. All requests go into one CompositeSubscription, which detachView
 * unsubscribes. Errors and failed responses from both actions go through handleError and
 * handleFailure.
 */
package vn.soltavel.app.ui.main.profile.equipment.detail;

import android.content.Context;

import java.util.concurrent.TimeoutException;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.equipment.EquipmentDetailItem;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.equipment.EquipmentDetailStatusResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.AppExtensionsKt;

public final class EquipmentDetailPresenter extends BasePresenter<EquipmentDetailView> {
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * The application context is used, so the presenter holds no reference to an activity.
     */
    private final Context context = LiveApplication.getInstance().getApplicationContext();
    private final StreamService streamService = ServiceProvider.getStreamService();

    /**
     * UnknownHostException and timeouts are shown as having no connection. Any other error
     * shows its message text, which may be null.
     */
    private void handleError(Throwable e) {
        // View calls are guarded because a response can arrive after the view was detached.
        if (isViewAttached()) {
            this.view.hideProgressIndicator();
        }
        if (isViewAttached()) {
            // Connection errors and TimeoutException both map to the no-connection message rather
            // than to an error text.
            if (AppExtensionsKt.isConnectionException(e) || (e instanceof TimeoutException)) {
                this.view.notifyNoNetworkConnection();
            } else {
                this.view.notifyError(e.getMessage());
            }
        }
    }

    /**
     * Handles responses that reached the app but were reported as unsuccessful; the message
     * carried in the response is shown.
     */
    private void handleFailure(Response response) {
        if (isViewAttached()) {
            this.view.hideProgressIndicator();
        }
        this.view.notifyError(response.getMessage());
    }

    public void buyEquipment(EquipmentDetailItem equipmentDetailItem) {
        // When offline, nothing is sent and no progress indicator is shown, so there is nothing to
        // hide later.
        if (!NetworkUtils.isNetworkConnected(this.context)) {
            if (isViewAttached()) {
                this.view.notifyNoNetworkConnection();
            }
            return;
        }
        if (isViewAttached()) {
            this.view.showProgressIndicator();
        }
        // getCurrentUser is dereferenced directly, so a current user must exist when this is
        // called.
        User currentUser = UserManager.getCurrentUser();
        // The discount price is captured now, at request time, because the success handler
        // subtracts it from the stored balance.
        this.compositeSubscription.add(this.streamService.buyEquipment(currentUser.getAccessToken(), equipmentDetailItem.getId()).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(new BuySubscriber(equipmentDetailItem.getDiscountPrice())));
    }

    /**
     * enable is passed to the service and also picks the view callback on success: true turns
     * the equipment on, false turns it off.
     */
    public void changeStatus(EquipmentDetailItem equipmentDetailItem, boolean enable) {
        if (!NetworkUtils.isNetworkConnected(this.context)) {
            if (isViewAttached()) {
                this.view.notifyNoNetworkConnection();
            }
            return;
        }
        if (isViewAttached()) {
            this.view.showProgressIndicator();
        }
        User currentUser = UserManager.getCurrentUser();
        this.compositeSubscription.add(this.streamService.changeStatusEquipment(currentUser.getAccessToken(), equipmentDetailItem.getId(), enable).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(new ChangeStatusSubscriber(enable)));
    }

    @Override
    public void detachView() {
        // Cancels pending requests before the base class drops the view, so no subscriber calls
        // into a detached view.
        RxUtils.unsubscribe(this.compositeSubscription);
        super.detachView();
    }

    /**
     * Carries the price paid, so the local diamond balance can be updated without another request.
     */
    private final class BuySubscriber extends ResponseSubscriber<EquipmentDetailStatusResponse> {
        private int discountPrice;

        public BuySubscriber(int i) {
            this.discountPrice = i;
        }

        @Override
        public void onError(Throwable th) {
            EquipmentDetailPresenter.this.handleError(th);
            super.onError(th);
        }

        @Override
        public void onFailure(EquipmentDetailStatusResponse equipmentDetailStatusResponse) {
            EquipmentDetailPresenter.this.handleFailure(equipmentDetailStatusResponse);
            super.onFailure(equipmentDetailStatusResponse);
        }

        @Override
        public void onSuccess(EquipmentDetailStatusResponse equipmentDetailStatusResponse) {
            // Example: with 500 diamonds stored and a discount price of 120, 380 is saved before
            // the view is refreshed.
            if (EquipmentDetailPresenter.this.isViewAttached()) {
                // The purchase price is deducted from the locally stored diamond balance
                UserManager.saveDiamond(UserManager.getDiamond() - this.discountPrice);
                EquipmentDetailPresenter.this.view.hideProgressIndicator();
                // The view receives a new EquipmentDetailItem built from the item data in the
                // response, so it shows the server's state after the purchase.
                EquipmentDetailPresenter.this.view.updateEquipmentSuccess(new EquipmentDetailItem(equipmentDetailStatusResponse.getData().getItemData()));
            }
        }
    }

    /**
     * Receives only a plain Response, so the outcome shown is fixed by the enable flag captured
     * when the request was made.
     */
    private final class ChangeStatusSubscriber extends ResponseSubscriber<Response> {
        private boolean enable;

        public ChangeStatusSubscriber(boolean enable) {
            this.enable = enable;
        }

        @Override
        public void onError(Throwable e) {
            EquipmentDetailPresenter.this.handleError(e);
            super.onError(e);
        }

        @Override
        public void onFailure(Response response) {
            EquipmentDetailPresenter.this.handleFailure(response);
            super.onFailure(response);
        }

        @Override
        public void onSuccess(Response response) {
            if (EquipmentDetailPresenter.this.isViewAttached()) {
                EquipmentDetailPresenter.this.view.hideProgressIndicator();
                if (this.enable) {
                    EquipmentDetailPresenter.this.view.turnOnEquipment();
                } else {
                    EquipmentDetailPresenter.this.view.turnOffEquipment();
                }
            }
        }
    }
}
