/*
 * Base for prefetchable image items. It holds a download state, one of four int constants, and a
 * retry counter. Subclasses only supply the image URL. Callers read and change state through
 * paired query and mark methods, none of which check the current state, and they count retries
 * until the limit of three is reached.
 */
package vn.soltavel.app.utils.image.downloader.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ImageIdentityItem {
  /**
   * SOURCE retention means the annotation only guides static checks and is gone at runtime, so the
   * int field can still hold any value.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface State {
    int STATE_NEWLY_CREATED = 0;
    int STATE_SUCCESSFULLY_PREFETCHED = 1;
    int STATE_PREFETCHED_ERROR = 2;
    int STATE_PREFETCHING = 3;
  }

  @State private int state;
  /**
   * Only ever incremented; nothing here resets it.
   */
  private int downloadRetryCount = 0;

  public ImageIdentityItem(@State int state) {
    this.state = state;
  }

  public abstract String getImageUrl();

  /**
   * Becomes true once three retries have been counted, for example after
   * increaseRetryDownloadCount has been called three times, and stays true.
   */
  public boolean isExceedDownloadingCount() {
    return downloadRetryCount >= 3;
  }

  public void increaseRetryDownloadCount() {
    downloadRetryCount++;
  }

  public boolean isCreated() {
    return (state == State.STATE_NEWLY_CREATED);
  }

  public boolean isPrefetched() {
    return (state == State.STATE_SUCCESSFULLY_PREFETCHED);
  }

  public boolean isPrefetchedError() {
    return (state == State.STATE_PREFETCHED_ERROR);
  }

  public boolean isPrefetching() {
    return (state == State.STATE_PREFETCHING);
  }

  public void markCreated() {
    this.state = State.STATE_NEWLY_CREATED;
  }

  public void markPrefetchedError() {
    this.state = State.STATE_PREFETCHED_ERROR;
  }

  public void markPrefetching() {
    this.state = State.STATE_PREFETCHING;
  }

  public void markPrefetched() {
    this.state = State.STATE_SUCCESSFULLY_PREFETCHED;
  }
}
