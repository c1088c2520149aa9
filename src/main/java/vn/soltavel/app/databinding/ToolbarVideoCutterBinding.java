/*
 * Inflates or wraps the toolbar_video_cutter layout, a Toolbar holding three text views used as
 * back, title and next. Unlike the other toolbar bindings, this one has no separate toolbar field,
 * so the Toolbar is reachable only through getRoot(). inflate always finishes in bind. bind
 * resolves back_btn, cut_title and next_btn in that order and throws a NullPointerException for
 * the first one that is absent.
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

public final class ToolbarVideoCutterBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final CustomFontTextView backBtn;

  @NonNull
  public final CustomFontTextView cutTitle;

  @NonNull
  public final CustomFontTextView nextBtn;

  private ToolbarVideoCutterBinding(@NonNull Toolbar rootView,
      @NonNull CustomFontTextView backBtn, @NonNull CustomFontTextView cutTitle,
      @NonNull CustomFontTextView nextBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cutTitle = cutTitle;
    this.nextBtn = nextBtn;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarVideoCutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarVideoCutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned root stays the Toolbar. The parent is only
    // used for layout params unless attachToParent asks for addView, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.toolbar_video_cutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarVideoCutterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id already set, so exactly one ID reaches
    // the error path.
    missingId: {
      id = R.id.back_btn;
      CustomFontTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cut_title;
      CustomFontTextView cutTitle = ViewBindings.findChildViewById(rootView, id);
      if (cutTitle == null) {
        break missingId;
      }

      id = R.id.next_btn;
      CustomFontTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a Toolbar; otherwise ClassCastException is
      // thrown.
      return new ToolbarVideoCutterBinding((Toolbar) rootView, backBtn, cutTitle, nextBtn);
    }
    // The ID is converted to its resource name to make the missing view identifiable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
