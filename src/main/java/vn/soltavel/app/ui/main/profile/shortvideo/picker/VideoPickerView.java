/*
 * Lets a screen learn that loading of local videos began and receive the list.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.picker;

import java.util.List;

import vn.soltavel.app.data.model.LocalVideoProperty;

public interface VideoPickerView {
  void showListVideos(List<LocalVideoProperty> localVideos);
  void onStartGetListVideo();
}
