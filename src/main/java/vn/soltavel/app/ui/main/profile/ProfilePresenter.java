/*
 * Drives the profile screen by loading the user's profile from three requests merged into one,
 * caching it through UserManager, and logging the user out both on the server and locally. Network
 * work runs on the io scheduler, and results arrive on the ui scheduler. There ProfileSubscriber
 * and LogoutSubscriber update UserManager and call the attached ProfileView. Every request joins
 * one CompositeSubscription that detachView releases. Each view callback checks isViewAttached
 * first because results can arrive after the view is gone. Requests use the access token and id of
 * the User given to the constructor, while results are written to UserManager's current user.
 */
package vn.soltavel.app.ui.main.profile;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import vn.soltavel.app.LogoutManager;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.error.ErrorResolver;
import vn.soltavel.app.data.remote.rest.response.ProfileResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileExtraInfoResponse;
import vn.soltavel.app.data.remote.rest.responsev2.UserProfileResponse;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    private static final Logger logger = Logger.getLogger(ProfilePresenter.class, false);

    /**
     * Supplies the access token and user id for every request; the reference is fixed at
     * construction, whatever UserManager holds later.
     */
    private final User user;

    private final LogoutManager logoutManager;

    /**
     * Holds the in-flight logout and profile subscriptions so detachView can release them
     * together.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private UserService userService;

    ProfilePresenter(User user, UserService userService, LogoutManager logoutManager) {
        this.user = user;
        this.userService = userService;
        this.logoutManager = logoutManager;
    }

    /**
     * Error fallback for getUserProfileV2: the error is ignored and one default-constructed
     * response is emitted in its place. The fallback for getUserInfoExtra below does the same;
     * getProfile has none, so its error is passed on.
     */
    private static Observable<UserProfileResponse> userProfileFallback(Throwable error) {
        return Observable.create(emitter -> emitUserProfile(emitter));
    }

    private static void emitUserProfile(Subscriber<? super UserProfileResponse> emitter) {
        UserProfileResponse response = new UserProfileResponse();
        // Emits a single default response so zip still gets one value from this source when the
        // request fails.
        emitter.onNext(response);
    }

    private static Observable<UserProfileExtraInfoResponse> userProfileExtraInfoFallback(Throwable error) {
        return Observable.create(emitter -> emitUserProfileExtraInfo(emitter));
    }

    private static void emitUserProfileExtraInfo(Subscriber<? super UserProfileExtraInfoResponse> emitter) {
        // mergeProfileResponses checks for this null and then leaves the bonus exp unset.
        emitter.onNext(null);
    }

    /**
     * Mutates and returns profileResponse. Its data gets the gami profile from the second response
     * and the bonus exp from the third. profileResponse.getData() must be non-null, or this throws
     * NullPointerException; the gami profile is left unset when userProfileResponse.getProfile() is null,
     * and the bonus when extraInfoResponse is null.
     */
    private static ProfileResponse mergeProfileResponses(ProfileResponse profileResponse,
            UserProfileResponse userProfileResponse, UserProfileExtraInfoResponse extraInfoResponse) {
        Profile profile = profileResponse.getData();
        if (userProfileResponse.getProfile() != null) {
            profile.setGamiProfile(userProfileResponse.getProfile().getGamiProfile());
        }
        if (extraInfoResponse != null) {
            profile.setTotalBonus(extraInfoResponse.getBonusExp());
        }
        // profile is the same reference that getData returned, so the fields set above are already
        // on it before this call.
        profileResponse.setData(profile);
        return profileResponse;
    }

    private static void logError(Throwable e) {
        logger.e(e.toString());
    }

    private Observable logoutFromServer(Response r) {
        // The removeFcmToken response r is not read; flatMap uses it only to start this logout
        // after the token removal emits.
        return userService.logout(user.getAccessToken(), user.getUserId());
    }

    private void clearLocalSession() {

        // A null logoutManager skips only this step, and the local session is still cleared below.
        if (logoutManager != null) {
            logoutManager.logOut();
        }

        // clear local user
        UserManager.clearSession();
        ApplicationConfigs.hasSyncFcmToken(false);
        FirebaseAnalytics.getInstance(AppExtensionsKt.appContext())
                         .setUserId(String.valueOf(UserManager.getCurrentUser().getUserId()));
        // This check is needed because the method runs on the ui scheduler after a request
        // finishes, when the view may already be detached, or directly from the offline path of
        // logOut.
        if (isViewAttached()) {
            view.onLogoutFinished();
        }
    }

    private void notifyNetworkError() {
        if (isViewAttached()) {
            view.showNetworkError();
        }
    }

    @Override
    public void detachView() {
        // Subscriptions are released before the view is detached, so their subscribers stop before
        // the view goes away.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void logOut() {
        // When offline, the server is skipped entirely: only the local session is cleared, and no
        // progress is shown.
        if (!NetworkUtils.isNetworkConnected()) {
            clearLocalSession();
            return;
        }

        if (isViewAttached()) {
            view.showLogoutProgress();
        }

        // The token is removed first and then the server logout runs; doOnError only logs, so an
        // error in either step still reaches LogoutSubscriber.onError, and a failed token removal
        // skips the server logout.
        Subscription subscription = userService.removeFcmToken(user.getAccessToken())
                                               .doOnError(ProfilePresenter::logError)
                                               .flatMap(r -> logoutFromServer(r))
                                               .subscribeOn(SchedulerProvider.io())
                                               .observeOn(SchedulerProvider.ui())
                                               .subscribe(new LogoutSubscriber());
        subscriptions.add(subscription);
    }

    void refreshProfileIfStale() {
        Profile profile = UserManager.getCurrentUser().getProfile();
        // A user id of 0 counts as missing, the same as a null profile.
        boolean isProfileMissing = profile == null || profile.getUserId() == 0;
        long lastUpdatedTimestamp = UserManager.getLastUpdateProfileTimestamp();
        // Fetches whenever the saved timestamp is earlier than now. For example, saved 1000 and
        // now 1500 gives 500 > 0, so it fetches; only a timestamp equal to or later than the
        // clock, with a profile present, skips the fetch.
        if (System.currentTimeMillis() - lastUpdatedTimestamp > 0 || isProfileMissing) {
            fetchProfile();
        }
    }

    void fetchProfile() {
        // When offline it returns silently, with no request and no network-error callback.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }

        // gami_profile here and bonus_exp below are the fields mergeProfileResponses reads. These two
        // requests get a fallback that emits a default response (null for the extra info); an error
        // from getProfile is passed on to the subscriber.
        Observable<UserProfileResponse> userProfileResponseObservable = userService.getUserProfileV2(user.getUserId(),
                Collections.singletonList("gami_profile"))
                                                                                   .onErrorResumeNext(e -> userProfileFallback(e));

        // zip combines the first item of each of the three requests into one ProfileResponse
        // through mergeProfileResponses. An error from getProfile, which has no fallback, ends the
        // zip and reaches ProfileSubscriber.onError.
        Subscription s = Observable.zip(
                userService.getProfile(user.getAccessToken(), user.getUserId()),
                userProfileResponseObservable, userService.getUserInfoExtra(user.getAccessToken(), user.getUserId(),
                        Collections.singletonList("bonus_exp")).onErrorResumeNext(e -> userProfileExtraInfoFallback(e)),
                (profileResponse, userProfileResponse, userProfileExtraInfoResponse) -> {
                    return mergeProfileResponses(profileResponse, userProfileResponse, userProfileExtraInfoResponse);
                })
                                   .subscribeOn(SchedulerProvider.io())
                                   .observeOn(SchedulerProvider.ui())
                                   .subscribe(new ProfileSubscriber());

        subscriptions.add(s);
    }

    private class ProfileSubscriber extends ResponseSubscriber<ProfileResponse> {

        @Override
        public void onSuccess(ProfileResponse response) {
            // The current user is updated in place and saved back, so its fields other than the
            // profile keep their values.
            User oldUser = UserManager.getCurrentUser();
            oldUser.setProfile(response.getData());
            UserManager.setCurrentUser(oldUser);
            UserManager.saveDiamond(response.getData().getDiamond());
            UserManager.saveCandy(response.getData().getCandy());
            if (isViewAttached()) {
                view.setProfile();
            }
            // The timestamp is saved only on success, so a failed fetch keeps the previous time
            // that refreshProfileIfStale compares against; the event is posted after the cached
            // data is written.
            UserManager.saveLastUpdateProfileTimestamp(System.currentTimeMillis());
            EventDispatcher.getInstance().post(27);
        }

        @Override
        public void onCompleted() {
            isViewAttached();
        }

        @Override
        public void onError(Throwable e) {
            // Only network errors reach the view; every other error is only logged.
            if (ErrorResolver.isNetworkError(e)) {
                notifyNetworkError();
            }
            logger.e(e.toString());
        }
    }

    private class LogoutSubscriber extends SimpleSubscriber<Response> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The local session is cleared on error too, so the user is logged out locally even
            // when the server calls fail.
            clearLocalSession();
        }

        @Override
        public void onNext(Response response) {
            super.onNext(response);
            clearLocalSession();
        }
    }

}
