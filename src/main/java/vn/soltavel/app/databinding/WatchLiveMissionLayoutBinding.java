/*
 * Provides typed access to the watch_live_mission_layout views, which are a LinearLayout root, a
 * CustomFontTextView title and a RecyclerView list. Both inflate overloads finish by calling bind,
 * which looks up title first and the list second. bind returns the holder only when both are
 * present, and otherwise throws NullPointerException naming the first missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import vn.soltavel.app.R;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class WatchLiveMissionLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final RecyclerView watchLiveMissionsList;

  private WatchLiveMissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView title, @NonNull RecyclerView watchLiveMissionsList) {
    this.rootView = rootView;
    this.title = title;
    this.watchLiveMissionsList = watchLiveMissionsList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchLiveMissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchLiveMissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view. addView attaches it when requested, and in that case
    // parent has to be non-null.
    View root = inflater.inflate(R.layout.watch_live_mission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchLiveMissionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This lookup runs only after title has been found, so a layout missing both views reports
      // title.
      id = R.id.watch_live_missions_list;
      RecyclerView watchLiveMissionsList = ViewBindings.findChildViewById(rootView, id);
      if (watchLiveMissionsList == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new WatchLiveMissionLayoutBinding((LinearLayout) rootView, title, watchLiveMissionsList);
    }
    // The id that failed is resolved to its full package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
