/*
 * Drives the video player screen's network work. Each public action first checks connectivity,
 * then runs a REST call on the io scheduler and delivers the result on the Android main thread to
 * a dedicated subscriber that updates the attached VideoPlayerView. Every subscription goes into
 * one CompositeSubscription, which detachView unsubscribes before the view is released.
 * Subscribers check isViewAttached before touching the view, and the error paths share
 * handleError. Each call reads the access token from the current user at the moment it is made.
 */
package vn.soltavel.app.ui.main.streaming.video;

import android.content.Context;

import rx.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeoutException;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.data.model.videofeed.VideoFeedData;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.ShortVideoService;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoPlayerLikeStatusResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoPlayerShareStatusResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoPlayerViewStatusResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.AppExtensionsKt;

public class VideoPlayerPresenter extends BasePresenter<VideoPlayerView> {

    private final UserService userService;
    private final ShortVideoService videoService;
    /**
     * Holds every in-flight request so detachView can cancel them together.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Application context, used only for the connectivity check, so the presenter keeps no
     * reference to an activity.
     */
    private final Context context;

    /**
     * Reports the follow state the caller asked for, not one read from the response. For example,
     * setFollow(42, false) sends unfollow and stores UNFOLLOW, and on success calls
     * updateFollowStatus(false).
     */
    private final class FollowSubscriber extends ResponseSubscriber<Response> {

        final int followType;

        private FollowSubscriber(int followType) {
            this.followType = followType;
        }

        @Override
        public void onError(Throwable error) {
            handleError(error);
            super.onError(error);
        }

        @Override
        public void onSuccess(Response response) {
            if (!isViewAttached()) {
                return;
            }
            view.updateFollowStatus(followType == FollowType.FOLLOW);
        }
    }

    private final class FetchVideoSubscriber extends ResponseSubscriber<VideoResponse> {

