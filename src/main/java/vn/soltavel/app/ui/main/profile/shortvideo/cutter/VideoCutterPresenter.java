/*
 * Sits between VideoCutterActivity and VideoCutterHelper. It runs thumbnail generation and cutting
 * on the io scheduler, delivers the results on the ui scheduler, checks the selected length before
 * cutting, and checks the output size afterwards. Every subscription goes into one
 * CompositeSubscription, which detachView cancels. The same helper serves both jobs, so
 * genPreviewFrames has to complete before genVideo, otherwise the duration check sees a length of
 * 0.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.cutter;

import android.text.TextUtils;

import java.io.File;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ShortVideoConfiguration;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.RxUtils;

public class VideoCutterPresenter extends BasePresenter<VideoCutterView> {
    private final CompositeSubscription compositeDisposable = new CompositeSubscription();

    private final VideoCutterHelper helper;
    private final long maxFileSize;
    private final long maxDurationUs;
    private final long minDurationUs;

    public VideoCutterPresenter() {
        this.helper = new VideoCutterHelper();
        ShortVideoConfiguration shortVideoConfiguration = ApplicationConfigs.getConfigs().getShortVideoConfiguration();
        minDurationUs = shortVideoConfiguration.getUploadFileMinDuration() * 1000 * 1000;
        maxDurationUs = shortVideoConfiguration.getUploadFileMaxDuration() * 1000 * 1000;
        // The configured value times 1024 gives bytes: 51,200 becomes 52,428,800 bytes, shown as
        // 50 in the too-large toast.
        maxFileSize = shortVideoConfiguration.getUploadFileMaxSize() * 1024L;
    }

    private boolean isDurationValid(float startPosition, float endPosition) {
        // Example: 0.1 to 0.6 of a 40,000,000 µs video gives a 20,000,000 µs clip. It is valid
        // when above the minimum and below the maximum plus one second of tolerance, so a 60 s
        // maximum accepts up to 60,999,999 µs. A zero duration fails because the minimum
        // comparison is strict.
        long clipDuration = (long) ((endPosition - startPosition) * helper.getVideoDuration());
        return minDurationUs < clipDuration && clipDuration < maxDurationUs + 1000 * 1000;
    }

    private boolean isFileSizeValid(String filePath) {
        File file = new File(filePath);
        return file.length() <= maxFileSize;
    }

    private void notifyCutError() {
        if (isViewAttached()) {
            view.onCutError();
        }
    }

    private void notifyFileTooLarge(String filePath) {
        if (isViewAttached()) {
            File file = new File(filePath);
            view.notifyTooLargeSize(file.length(), maxFileSize);
        }
    }

    @Override
    public void detachView() {
        RxUtils.unsubscribe(compositeDisposable);
        super.detachView();
    }

    public void genPreviewFrames(String url) {
        Subscription disposable = helper.asyncGetPreviewFrames(url)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new PreviewFramesSubscriber());
        compositeDisposable.add(disposable);
    }

    public void genVideo(float startPosition, float endPosition) {
        if (!isDurationValid(startPosition, endPosition) && isViewAttached()) {
            // The message gives the configured minimum and maximum in whole seconds.
            String errorMessage = LiveApplication.getInstance().getApplicationContext()
                    .getString(R.string.video_cutter_invalid_video_length, minDurationUs / 1000 / 1000, maxDurationUs / 1000 / 1000);
            view.onCutError(errorMessage);
            return;
        }
        if (isViewAttached()) {
            view.onStartCut();
        }
        // Subscription starts the deferred export on the io scheduler; the result comes back on
        // the ui scheduler.
        Subscription disposable = helper.asyncGenVideo(startPosition, endPosition)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new CutResultSubscriber());
        compositeDisposable.add(disposable);
    }

    private final class CutResultSubscriber extends SimpleSubscriber<String> {
        @Override
        public void onNext(String url) {
            // An empty path means the export failed: the input was missing, the output could not
            // be created, or the muxer reported a state error.
            if (TextUtils.isEmpty(url)) {
                notifyCutError();
            } else if (isFileSizeValid(url)) {
                view.onCutCompleted(url);
            } else {
                notifyFileTooLarge(url);
                // After the view has been told about it, an oversized output is deleted so it does
                // not stay in the output directory.
                new File(url).delete();
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // Any exception during export is shown as the generic cut error.
            notifyCutError();
        }
    }


    private final class PreviewFramesSubscriber extends SimpleSubscriber<PreviewInfo> {
        @Override
        public void onNext(PreviewInfo previewInfo) {
            view.onGenKeyFrameCompleted(previewInfo);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // A thumbnail failure goes through the same cut-error path, so the user gets the
            // generic message and the overlay is hidden.
            notifyCutError();
        }
    }
}
