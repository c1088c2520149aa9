/*
 * Inflates or wraps the toolbar_ranking layout and keeps typed references to its back image, more
 * button and title text. The Toolbar root is exposed both through getRoot() and through the
 * toolbar field. The one-argument inflate delegates to the three-argument form, and that form ends
 * in bind. bind resolves each required child by ID and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class ToolbarRankingBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CustomFontTextView moreBtn;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarRankingBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull CustomFontTextView moreBtn, @NonNull CustomFontTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.moreBtn = moreBtn;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  public static ToolbarRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent still supply layout params, and the Toolbar comes
    // back as the result rather than the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.toolbar_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarRankingBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order back, more_btn, title. id always holds the one being
    // checked, so a break leaves the failing ID for the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.more_btn;
      CustomFontTextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must itself be a Toolbar; any other root type throws ClassCastException
      // here.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarRankingBinding((Toolbar) rootView, back, moreBtn, title, toolbar);
    }
    // The numeric ID is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
