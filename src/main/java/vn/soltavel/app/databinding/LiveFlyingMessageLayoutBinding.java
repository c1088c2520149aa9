/*
 * Binds a LinearLayout holding three FrameLayout children named as top, center and bottom lines.
 * bind resolves all three and stores them; the class itself adds or moves no views and only hands
 * out typed references to the lines.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LiveFlyingMessageLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three line fields are declared and passed in alphabetical order, bottom, center, top, not
   * in visual order; keep constructor arguments aligned when editing.
   */
  @NonNull
  public final FrameLayout lineBottom;

  @NonNull
  public final FrameLayout lineCenter;

  @NonNull
  public final FrameLayout lineTop;

  private LiveFlyingMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lineBottom, @NonNull FrameLayout lineCenter,
      @NonNull FrameLayout lineTop) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineCenter = lineCenter;
    this.lineTop = lineTop;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFlyingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFlyingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_flying_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFlyingMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked bottom first, then center, then top; the first absent one is the id named in the
      // exception.
      FrameLayout lineBottom = ViewBindings.findChildViewById(rootView, R.id.line_bottom);
      if (lineBottom == null) {
        id = R.id.line_bottom;
        break missingId;
      }

      FrameLayout lineCenter = ViewBindings.findChildViewById(rootView, R.id.line_center);
      if (lineCenter == null) {
        id = R.id.line_center;
        break missingId;
      }

      FrameLayout lineTop = ViewBindings.findChildViewById(rootView, R.id.line_top);
      if (lineTop == null) {
        id = R.id.line_top;
        break missingId;
      }

      // Requires a LinearLayout root; the lines are kept as typed FrameLayout references for later
      // use.
      return new LiveFlyingMessageLayoutBinding((LinearLayout) rootView, lineBottom, lineCenter,
          lineTop);
    }
    // Only the break paths reach this; getResourceName maps the int id to a name such as one
    // ending in id/line_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
