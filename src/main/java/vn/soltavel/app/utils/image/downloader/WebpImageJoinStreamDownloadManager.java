/*
 * Prefetches the animated images used when a viewer joins a stream, storing them in Fresco's disk
 * cache and relaying status to the base ImageDownloadManager. The constructor hands the base class
 * a controller typed to WebpJoinStreamItemInfo. Its prefetchItemSync turns the item's URL into a
 * Fresco request that carries this manager's shared request listener, then subscribes a
 * per-prefetch progress callback. The listener forwards start, success and failure, and the
 * callback forwards percentage progress. Every helper reaches the singleton through a weak
 * reference and does nothing once it has been collected.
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
import vn.soltavel.app.utils.image.downloader.model.WebpJoinStreamItemInfo;

public final class WebpImageJoinStreamDownloadManager extends ImageDownloadManager<WebpJoinStreamItemInfo> {

  private static final Logger logger = Logger.getLogger(WebpImageJoinStreamDownloadManager.class.getSimpleName(), false);

  /**
   * Shared by all requests this manager creates, so the manager sees start, success and failure
   * events without knowing which item they belong to.
   */
  private final RequestListener requestListener = new WebpJoinStreamRequestStatusListener(this);

  public static WebpImageJoinStreamDownloadManager getInstance() {
    return WebpJoinStreamInstanceHolder.instance;
  }

  private RequestListener getRequestListener() {
    return requestListener;
  }

  private WebpImageJoinStreamDownloadManager() {
    super();

    // Setting the controller during construction guarantees the base class has one before any
    // caller can obtain the instance.
    setController(new WebpJoinStreamDownloadController(this));
  }

  private static final class WebpJoinStreamDownloadController implements DownloadController<WebpJoinStreamItemInfo> {

    final WeakReference<WebpImageJoinStreamDownloadManager> managerRef;

    WebpJoinStreamDownloadController(WebpImageJoinStreamDownloadManager manager) {
      managerRef = new WeakReference<>(manager);
    }

    @Override
    public void prefetchItemSync(WebpJoinStreamItemInfo item) {
      String webpImageUrl = item.getImageUrl();
      Uri imageUri = Uri.parse(webpImageUrl);

      WebpImageJoinStreamDownloadManager downloadManager = managerRef.get();

      // A collected manager means the item is dropped without starting a request or reporting
      // anything.
      if (downloadManager != null) {
        // Only the encoded bytes are fetched into the disk cache, not decoded, and the caller
        // context is null. The subscriber runs on the thread that delivers pipeline events because
        // of CallerThreadExecutor.
        Fresco
            .getImagePipeline()
            .prefetchToDiskCache(
                ImageRequestBuilder.newBuilderWithSource(imageUri)
                    .setRequestListener(downloadManager.getRequestListener())
                    .build(), null
            )
            .subscribe(new WebpJoinStreamProgressCallback<>(downloadManager), CallerThreadExecutor.getInstance());
      }
    }

    @Override
    public boolean isInDiskCacheSync(Uri uri) {
      // Queries Fresco's disk cache synchronously, so the call can block on disk access.
      return Fresco.getImagePipeline().isInDiskCacheSync(uri);
    }
  }

  /**
   * Each prefetch gets its own subscriber. Success and failure handlers are empty because those
   * outcomes are already reported through the request listener, leaving only progress to forward.
   */
  private static final class WebpJoinStreamProgressCallback<T> extends BaseDataSubscriber<T> {

    final WeakReference<ImageDownloadManager> managerRef;

    WebpJoinStreamProgressCallback(ImageDownloadManager manager) {
      managerRef = new WeakReference<>(manager);
    }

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
        // The fraction from 0 to 1 becomes an integer percentage by truncation; for example 0.456
        // gives 45.
        float progress = dataSource.getProgress();
        downloadManager.onDownloadProgress((int)(progress * 100));
      }
    }
  }

  /**
   * Attached to every request, it logs the source URL for each event and forwards start, success
   * and failure to the manager. It ignores the caller context, request id and failure cause.
   */
  private static final class WebpJoinStreamRequestStatusListener extends BaseRequestListener {

    final WeakReference<ImageDownloadManager> managerRef;

    WebpJoinStreamRequestStatusListener(ImageDownloadManager manager) {
      managerRef = new WeakReference<>(manager);
    }

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isImmediate) {
      // The log line runs even if the manager is gone, since it precedes the reference check.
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
   * Creating the instance inside a nested holder defers it to the first getInstance call, and JVM
   * class initialisation makes that creation happen once even under concurrent calls.
   */
  private static final class WebpJoinStreamInstanceHolder {
    private static final WebpImageJoinStreamDownloadManager instance = new WebpImageJoinStreamDownloadManager();
  }
}
