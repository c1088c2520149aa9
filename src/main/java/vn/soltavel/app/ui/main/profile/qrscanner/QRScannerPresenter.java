/*
 * Sends a scanned QR payload to the user service and reports the outcome to an attached
 * QRScannerView. sendScanResult checks connectivity first. It then subscribes to the request on
 * the io scheduler and takes results on the ui scheduler through ScanResultSubscriber, which sends
 * errors, server failures and success to the view. Every subscription is kept in one composite so
 * detachView can cancel pending requests, and each view call is guarded by isViewAttached.
 */
package vn.soltavel.app.ui.main.profile.qrscanner;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.QRScanData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class QRScannerPresenter extends BasePresenter<QRScannerView> {

    /**
     * Captured once when the presenter is built; its access token is read on each sendScanResult
     * call.
     */
    private final User user = UserManager.getCurrentUser();
    private final UserService userService = ServiceProvider.getUserService();
    /**
     * Resolved once at construction from the application context, so showing it does not depend on
     * the view's resources.
     */
    private final String noNetworkMessage = LiveApplication.getInstance().getString(R.string.no_network_connection);

    /**
     * Collects every request subscription so detachView can cancel them together.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private void showError(String message) {
        if (isViewAttached()) {
            view.showErrorDialog(message);
        }
    }

    private void showNoNetworkError() {
        if (isViewAttached()) {
            view.showErrorDialog(noNetworkMessage);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels requests still running once the view has been detached.
        RxUtils.unsubscribe(subscriptions);
    }

    public void sendScanResult(String scanResult) {
        // With no connection the request is never made and only the no-network dialog is shown.
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkError();
            return;
        }

        // The two trailing arguments are passed as empty strings; the network call runs on the io
        // scheduler and its callbacks on the ui scheduler, where the view methods are called.
        Subscription subscription = userService.sendScanResult(user.getAccessToken(), scanResult,
                                                               "", "").subscribeOn(SchedulerProvider.io())
                                               .observeOn(SchedulerProvider.ui()).subscribe(new ScanResultSubscriber());
        subscriptions.add(subscription);
    }

    /**
     * Turns the three outcomes of the request into view calls, running the superclass handler
     * first in onError and onFailure.
     */
    private final class ScanResultSubscriber extends ResponseSubscriber<Response<QRScanData>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
            // Host lookup failures and timeouts get the no-network message; every other error
            // reaches showError with e.toString().
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                showNoNetworkError();
            } else {
                showError(e.toString());
            }
        }

        @Override
        public void onFailure(Response<QRScanData> response) {
            super.onFailure(response);
            // A server-side failure shows the message carried in the response data in the error
            // dialog.
            showError(response.getData().getMessage());
        }

        @Override
        public void onSuccess(Response<QRScanData> response) {
            if (isViewAttached()) {
                view.sendScanResultSucceeded(response.getData().getMessage());
            }
        }
    }
}
