package vn.soltavel.app.ui.main.videofeed;

import rx.e_2;

public interface BaseVideoFeedRepository<T, I> {

  e_2<T> provideData(String token);

  /**
   * Paged variant taking a filter term, page number, type and extra data.
   */
  e_2<T> provideData(String filterTerm, int page, String type, I data);
}
