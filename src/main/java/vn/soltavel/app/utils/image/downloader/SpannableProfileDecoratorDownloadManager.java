/*
 * Downloads profile decoration images through Glide and caches each as a text span.
 * addDownloadItem requests a bitmap sized to the info's width and height. On the first success for
 * an info it wraps the bitmap in a BadgeEventIconSpan and stores it in a concurrent map. It then
 * reports success or failure to the single registered listener. getDecorInfo returns the stored
 * span for any info equal to the one that was downloaded, or null if none has succeeded yet.
 */
package vn.soltavel.app.utils.image.downloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ReplacementSpan;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.BadgeEventIconSpan;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.image.downloader.model.GlideProfileDecorInfo;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Downloads profile decoration bitmaps and caches them as spans keyed by their <code>GlideProfileDecorInfo</code>.
 *
 * @see BadgeEventIconSpan
 */
public final class SpannableProfileDecoratorDownloadManager {

  static {
    Logger.getLogger(SpannableProfileDecoratorDownloadManager.class.getSimpleName(), false);
  }

  /**
   * Lookups depend on GlideProfileDecorInfo equality, which ignores the chat group data, so
   * identical URL and size pairs map to one shared span.
   */
  private final Map<GlideProfileDecorInfo, ReplacementSpan> decorSpans = new ConcurrentHashMap<>();
  /**
   * Only the most recently registered listener receives outcomes; a null field means results
   * arriving from Glide are not reported anywhere.
   */
  private DownloadStatusListener listener;

  public static SpannableProfileDecoratorDownloadManager getInstance() {
    return ProfileDecoratorInstanceHolder.instance;
  }

  public void addDownloadItem(Context context, GlideProfileDecorInfo info) {
    final int imageWidth = info.getImageWidth();
    final int imageHeight = info.getImageHeight();

    // The override size makes Glide decode and cache the bitmap at the info's dimensions, and
    // DiskCacheStrategy.ALL stores both the original and the resized data.
    GlideApp.with(context)
        .asBitmap()
        .load(info.getImageUrl())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(imageWidth, imageHeight)
        .placeholder(R.color.silver)
        .into(new SimpleTarget<Bitmap>() {

          @Override
          public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
            ReplacementSpan decorSpan = decorSpans.get(info);

            // A span already present for an equal info is left in place, so later deliveries of
            // the same image do not create a new span but still notify the listener.
            if (decorSpan == null) {
              decorSpan = new BadgeEventIconSpan(context, resource);
              decorSpans.put(info, decorSpan);
            }

            if (listener != null) {
              listener.onSuccess(info);
            }
          }

          @Override
          public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
            if (listener != null) {
              listener.onFailure(info);
            }
          }

        });
  }

  /**
   * Null means no download for an equal info has completed successfully.
   */
  public ReplacementSpan getDecorInfo(GlideProfileDecorInfo srcInfo) {
    return decorSpans.get(srcInfo);
  }

  public void registerDownloadStatusListener(DownloadStatusListener listener) {
    this.listener = listener;
  }

  public void unregisterDownloadStatusListener() {
    this.listener = null;
  }

  public interface DownloadStatusListener {

    void onSuccess(GlideProfileDecorInfo srcInfo);

    void onFailure(GlideProfileDecorInfo srcInfo);
  }

  private SpannableProfileDecoratorDownloadManager() {
  }

  private static final class ProfileDecoratorInstanceHolder {
    private static final SpannableProfileDecoratorDownloadManager instance = new SpannableProfileDecoratorDownloadManager();
  }
}
