/*
 * Binds the conversation home toolbar, a Toolbar root with a title text and a new-chat icon.
 * inflate builds the layout from scratch and can add it to a parent. bind casts the root and then
 * looks up the two children by id. A missing child causes a NullPointerException that names its
 * id, so any binding that is returned has non-null fields.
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

public final class ToolbarConversationHomeBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the same object as rootView, exposed under the toolbar name.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  @NonNull
  public final ImageView viewIcNewChat;

  private ToolbarConversationHomeBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView tvToolbarTitle, @NonNull ImageView viewIcNewChat) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewIcNewChat = viewIcNewChat;
  }

  @NonNull
  public View getRoot() {
    return getRootToolbar();
  }

  @NonNull
  public Toolbar getRootToolbar() {
    return rootView;
  }

  @NonNull
  public static ToolbarConversationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarConversationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while the inflater still returns the
    // layout's own root to bind.
    View root = inflater.inflate(R.layout.toolbar_conversation_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarConversationHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the sibling toolbar bindings, the cast comes before any lookup here, so a root that
      // is not a Toolbar throws ClassCastException before any missing id can be reported.
      Toolbar toolbar = (Toolbar) rootView;

      // The id is set before each lookup, and a break can only follow an assignment, so id is
      // always set when control reaches the error path.
      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_ic_new_chat;
      ImageView viewIcNewChat = ViewBindings.findChildViewById(rootView, id);
      if (viewIcNewChat == null) {
        break missingId;
      }

      return new ToolbarConversationHomeBinding((Toolbar) rootView, toolbar, tvToolbarTitle,
          viewIcNewChat);
    }
    // getResourceName resolves the failing id to its resource name, for example
    // package:id/view_ic_new_chat when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
