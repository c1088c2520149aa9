/*
 * Binds the stream swipe information layout, a FrameLayout root holding five CustomFontTextView
 * fields and one progress bar. The inflate overloads inflate it unattached, optionally add it to
 * the given parent, and pass the inflated root to bind. bind resolves the six ids one after
 * another and either returns a binding holding all of them or throws a NullPointerException naming
 * the first absent id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class StreamSwipeInfomationBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView tvNewFansInfo;

  @NonNull
  public final CustomFontTextView tvNewStarsInfo;

  @NonNull
  public final CustomFontTextView tvTimeInfo;

  @NonNull
  public final CustomFontTextView tvTitleInfo;

  @NonNull
  public final CustomFontTextView tvTotalViewerInfo;

  @NonNull
  public final ProgressBar viewProgressbarStreamInfo;

  private StreamSwipeInfomationBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView tvNewFansInfo, @NonNull CustomFontTextView tvNewStarsInfo,
      @NonNull CustomFontTextView tvTimeInfo, @NonNull CustomFontTextView tvTitleInfo,
      @NonNull CustomFontTextView tvTotalViewerInfo,
      @NonNull ProgressBar viewProgressbarStreamInfo) {
    this.rootView = rootView;
    this.tvNewFansInfo = tvNewFansInfo;
    this.tvNewStarsInfo = tvNewStarsInfo;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTitleInfo = tvTitleInfo;
    this.tvTotalViewerInfo = tvTotalViewerInfo;
    this.viewProgressbarStreamInfo = viewProgressbarStreamInfo;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamSwipeInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamSwipeInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs as its
    // search root. parent, if any, contributes only layout params here.
    View root = inflater.inflate(R.layout.stream_swipe_infomation, parent, false);
    // A true flag with a null parent would call addView on null; the single-argument inflate
    // always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamSwipeInfomationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If tv_new_fans_info is present but tv_time_info is missing, id is R.id.tv_time_info at the
      // break and the two remaining lookups are skipped.
      id = R.id.tv_new_fans_info;
      CustomFontTextView tvNewFansInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFansInfo == null) {
        break missingId;
      }

      id = R.id.tv_new_stars_info;
      CustomFontTextView tvNewStarsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStarsInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      CustomFontTextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      CustomFontTextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_viewer_info;
      CustomFontTextView tvTotalViewerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViewerInfo == null) {
        break missingId;
      }

      id = R.id.view_progressbar_stream_info;
      ProgressBar viewProgressbarStreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressbarStreamInfo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six views were found, so a root of another class
      // fails here with a ClassCastException.
      return new StreamSwipeInfomationBinding((FrameLayout) rootView, tvNewFansInfo, tvNewStarsInfo,
          tvTimeInfo, tvTitleInfo, tvTotalViewerInfo, viewProgressbarStreamInfo);
    }
    // Turns the failing id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
