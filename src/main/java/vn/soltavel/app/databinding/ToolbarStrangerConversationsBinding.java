/*
 * Inflates or wraps the toolbar_stranger_conversations layout and keeps its back image and title
 * text. The Toolbar root is also exposed as the toolbar field. inflate funnels into bind, which
 * looks up back and then tv_toolbar_title. If a lookup returns null, bind throws a
 * NullPointerException with that ID's resource name. As a result, a returned binding always has
 * all its fields set.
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

public final class ToolbarStrangerConversationsBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  private ToolbarStrangerConversationsBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarStrangerConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarStrangerConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the Toolbar, not the parent,
    // is what gets bound. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.toolbar_stranger_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarStrangerConversationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If back is missing, id stays R.id.back when control leaves the block, and the message
      // names it.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root must be a Toolbar. This cast happens before the title lookup, so a wrong root
      // type throws ClassCastException even when the title is missing.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarStrangerConversationsBinding((Toolbar) rootView, back, toolbar,
          tvToolbarTitle);
    }
    // This line is reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
