/*
 * Gives typed access to a loading text and a progress bar found under a root view. inflate places
 * the layout's views inside a required parent and binds that parent. bind throws if either view is
 * absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ProgressLayoutBinding {
  /**
   * The view given to bind. After inflate this is the caller's parent, not a view made from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView loadingTextView;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressLayoutBinding(@NonNull View rootView,
      @NonNull CustomFontTextView loadingTextView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTextView = loadingTextView;
    this.progressBar = progressBar;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.progress_layout, parent);
    // Lookups then search all of parent's children, not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // loading_text_view is checked before progress_bar, so a layout missing both reports
    // loading_text_view.
    missingId: {
      id = R.id.loading_text_view;
      CustomFontTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressLayoutBinding(rootView, loadingTextView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the id held when the break happened, which is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
