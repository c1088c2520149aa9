/*
 * Connects a VideoPickerActivity to its layout: four fields are filled from views found by id, and
 * the back and next views get click listeners that call onBackClick and onNextClick. A lookup
 * fails when its view is absent or has the wrong type. unbind undoes all of this and may run only
 * once.
 */
package vn.soltavel.app.ui.main.profile.shortvideo.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public class VideoPickerActivity_ViewBinding implements Unbinder  {
  private VideoPickerActivity target;

  private View backButton;
  private View nextButton;

  public VideoPickerActivity_ViewBinding(VideoPickerActivity target) {
    // The window's decor view is searched, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPickerActivity_ViewBinding(VideoPickerActivity target, View source) {
    this.target = target;

    View view;
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'mPlayerView'", PlayerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.videos_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mOverlay = Utils.findRequiredView(source, R.id.overlay, "field 'mOverlay'");
    target.mEmptyDataLayout = Utils.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyDataLayout'", EmptyDataLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backButton = view;
    // DebouncingOnClickListener drops a click that follows too closely after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onNextClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPickerActivity target = this.target;
    // A second unbind throws because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.mRecyclerView = null;
    target.mOverlay = null;
    target.mEmptyDataLayout = null;

    // Listeners are removed because they capture target; the button references are kept only for
    // this step.
    backButton.setOnClickListener(null);
    backButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
