/*
 * Binds stream_filter_option_layout, a LinearLayout holding three AppCompatSeekBars and a
 * SwitchCompat. The root is held twice: privately as root, which getRoot returns, and publicly as
 * rootView. bind fills both from the same cast, so they are one object. The constructor parameter
 * for the public field is named rootView_, and the private field that getRoot reads is named root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class StreamFilterOptionLayoutBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatSeekBar beautySeekbar;

  @NonNull
  public final AppCompatSeekBar brightSeekbar;

  @NonNull
  public final SwitchCompat filterSwitch;

  /**
   * The same instance as getRoot's result. It is set from the root cast in bind, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar toneSeekbar;

  private StreamFilterOptionLayoutBinding(@NonNull LinearLayout root,
      @NonNull AppCompatSeekBar beautySeekbar, @NonNull AppCompatSeekBar brightSeekbar,
      @NonNull SwitchCompat filterSwitch, @NonNull LinearLayout rootView_,
      @NonNull AppCompatSeekBar toneSeekbar) {
    this.root = root;
    this.beautySeekbar = beautySeekbar;
    this.brightSeekbar = brightSeekbar;
    this.filterSwitch = filterSwitch;
    this.rootView = rootView_;
    this.toneSeekbar = toneSeekbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StreamFilterOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only when asked, in which case parent must be non-null. Then it
   * passes the new root to bind.
   */
  @NonNull
  public static StreamFilterOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_filter_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks beauty_seekbar, bright_seekbar and filter_switch, then casts the root, then checks
   * tone_seekbar. A root that is not a LinearLayout but has the first three children fails with
   * ClassCastException before tone_seekbar is examined. A LinearLayout missing only tone_seekbar
   * fails with the missing-id message naming tone_seekbar.
   */
  @NonNull
  public static StreamFilterOptionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.beauty_seekbar;
      AppCompatSeekBar beautySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beautySeekbar == null) {
        break missingId;
      }

      id = R.id.bright_seekbar;
      AppCompatSeekBar brightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightSeekbar == null) {
        break missingId;
      }

      id = R.id.filter_switch;
      SwitchCompat filterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      // This cast happens mid-sequence, ahead of the last lookup. The constructor call repeats the
      // same cast for the private root field.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tone_seekbar;
      AppCompatSeekBar toneSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (toneSeekbar == null) {
        break missingId;
      }

      return new StreamFilterOptionLayoutBinding((LinearLayout) rootView, beautySeekbar,
          brightSeekbar, filterSwitch, rootView_, toneSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
