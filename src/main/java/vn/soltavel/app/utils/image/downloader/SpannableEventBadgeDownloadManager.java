/*
 * Turns remote badge images into text spans and keeps them for reuse. addDownloadItem asks Glide
 * for a bitmap at the info's width and height. The first bitmap delivered for that info is wrapped
 * in a BadgeEventIconSpan and stored in a concurrent map. The one registered listener is then told
 * of success or failure, and getBadgeInfo later reads the span back with any equal info. Results
 * are pushed only to whichever listener is set when Glide calls back, so register it before adding
 * items.
 */
package vn.soltavel.app.utils.image.downloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.BadgeEventIconSpan;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.image.downloader.model.GlideBadgeInfo;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Downloads badge bitmaps and caches them as spans keyed by their <code>GlideBadgeInfo</code>.
 *
 * @see BadgeEventIconSpan
 */
public final class SpannableEventBadgeDownloadManager {

  static {
    Logger.getLogger(SpannableEventBadgeDownloadManager.class.getSimpleName(), false);
  }

  /**
   * Keyed by GlideBadgeInfo equality, which compares only URL, width and height, so infos for
   * different chat groups that share an image and size share one span.
   */
  private final Map<GlideBadgeInfo, ReplacementSpan> badgeSpans = new ConcurrentHashMap<>();
  /**
   * Holds one listener at a time; registering replaces the previous one, and while it is null
   * outcomes are dropped.
   */
  private DownloadStatusListener listener;

  public static SpannableEventBadgeDownloadManager getInstance() {
    return EventBadgeInstanceHolder.instance;
  }

  public void addDownloadItem(Context context, GlideBadgeInfo info) {
    final int imageWidth = info.getImageWidth();
    final int imageHeight = info.getImageHeight();

    // DiskCacheStrategy.ALL keeps both the source data and the resized result on disk, so a repeat
    // request for the same URL and size can be served without the network.
    GlideApp.with(context)
        .asBitmap()
        .load(info.getImageUrl())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(imageWidth, imageHeight)
        .placeholder(R.color.silver)
        .into(new SimpleTarget<Bitmap>() {

          @Override
          public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
            ReplacementSpan badgeSpan = badgeSpans.get(info);

            // An existing span is kept rather than replaced, so the first bitmap delivered for a
            // URL and size wins; the listener is still told of success every time.
            if (badgeSpan == null) {
              badgeSpan = new BadgeEventIconSpan(context, resource);
              badgeSpans.put(info, badgeSpan);
            }

            if (listener != null) {
              listener.onSuccess(info);
            }
          }

          @Override
          public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            if (listener != null) {
              listener.onFailure(info);
            }
          }

        });
  }

  /**
   * Returns null until a download for an equal info has succeeded.
   */
  public ReplacementSpan getBadgeInfo(GlideBadgeInfo srcInfo) {
    return badgeSpans.get(srcInfo);
  }

  public void registerDownloadStatusListener(DownloadStatusListener listener) {
    this.listener = listener;
  }

  public void unregisterDownloadStatusListener() {
    this.listener = null;
  }

  public interface DownloadStatusListener {

    void onSuccess(GlideBadgeInfo srcInfo);

    void onFailure(GlideBadgeInfo srcInfo);
  }

  private SpannableEventBadgeDownloadManager() {
  }

  private static final class EventBadgeInstanceHolder {
    private static final SpannableEventBadgeDownloadManager instance = new SpannableEventBadgeDownloadManager();
  }
}
