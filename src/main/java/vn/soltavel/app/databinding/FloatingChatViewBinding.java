/*
 * Holds the floating_chat_view LinearLayout root together with its RecyclerView of messages.
 * inflate creates the layout and bind looks up the list by ID, throwing with that ID's name when
 * it is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class FloatingChatViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messages;

  private FloatingChatViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView messages) {
    this.rootView = rootView;
    this.messages = messages;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout parameters here; the view is added to it by the next branch
    // when attachToParent is true, and stays detached otherwise.
    View root = inflater.inflate(R.layout.floating_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingChatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      // Only one child is required, so the single successful lookup leads straight here; a root
      // that is not a LinearLayout fails the cast.
      return new FloatingChatViewBinding((LinearLayout) rootView, messages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
