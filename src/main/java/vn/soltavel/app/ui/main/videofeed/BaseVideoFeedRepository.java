/*
 * Declares two Observable data loaders: by token, or by filter and page.
 */
package vn.soltavel.app.ui.main.videofeed;

import rx.Observable;

public interface BaseVideoFeedRepository<T, I> {

  Observable<T> provideData(String token);

  Observable<T> provideData(String filterTerm, int page, String type, I data);
}
