/*
 * Binds the private chat layout: a LinearLayout root with a message RecyclerView, an overlay view,
 * and the input area kept as a PrivateChatInputLayoutBinding. inflate builds the tree and hands
 * the root to bind. bind resolves input_message_layout, input_message_overlay and messages_list in
 * that order, then returns the holder or throws naming the first absent id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityPrivateChatBinding {
  /**
   * Built in bind from the input_message_layout child, so callers reach the input controls through
   * this nested binding rather than a raw view.
   */
  public final PrivateChatInputLayoutBinding inputMessageLayout;

  public final View inputMessageOverlay;

  public final RecyclerView messagesList;

  private final LinearLayout root;

  private ActivityPrivateChatBinding(LinearLayout root,
      PrivateChatInputLayoutBinding inputMessageLayout,
      View inputMessageOverlay, RecyclerView messagesList) {
    this.root = root;
    this.inputMessageLayout = inputMessageLayout;
    this.inputMessageOverlay = inputMessageOverlay;
    this.messagesList = messagesList;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityPrivateChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrivateChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivateChatBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.input_message_layout;
      View inputMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageLayout == null) {
        break missingId;
      }
      // The nested bind runs before the overlay and list are looked up, so an exception from it
      // surfaces before either of those is checked.
      PrivateChatInputLayoutBinding binding_inputMessageLayout = PrivateChatInputLayoutBinding.bind(inputMessageLayout);

      id = R.id.input_message_overlay;
      View inputMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageOverlay == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three children are resolved.
      return new ActivityPrivateChatBinding((LinearLayout) rootView, binding_inputMessageLayout,
          inputMessageOverlay, messagesList);
    }
    // id still holds the failed lookup's id here; getResourceName turns it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
