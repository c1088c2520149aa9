/*
 * Prefetches animated gift images into Fresco's disk cache and reports their progress to the base
 * ImageDownloadManager. The constructor installs a controller whose prefetchItemSync builds a
 * Fresco request for the item's URL and starts a disk-cache prefetch. Two helpers feed events
 * back: a request listener shared by every request, which forwards start, success and failure, and
 * a data subscriber per prefetch, which forwards progress as a percentage. All helpers reach the
 * singleton manager only through weak references and check for null before calling it.
 */
package vn.soltavel.app.utils.image.downloader;

import android.net.Uri;

import java.lang.ref.WeakReference;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.image.downloader.model.WebpGiftItemInfo;

public final class WebpImageDownloadManager extends ImageDownloadManager<WebpGiftItemInfo> {

  private static final Logger logger = Logger.getLogger(WebpImageDownloadManager.class.getSimpleName(), false);

  /**
   * One listener instance is attached to every request this manager builds, so events from all
   * prefetches arrive at the same manager callbacks and cannot be told apart by item.
   */
  private final RequestListener requestListener = new WebpRequestStatusListener(this);

  public static WebpImageDownloadManager getInstance() {
    return WebpInstanceHolder.instance;
  }

  private RequestListener getRequestListener() {
    return requestListener;
  }

  private WebpImageDownloadManager() {
    super();

    // The controller is installed in the constructor, so it is already in place when getInstance
    // first returns the manager.
    setController(new WebpDownloadController<>(this));
  }

  private static final class WebpDownloadController<T extends WebpGiftItemInfo> implements DownloadController<T> {

    final WeakReference<WebpImageDownloadManager> managerRef;

    WebpDownloadController(WebpImageDownloadManager manager) {
      managerRef = new WeakReference<>(manager);
    }

    @Override
    public void prefetchItemSync(T item) {
      Uri imageUri = Uri.parse(item.getImageUrl());
      WebpImageDownloadManager downloadManager = managerRef.get();

      // If the manager has been collected the item is skipped: no request is made and no callback
      // fires.
      if (downloadManager != null) {
        // prefetchToDiskCache fetches the encoded image into the disk cache without decoding it,
        // with a null caller context. CallerThreadExecutor makes the subscriber run on whatever
        // thread the pipeline delivers on.
        Fresco
            .getImagePipeline()
            .prefetchToDiskCache(
                ImageRequestBuilder.newBuilderWithSource(imageUri)
                    .setRequestListener(downloadManager.getRequestListener())
                    .build(), null
            )
            .subscribe(new WebpProgressCallback<>(downloadManager), CallerThreadExecutor.getInstance());
      }
    }

    @Override
    public boolean isInDiskCacheSync(Uri uri) {
      // A synchronous lookup in Fresco's disk cache, which may block the calling thread on disk
      // I/O.
      return Fresco.getImagePipeline().isInDiskCacheSync(uri);
    }
  }

  /**
   * A fresh subscriber is created for each prefetch and only relays progress; completion and
   * failure reach the manager through the request listener.
   */
  private static final class WebpProgressCallback<T> extends BaseDataSubscriber<T> {

    final WeakReference<ImageDownloadManager> managerRef;

    WebpProgressCallback(ImageDownloadManager manager) {
      managerRef = new WeakReference<>(manager);
    }

    /**
     * This callback and onFailureImpl take no action. Only onProgressUpdate forwards anything to the manager.
     */
    @Override
    protected void onNewResultImpl(DataSource<T> dataSource) {
    }

    @Override
    protected void onFailureImpl(DataSource<T> dataSource) {
    }

    @Override
    public void onProgressUpdate(DataSource<T> dataSource) {
      ImageDownloadManager downloadManager = managerRef.get();

      if (downloadManager != null) {
        // getProgress is a fraction from 0 to 1 that is scaled to a whole percentage; the cast
        // truncates, so 0.999 is reported as 99 and only 1.0 as 100.
        float progress = dataSource.getProgress();
        downloadManager.onDownloadProgress((int)(progress * 100));
      }
    }
  }

  /**
   * Logs each request's source URL and maps the pipeline's start, success and failure events onto
   * the matching manager calls, ignoring request ids and the throwable.
   */
  private static final class WebpRequestStatusListener extends BaseRequestListener {

    final WeakReference<ImageDownloadManager> managerRef;

    WebpRequestStatusListener(ImageDownloadManager manager) {
      managerRef = new WeakReference<>(manager);
    }

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isImmediate) {
      // Logging happens before the null check, so events are still logged after the manager has
      // been collected.
      logger.d("onRequestStart url=%s", request.getSourceUri().toString());
      ImageDownloadManager downloadManager = managerRef.get();

      if (downloadManager != null) {
        downloadManager.onDownloadStart();
      }
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isImmediate) {
      logger.d("onRequestSuccess url=%s", request.getSourceUri().toString());
      ImageDownloadManager downloadManager = managerRef.get();

      if (downloadManager != null) {
        downloadManager.onDownloadSuccess();
      }
    }

    @Override
    public void onRequestFailure(ImageRequest request, String id, Throwable throwable, boolean isImmediate) {
      logger.d("onRequestFailure url=%s", request.getSourceUri().toString());
      ImageDownloadManager downloadManager = managerRef.get();

      if (downloadManager != null) {
        downloadManager.onDownloadFailure();
      }
    }
  }

  /**
   * The holder class is initialised, and the singleton created, only on the first getInstance
   * call, and JVM class initialisation makes that creation happen once across threads.
   */
  private static final class WebpInstanceHolder {
    private static final WebpImageDownloadManager instance = new WebpImageDownloadManager();
  }
}
