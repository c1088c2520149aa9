/*
 * Inflates or wraps the toolbar_video_picker layout, a Toolbar with back and next text buttons and
 * a title text. The Toolbar root is also exposed as the toolbar field. The one-argument inflate
 * passes a null parent and false to the full form, which then calls bind. bind checks back, next
 * and tv_toolbar_title in that order and throws a NullPointerException with the first missing
 * one's resource name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ToolbarVideoPickerBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CustomFontTextView back;

  @NonNull
  public final CustomFontTextView next;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  private ToolbarVideoPickerBinding(@NonNull Toolbar rootView, @NonNull CustomFontTextView back,
      @NonNull CustomFontTextView next, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.next = next;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the Toolbar is what gets bound. The parent is added to
    // only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.toolbar_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVideoPickerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a break here leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.back;
      CustomFontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.next;
      CustomFontTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // This cast comes after back and next are found but before the title lookup. A root that is
      // not a Toolbar throws ClassCastException instead of reporting a missing title.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarVideoPickerBinding((Toolbar) rootView, back, next, toolbar, tvToolbarTitle);
    }
    // The message carries the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
