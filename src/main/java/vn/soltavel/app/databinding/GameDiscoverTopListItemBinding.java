/*
 * Binds a top-list item whose LinearLayout root holds one ImageSliderLayout with id slider.
 * inflate creates R.layout.game_discover_top_list_item, and bind finds the slider, throwing if it
 * is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ImageSliderLayout;

public final class GameDiscoverTopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageSliderLayout slider;

  private GameDiscoverTopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageSliderLayout slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDiscoverTopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDiscoverTopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView; false leaves adding the root to
    // the caller.
    View root = inflater.inflate(R.layout.game_discover_top_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDiscoverTopListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.slider;
      ImageSliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the slider lookup
      // has passed.
      return new GameDiscoverTopListItemBinding((LinearLayout) rootView, slider);
    }
    // With a single id looked up, a failure message always names slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
