/*
 * Shows local videos as rows with a thumbnail and formatted duration, and keeps one row selected.
 * setData replaces the adapter's list and redraws. Each holder binds its row and, if its position
 * equals selectedPosition, marks the view selected and reports that video to the listener. A tap
 * unmarks the previous selected view, marks the tapped one, stores its position and reports it.
 * Because selectedPosition starts at 0, binding the first row selects and reports it before any
 * tap.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.LocalVideoProperty;
import vn.soltavel.app.utils.StringUtils;

public class VideoPickerAdapter extends RecyclerView.Adapter<VideoPickerAdapter.VideoHolder> {
  private final List<LocalVideoProperty> videos = new ArrayList<>();
  private OnVideoClickListener videoClickListener;
  /**
   * Keeps the view last marked selected so the next tap can unmark it.
   */
  private View selectedView;
  /**
   * Adapter position of the selected video; 0 makes the first row the default choice.
   */
  private int selectedPosition = 0;

  private void clearSelection() {
    if (selectedView != null) {
      selectedView.setSelected(false);
    }
  }

  /**
   * Returns null for any position out of range, including the -1 that getAdapterPosition gives for
   * a holder not tied to data.
   */
  public LocalVideoProperty getItem(int position) {
    if (position < 0 || position >= getItemCount()) {
      return null;
    }
    return videos.get(position);
  }

  @Override
  public int getItemCount() {
    return videos.size();
  }

  /**
   * Copies the items into the adapter's own list, so later changes to the caller's list don't
   * show; null just empties it.
   */
  public void setData(List<LocalVideoProperty> videos) {
    this.videos.clear();
    if (videos != null) {
      this.videos.addAll(videos);
    }
    notifyDataSetChanged();
  }

  public void setVideoClickListener(OnVideoClickListener videoClickListener) {
    this.videoClickListener = videoClickListener;
  }

  @Override
  public void onBindViewHolder(VideoHolder videoHolder, int position) {
    LocalVideoProperty video = videos.get(position);
    videoHolder.bindData(video);
  }

  @Override
  public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.row_video_picker, parent, false);
    return new VideoHolder(view);
  }

  public interface OnVideoClickListener {
    void onVideoClick(LocalVideoProperty video);
  }

  protected final class VideoHolder extends RecyclerView.ViewHolder {
    private ImageView thumbnailView;
    private TextView durationView;

    public VideoHolder(View itemView) {
      super(itemView);
      thumbnailView = itemView.findViewById(R.id.thumbnail);
      durationView = itemView.findViewById(R.id.duration);

      itemView.setOnClickListener(v -> {
        clearSelection();
        // clearSelection has already unmarked selectedView, so tapping the selected row again
        // leaves it selected rather than toggling it off.
        v.setSelected(!v.isSelected());
        selectedView = v;
        selectedPosition = getAdapterPosition();
        dispatchClick();
      });
    }

    private void dispatchClick() {
      if (videoClickListener != null) {
        videoClickListener.onVideoClick(getItem(selectedPosition));
      }
    }

    public void bindData(LocalVideoProperty video) {
      Bitmap thumbnailBmp = video.getThumbnail();
      thumbnailView.setImageBitmap(thumbnailBmp);
      durationView.setText(StringUtils.formatVideoDuration(video.getDuration()));

      // Rebinding the row at selectedPosition marks it again and calls the listener again, so the
      // listener can fire each time that row is bound, not only on taps.
      if (selectedPosition == getAdapterPosition()){
        itemView.setSelected(true);
        selectedView = itemView;
        dispatchClick();
      } else {
        itemView.setSelected(false);
      }
    }
  }
}
