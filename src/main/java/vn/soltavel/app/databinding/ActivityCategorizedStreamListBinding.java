/*
 * Binds R.layout.activity_categorized_stream_list and exposes its empty-state layout, a
 * RecyclerView held in listNewcomer, and a SwipeRefreshLayout. inflate creates the tree and calls
 * bind, which finds emptyLayout, list_newcomer and swipeRefreshLayout in that order. It throws a
 * NullPointerException with the first missing id's name, so a returned binding has no null field.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;

public final class ActivityCategorizedStreamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  @NonNull
  public final RecyclerView listNewcomer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityCategorizedStreamListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDataLayout emptyLayout, @NonNull RecyclerView listNewcomer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.listNewcomer = listNewcomer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorizedStreamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorizedStreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so bind receives the root it
    // casts.
    View root = inflater.inflate(R.layout.activity_categorized_stream_list, parent, false);
    if (attachToParent) {
      // Runs only when asked, and needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorizedStreamListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, and leaving the block by break sends that id to the
    // message built after it.
    missingId: {
      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list_newcomer;
      RecyclerView listNewcomer = ViewBindings.findChildViewById(rootView, id);
      if (listNewcomer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityCategorizedStreamListBinding((LinearLayout) rootView, emptyLayout,
          listNewcomer, swipeRefreshLayout);
    }
    // For example, a layout without the list gives a message ending in id/list_newcomer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
