/*
 * Loads and posts comments for one video and hands the results to an attached VideoCommentView.
 * fetchCommentList asks for one page after the paging's last item id, refresh resets the paging
 * and then fetches, and sendComment posts one comment and passes the created comment and the new
 * total to the view. Both requests run on the io scheduler, deliver on the main thread and are
 * held in one CompositeSubscription, which detachView() unsubscribes. The LastIndexPaging is
 * supplied by the caller and is updated here: the loading flag as requests start and end, and the
 * has-next flag and last item id after each page.
 */
package vn.soltavel.app.ui.main.streaming.video.comment;

import android.content.Context;

import rx.android.schedulers.AndroidSchedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.videofeed.VideoComment;
import vn.soltavel.app.data.model.videofeed.VideoCommentData;
import vn.soltavel.app.data.model.videofeed.VideoCommentListData;
import vn.soltavel.app.data.model.videofeed.VideoPostCommentResultListData;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.ShortVideoService;
import vn.soltavel.app.data.remote.rest.request.videofeed.VideoPostComment;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoCommentListResponse;
import vn.soltavel.app.data.remote.rest.response.videofeed.VideoPostCommentResultListResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.widget.LastIndexPaging;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;

public final class VideoCommentPresenter extends BasePresenter<VideoCommentView> {
    /**
     * The application context outlives any attached view, so the connectivity checks can use it at
     * any time.
     */
    private final Context appContext = LiveApplication.getInstance().getApplicationContext();
    private final LastIndexPaging<String> paging;
    /**
     * Holds every request in flight so that detachView() can cancel all of them together.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private final ShortVideoService videoService;

    private final class CommentListSubscriber extends ResponseSubscriber<VideoCommentListResponse> {

        @Override
        public void onError(Throwable e) {
            hideProgress();
            // Only unknown-host and timeout errors show the no-network state. Any other error just
            // hides the progress and is passed on to the base handler.
            if (e instanceof UnknownHostException) {
                if (isViewAttached()) {
                    view.showNoNetworkConnection();
                }
            } else if ((e instanceof TimeoutException || e instanceof SocketTimeoutException) && isViewAttached()) {
                view.showNoNetworkConnection();
            }
            // The loading flag is cleared so that a later scroll can ask for the next page.
            paging.setLoading(false);
            super.onError(e);
        }

        @Override
        public void onFailure(VideoCommentListResponse response) {
            hideProgress();
            paging.setLoading(false);
            super.onFailure(response);
        }

        @Override
        public void onStart() {
            super.onStart();
            paging.setLoading(true);
        }

        @Override
        public void onSuccess(VideoCommentListResponse response) {
            // With no view attached, the whole response is ignored, including the paging updates
            // below.
            if (isViewAttached()) {
                view.hideProgressIndicator();
                view.hideNoNetworkConnection();
                List<VideoComment> comments = new VideoCommentTransformer().transform(response);
                VideoCommentListData listData = response.getData();
                // This is read before setLastItemId below changes the paging, so it tells whether
                // this response is the first page, as after refresh().
                boolean isFirstPage = paging.isBeforeFirstPage();
                if (listData != null) {
                    view.insertNewComments(comments, listData.getTotal(), isFirstPage);
                }
                if (!CollectionUtils.isEmpty(comments)) {
                    // For example, with a page size of 20, a page of 20 comments keeps has-next
                    // true, and a page of 7 sets it false. An empty page leaves both has-next and
                    // the last id unchanged.
                    paging.setHasNext(comments.size() >= paging.getPageSize());
                    // The next request continues after the id of the last comment, which is passed
                    // as a string.
                    VideoComment item = comments.get(comments.size() - 1);
                    String lastID = String.valueOf(item.getId());
                    paging.setLastItemId(lastID);
                }
                paging.setLoading(false);
            }
        }
    }

    /**
     * Posting does not move the paging cursor, so this subscriber never touches the paging.
     */
    private final class PostCommentSubscriber extends ResponseSubscriber<VideoPostCommentResultListResponse> {

        @Override
        public void onError(Throwable e) {
            hideProgress();
            if (e instanceof UnknownHostException) {
                if (isViewAttached()) {
                    view.showNoNetworkConnection();
                }
            } else if ((e instanceof TimeoutException || e instanceof SocketTimeoutException) && isViewAttached()) {
                view.showNoNetworkConnection();
            }
            super.onError(e);
        }

        @Override
        public void onFailure(VideoPostCommentResultListResponse response) {
            hideProgress();
            super.onFailure(response);
        }

        @Override
        public void onSuccess(VideoPostCommentResultListResponse response) {
            if (isViewAttached()) {
                view.hideProgressIndicator();
                view.hideNoNetworkConnection();
                VideoPostCommentResultListData resultListData = response.getData();
                // When the result carries no data, only the progress is hidden and no comment is
                // inserted.
                if (resultListData != null) {
                    VideoCommentData videoCommentData = resultListData.getItem();
                    VideoComment videoComment = new VideoComment(videoCommentData);
                    int total = resultListData.getTotal();
                    view.insertNewComment(videoComment, total);
                }
            }
        }
    }

    /**
     * The paging object is shared with the caller, which can also read it, for example to drive
     * scroll loading.
     */
    public VideoCommentPresenter(LastIndexPaging<String> paging) {
        this.paging = paging;
        this.videoService = ServiceProvider.getShortVideoService();
    }

    private void hideProgress() {
        if (isViewAttached()) {
            view.hideProgressIndicator();
        }
    }

    private void showNoNetwork() {
        if (isViewAttached()) {
            view.showNoNetworkConnection();
        }
    }

    private void showProgress() {
        if (isViewAttached()) {
            view.showProgressIndicator();
        }
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled before the view is detached.
        RxUtils.unsubscribe(this.subscriptions);
        super.detachView();
    }

    public void fetchCommentList(String videoId) {
        // When offline, no request is made and the paging stays as it is.
        if (!NetworkUtils.isNetworkConnected(this.appContext)) {
            showNoNetwork();
        } else {
            showProgress();
            String userAccessToken = UserManager.getCurrentUser().getAccessToken();
            // The cursor is the id of the last comment from the previous page.
            String lastId = this.paging.getLastItemId();
            int limit = this.paging.getPageSize();
            this.subscriptions.add(this.videoService.getVideoComments(videoId, userAccessToken, lastId, limit).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentListSubscriber()));
        }
    }

    public void refresh(String videoId) {
        // The reset comes first, so the fetch starts over instead of continuing after the last id.
        this.paging.reset();
        fetchCommentList(videoId);
    }

    public void sendComment(String videoId, String comment) {
        if (!NetworkUtils.isNetworkConnected(this.appContext)) {
            showNoNetwork();
        } else {
            // The same progress indicator and no-network handling are used as for loading the
            // list.
            showProgress();
            String userAccessToken = UserManager.getCurrentUser().getAccessToken();
            VideoPostComment postComment = new VideoPostComment(comment);
            this.subscriptions.add(this.videoService.postVideoComment(videoId, userAccessToken, postComment).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PostCommentSubscriber()));
        }
    }
}
