/*
 * Turns the current row of a MediaStore video cursor into a LocalVideoProperty with id, path, size
 * and duration, exposed as MAPPER.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.picker;

import android.database.Cursor;
import android.provider.MediaStore;

import vn.soltavel.app.data.local.Mapper;
import vn.soltavel.app.data.model.LocalVideoProperty;

final class VideoPropertyMapper {
  public static final Mapper<Cursor, LocalVideoProperty> MAPPER = VideoPropertyMapper::fromCursor;

  /**
   * Reads the row the cursor is on without moving it; a missing column throws, the trace is
   * printed and the partly filled object is still returned.
   */
  private static LocalVideoProperty fromCursor(Cursor cursor) {
    LocalVideoProperty video = new LocalVideoProperty();
    try {
      video.setVideoId(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
      video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
      video.setSize(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
      video.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));

    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return video;
  }
}