        @Override
        public void onFailure(VideoResponse response) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
                view.showError(new Throwable(""));
            }
            super.onFailure(response);
        }

        @Override
        public void onSuccess(VideoResponse response) {
            if (!isViewAttached()) {
                return;
            }
            view.hideProgressIndicator();
            final VideoFeedData data = response.getData();
            // The view receives a new VideoFeed built from the returned data, not the instance
            // that was passed to fetchVideo.
            final VideoFeed video = new VideoFeed(data.getVideo());
            view.showVideo(video);
        }

        @Override
        public void onError(Throwable error) {
            // handleError may report no network, and then showError still runs. For a
            // TimeoutException the view gets notifyNoNetworkConnection followed by
            // showError(error), with the progress indicator hidden first.
            handleError(error);
            if (isViewAttached()) {
                view.hideProgressIndicator();
                view.showError(error);
            }
            super.onError(error);
        }
    }

    /**
     * The liked flag comes from the request, while the count comes from the response.
     * setIsLikeVideo(v, true) with a server count of 7 calls updateLikeStatus(7, true).
     */
    private final class LikeSubscriber extends ResponseSubscriber<VideoPlayerLikeStatusResponse> {

        final int likeType;

        public LikeSubscriber(int likeType) {
            this.likeType = likeType;
        }

        @Override
        public void onSuccess(VideoPlayerLikeStatusResponse response) {
            if (!isViewAttached()) {
                return;
            }
            final int likeCount = response.getData().getLikeCount();
            view.updateLikeStatus(likeCount, likeType == LikeType.LIKE);
        }

        @Override
        public void onError(Throwable error) {
            handleError(error);
            super.onError(error);
        }
    }

    private final class ViewSubscriber extends ResponseSubscriber<VideoPlayerViewStatusResponse> {

        @Override
        public void onSuccess(VideoPlayerViewStatusResponse response) {
            if (!isViewAttached()) {
                return;
            }
            final int viewCount = response.getData().getViewCount();
            view.updateViewCount(viewCount);
        }

        @Override
        public void onError(Throwable error) {
            handleError(error);
            super.onError(error);
        }
    }

    private final class ShareSubscriber extends ResponseSubscriber<VideoPlayerShareStatusResponse> {

        @Override
        public void onSuccess(VideoPlayerShareStatusResponse response) {
            if (!isViewAttached()) {
                return;
            }
            int shareCount = response.getData().getShareCount();
            view.updateShareCount(shareCount);
        }

        @Override
        public void onError(Throwable error) {
            handleError(error);
            super.onError(error);
        }
    }

    /**
     * Services are taken from ServiceProvider once, at construction, and reused for every request.
     */
    public VideoPlayerPresenter() {
        context = LiveApplication.getInstance().getApplicationContext();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        videoService = ServiceProvider.getShortVideoService();
        userService = ServiceProvider.getUserService();
    }

    /**
     * The view is told there is no network only for UnknownHostException or a timeout. The
     * progress indicator is hidden for any error, but only while a view is attached.
     */
    private void handleError(Throwable error) {
        if (isViewAttached()) {
            view.hideProgressIndicator();
            if (AppExtensionsKt.isConnectionException(error) || error instanceof TimeoutException) {
                view.notifyNoNetworkConnection();
            }
        }
    }

    /**
     * When offline, this returns false without starting any request and tells an attached view
     * there is no network. Callers return early, so fetchVideo then never shows its progress
     * indicator.
     */
    private boolean ensureNetworkConnected() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (isViewAttached()) {
                view.notifyNoNetworkConnection();
            }
            return false;
        }
        return true;
    }

    @Override
    public void detachView() {
        // Subscriptions are stopped before super.detachView releases the view. Results already
        // delivered are still covered by each subscriber's isViewAttached check.
        RxUtils.unsubscribe(subscriptions);
        super.detachView();
    }

    public void fetchVideo(final VideoFeed video) {
        if (!ensureNetworkConnected()) {
            return;
        }
        // Progress is shown only after the network check passes. Every FetchVideoSubscriber
        // outcome (success, failure or error) hides it again.
        if (isViewAttached()) {
            view.showProgressIndicator();
        }
        final String accessToken = UserManager.getCurrentUser().getAccessToken();
        // subscribeOn io keeps the request off the main thread. observeOn mainThread is needed
        // because the subscribers touch views.
        subscriptions.add(videoService.fetchVideo(video.getId(), accessToken)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FetchVideoSubscriber()));
    }

    /**
     * serviceName is passed to the share endpoint unchanged. The view only receives the new share
     * count from the response.
     */
    public void finishShareVideo(VideoFeed video, String serviceName) {
        if (!ensureNetworkConnected()) {
            return;
        }
        final String accessToken = UserManager.getCurrentUser().getAccessToken();
        subscriptions.add(videoService.shareVideo(accessToken, serviceName, video.getId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareSubscriber()));
    }

    /**
     * Records a view of the video on the server and passes the returned count to updateViewCount.
     */
    public void finishViewVideo(VideoFeed video) {
        if (!ensureNetworkConnected()) {
            return;
        }
        final String accessToken = UserManager.getCurrentUser().getAccessToken();
        subscriptions.add(videoService.viewVideo(accessToken, video.getId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewSubscriber()));
    }

    public void setFollow(int userId, boolean isFollow) {
        if (!ensureNetworkConnected()) {
            return;
        }
        final String accessToken = UserManager.getCurrentUser().getAccessToken();
        // The follow and unfollow endpoints share the Response type, so one subscriber class
        // handles both.
        final rx.Observable<Response> followObservable = isFollow
                ? userService.follow(userId, accessToken)
                : userService.unfollow(userId, accessToken);
        final int followType = isFollow ? FollowType.FOLLOW : FollowType.UNFOLLOW;
        final FollowSubscriber subscriber = new FollowSubscriber(followType);
        subscriptions.add(followObservable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public void setIsLikeVideo(final VideoFeed video, boolean isLike) {
        if (!ensureNetworkConnected()) {
            return;
        }
        final String accessToken = UserManager.getCurrentUser().getAccessToken();
        // Like and unlike return the same response type, so LikeSubscriber only needs the
        // requested type to tell them apart.
        final rx.Observable<VideoPlayerLikeStatusResponse> likeObservable = isLike
                ? videoService.likePlayerVideo(accessToken, video.getId())
                : videoService.unlikePlayerVideo(accessToken, video.getId());
        final int likeType = isLike ? LikeType.LIKE : LikeType.UNLIKE;
        final LikeSubscriber subscriber = new LikeSubscriber(likeType);
        subscriptions.add(likeObservable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * SOURCE retention drops these annotations after compilation, so only the int constants 1 and
     * 2 exist at runtime. The subscribers compare only against FOLLOW and LIKE, so any other value
     * counts as the negative state.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowType {
        int FOLLOW = 1;
        int UNFOLLOW = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LikeType {
        int LIKE = 1;
        int UNLIKE = 2;
    }
}
