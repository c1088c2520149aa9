/*
 * Wraps the equipment_layout views in an object holding typed references to the empty-state view,
 * the list, the progress view and the swipe-refresh container. Both inflate overloads create the
 * views and pass the root to bind, which finds each child once and stores it, so later code reads
 * fields instead of searching the tree. Binding fails at once, naming the first absent ID, rather
 * than leaving a null field.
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

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class EquipmentLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private EquipmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDataLayout emptyLayout, @NonNull RecyclerView equipmentList,
      @NonNull ProgressLayout progressLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.equipmentList = equipmentList;
    this.progressLayout = progressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root; with no parent to build layout parameters from,
    // the root's own layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the root is added at most once, by the branch
    // below, while parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.equipment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the throw with id still set to the ID just tried, so the
    // order of lookups decides which ID is reported.
    missingId: {
      id = R.id.emptyLayout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.equipment_list;
      RecyclerView equipmentList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentList == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new EquipmentLayoutBinding((LinearLayout) rootView, emptyLayout, equipmentList,
          progressLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
