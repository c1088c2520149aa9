/*
 * Loads the list of diamond purchase items for the current user and forwards the outcome to an
 * attached DiamondView. loadPurchaseItems checks connectivity and requests the list with the
 * user's access token on the io scheduler. Results are delivered on the ui scheduler to
 * PurchaseSubscriber, which toggles the loading and no-network views and passes data or error
 * messages on. Every subscription is kept in one composite that detachView unsubscribes before the
 * view is released.
 */
package vn.soltavel.app.ui.main.profile.diamond;

import android.content.Context;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DiamondData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.DiamondResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class DiamondPresenter extends BasePresenter<DiamondView> {
    static {
        Logger.getLogger(DiamondPresenter.class, false);
    }

    public DiamondPresenter(Context context) {
        this.context = context;
        userService = ServiceProvider.getUserService();
    }

    private Context context;
    private UserService userService;

    /**
     * Read once when the presenter is built, so later requests use the token of that user.
     */
    private final User user = UserManager.getCurrentUser();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Each view helper checks attachment, since responses can arrive after the view has gone.
     */
    private void showNoNetwork() {
        if (isViewAttached()) view.showNoNetworkConnection();
    }

    private void hideNoNetwork() {
        if (isViewAttached()) view.hideNoNetworkConnection();
    }

    private void showLoading() {
        if (isViewAttached()) view.showLoadingView();
    }

    private void hideLoading() {
        if (isViewAttached()) view.hideLoadingView();
    }

    @Override
    public void detachView() {
        // Unsubscribing first keeps late responses from reaching the view being detached.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    void loadPurchaseItems() {
        // Without a connection no request is made; only the no-network view is shown.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetwork();
            return;
        }

        Subscription subscription = userService.getListPurchaseItem(user.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new PurchaseSubscriber());

        subscriptions.add(subscription);
    }

    private class PurchaseSubscriber extends ResponseSubscriber<DiamondResponse> {

        @Override
        public void onStart() {
            showLoading();
            hideNoNetwork();
        }

        @Override
        public void onCompleted() {
            hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();

            // Only timeouts and unresolved hosts count as a lost network; other errors just end
            // the loading state.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                showNoNetwork();
            }
        }

        @Override
        public void onFailure(DiamondResponse response) {
            super.onFailure(response);

            if (isViewAttached()) view.showErrorMessage(response.getMessage());
        }

        @Override
        public void onSuccess(DiamondResponse diamondResponse) {
            hideLoading();

            List<DiamondData> data = diamondResponse.getData();
            if (isViewAttached()) view.setData(data);
        }
    }
}
