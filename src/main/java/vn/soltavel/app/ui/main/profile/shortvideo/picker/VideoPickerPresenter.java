/*
 * Loads the device's videos for the picker screen. getAllVideoFiles tells an attached view that
 * loading started, runs queryVideos on the io scheduler and delivers the list on the ui scheduler
 * to the view's showListVideos. The running subscription is held in one field, so a new load or
 * detachView can drop it, and each callback first checks that a view is still attached.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.picker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.model.LocalVideoProperty;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.RxUtils;

/**
 * Reads the device's videos from the media store, newest first, off the main thread and hands
 * them to the picker screen.
 */
final class VideoPickerPresenter extends BasePresenter<VideoPickerView> {

    private Subscription subscription;

    /**
     * Asks the media store for the id, file path, size and duration of external videos, sorted by
     * DATE_ADDED descending; a null cursor gives an empty list.
     */
    private static List<LocalVideoProperty> queryVideos() {
        List<LocalVideoProperty> videos = new ArrayList<>();
        ContentResolver resolver = LiveApplication.getInstance().getContentResolver();
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null,
                null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return videos;
        }
        // Closing in finally releases the cursor even if the mapper throws for a row.
        try {
            while (cursor.moveToNext()) {
                videos.add(VideoPropertyMapper.MAPPER.map(cursor));
            }
        } finally {
            cursor.close();
        }
        return videos;
    }

    void getAllVideoFiles() {
        if (isViewAttached()) {
            view.onStartGetListVideo();
        }
        // The previous subscription goes to RxUtils.unsubscribe first, so after repeated calls
        // only the newest query's result reaches the view.
        RxUtils.unsubscribe(subscription);
        subscription = Observable.fromCallable(VideoPickerPresenter::queryVideos)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SimpleSubscriber<List<LocalVideoProperty>>() {
                    @Override
                    public void onNext(List<LocalVideoProperty> videos) {
                        if (isViewAttached()) {
                            view.showListVideos(videos);
                        }
                    }

                    // A failed query still hands the view an empty list, so it gets a result
                    // either way.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            view.showListVideos(new ArrayList<>());
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // Dropping the query before super.detachView() keeps a late result from arriving for a
        // screen that is going away.
        RxUtils.unsubscribe(subscription);
        super.detachView();
    }
}
