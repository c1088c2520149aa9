package vn.soltavel.app.utils.image.downloader;

import android.net.Uri;

import java.lang.ref.WeakReference;

import t3.a_2;

import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.image.downloader.model.WebpGiftItemInfo;

public final class WebpImageDownloadManager extends ImageDownloadManager<WebpGiftItemInfo> {

  private static final Logger logger = Logger.getLogger(WebpImageDownloadManager.class.getSimpleName(), false);

  /**
   * Field initializers run right after super() returns. This listener therefore exists before the
   * constructor body passes the controller to setController.
   */
  private final t5.e_2 requestListener = new WebpRequestStatusListener(this);

  public static WebpImageDownloadManager getInstance() {
    return WebpInstanceHolder.instance;
  }

  private t5.e_2 getRequestListener() {
    return requestListener;
  }

  private WebpImageDownloadManager() {
    super();

    setController(new WebpDownloadController<>(this));
  }

  private static final class WebpDownloadController<T extends WebpGiftItemInfo> implements DownloadController<T> {

    /**
     * The manager is reached only through a weak reference. Each use checks for null and does
     * nothing if it is gone.
     */
    final WeakReference<WebpImageDownloadManager> managerRef;

    WebpDownloadController(WebpImageDownloadManager manager) {
      managerRef = new WeakReference<>(manager);
    }

    @Override
    public void prefetchItemSync(T item) {
      // getImageUrl returns null for a missing or empty URL, and Uri.parse throws on null, so such
      // items must not reach this method. The parse runs even when the manager is gone.
      Uri imageUri = Uri.parse(item.getImageUrl());
      WebpImageDownloadManager downloadManager = managerRef.get();

      if (downloadManager != null) {
        // Every request built here carries the same shared request listener instance.
        i4.c_2
            .a()
            .i(
                v5.c_2.s(imageUri)
                    .A(downloadManager.getRequestListener())
                    .a(), null
            )
            .c(new WebpProgressCallback<>(downloadManager), a_2.a());
      }
    }

    @Override
    public boolean isInDiskCacheSync(Uri uri) {
      return i4.c_2.a().f(uri);
    }
  }

  private static final class WebpProgressCallback<T> extends f4.b_2<T> {

    final WeakReference<ImageDownloadManager> managerRef;

    WebpProgressCallback(ImageDownloadManager manager) {
      managerRef = new WeakReference<>(manager);
    }

    /**
     * This callback and f take no action. Only c forwards anything to the manager.
     */
    @Override
    protected void e(f4.c_2<T> dataSource) {
    }

    @Override
    protected void f(f4.c_2<T> dataSource) {
    }

    @Override
    public void c(f4.c_2<T> dataSource) {
      ImageDownloadManager downloadManager = managerRef.get();

      if (downloadManager != null) {
        // Scaled by 100 and truncated toward zero, so 0.456 gives 45 and anything below 0.01 gives
        // 0.
        float progress = dataSource.e();
        downloadManager.onDownloadProgress((int)(progress * 100));
      }
    }
  }

  private static final class WebpRequestStatusListener extends t5.a_2 {

    final WeakReference<ImageDownloadManager> managerRef;

    WebpRequestStatusListener(ImageDownloadManager manager) {
      managerRef = new WeakReference<>(manager);
    }

    @Override
    public void h(v5.b_2 request, Object callerContext, String requestId, boolean isImmediate) {
      // The log line is written before the null check, so it appears even when the manager is no
      // longer reachable.
      logger.d("onRequestStart url=%s", request.p().toString());
      ImageDownloadManager downloadManager = managerRef.get();

      if (downloadManager != null) {
        downloadManager.onDownloadStart();
      }
    }

    @Override
    public void f(v5.b_2 request, String requestId, boolean isImmediate) {
      logger.d("onRequestSuccess url=%s", request.p().toString());
      ImageDownloadManager downloadManager = managerRef.get();

      if (downloadManager != null) {
        downloadManager.onDownloadSuccess();
      }
    }

    @Override
    public void d(v5.b_2 request, String id, Throwable throwable, boolean isImmediate) {
      logger.d("onRequestFailure url=%s", request.p().toString());
      ImageDownloadManager downloadManager = managerRef.get();

      if (downloadManager != null) {
        downloadManager.onDownloadFailure();
      }
    }
  }

  private static final class WebpInstanceHolder {
    private static final WebpImageDownloadManager instance = new WebpImageDownloadManager();
  }
}
