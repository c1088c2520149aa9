/*
 * Binds the search_result_layout content, a progress layout and a RecyclerView, directly onto a
 * parent supplied by the caller. inflate adds the layout's views into parent and then binds
 * against parent itself, so getRoot returns that parent rather than a view created by the layout.
 * No overload exists without a parent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class SearchResultLayoutBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final RecyclerView searchResultList;

  private SearchResultLayoutBinding(@NonNull View rootView, @NonNull ProgressLayout progressLayout,
      @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are always added to it; a null parent is
    // rejected here, before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches to parent, which is why bind receives parent instead of the value
    // this call returns.
    inflater.inflate(R.layout.search_result_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go progress_layout then search_result_list, and they also cover any children parent
    // already had; id names the first one not found.
    missingId: {
      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // rootView is stored uncast, so the root can be any View type.
      return new SearchResultLayoutBinding(rootView, progressLayout, searchResultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
