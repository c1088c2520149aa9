/*
 * Inflates or wraps the toolbar_start_streaming_game layout, whose Toolbar root holds a back
 * image, a show/hide tips text and a title text. The root Toolbar is stored twice, once as
 * rootView and once as the public toolbar field. Both inflate overloads end in bind. bind resolves
 * the three children by ID and throws a NullPointerException naming the first child it cannot
 * find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ToolbarStartStreamingGameBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvShowHideTips;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  private ToolbarStartStreamingGameBinding(@NonNull Toolbar rootView,
      @NonNull ImageView ivBackButton, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvShowHideTips, @NonNull CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.toolbar = toolbar;
    this.tvShowHideTips = tvShowHideTips;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarStartStreamingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarStartStreamingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so bind always receives the Toolbar
    // rather than the parent. An attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_start_streaming_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarStartStreamingGameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path below, with id set
    // to the ID that failed.
    missingId: {
      id = R.id.iv_back_button;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      // This cast runs after the back button lookup but before the other two. With a non-Toolbar
      // root, a missing tips or title view is never reported, because ClassCastException comes
      // first.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_show_hide_tips;
      CustomFontTextView tvShowHideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHideTips == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarStartStreamingGameBinding((Toolbar) rootView, ivBackButton, toolbar,
          tvShowHideTips, tvToolbarTitle);
    }
    // The resource name of the failing ID makes the message point at the specific child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
