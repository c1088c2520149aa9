/*
 * Wraps the dialog_select_apps layout, whose frame root holds a search field, an app list, a
 * progress bar and a linear container. Callers either inflate through one of the overloads or pass
 * an existing root to bind. Each path checks the four ids in turn and throws naming the first one
 * that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class DialogSelectAppsBinding {
  private final FrameLayout rootView;

  public final EditText etSearchApp;

  public final RecyclerView listApps;

  public final ProgressBar progressBar;

  public final LinearLayout selectAppContainer;

  private DialogSelectAppsBinding(FrameLayout rootView, EditText etSearchApp,
      RecyclerView listApps, ProgressBar progressBar, LinearLayout selectAppContainer) {
    this.rootView = rootView;
    this.etSearchApp = etSearchApp;
    this.listApps = listApps;
    this.progressBar = progressBar;
    this.selectAppContainer = selectAppContainer;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogSelectAppsBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params, and no attaching takes
    // place.
    return inflate(inflater, null, false);
  }

  public static DialogSelectAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_apps, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectAppsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break, id still holds the id that
      // failed.
      id = R.id.et_search_app;
      EditText etSearchApp = ViewBindings.findChildViewById(rootView, id);
      if (etSearchApp == null) {
        break missingId;
      }

      id = R.id.list_apps;
      RecyclerView listApps = ViewBindings.findChildViewById(rootView, id);
      if (listApps == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_app_container;
      LinearLayout selectAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAppContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException after
      // the children were found.
      return new DialogSelectAppsBinding((FrameLayout) rootView, etSearchApp, listApps, progressBar,
          selectAppContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
