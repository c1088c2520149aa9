/*
 * Binds the activity_customer_service_chat layout: a LinearLayout root with a messages
 * RecyclerView and an included input area. The input area is wrapped in its own
 * PrivateChatInputLayoutBinding. inflate always delegates to bind, which fails fast with the name
 * of the first missing ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityCustomerServiceChatBinding {

  private final LinearLayout rootView;

  /**
   * Child binding for the included input layout, built by PrivateChatInputLayoutBinding.bind and
   * not by a direct lookup of a typed view.
   */
  public final PrivateChatInputLayoutBinding inputMessageLayout;

  public final RecyclerView messagesList;

  private ActivityCustomerServiceChatBinding(LinearLayout rootView,
                                             PrivateChatInputLayoutBinding inputMessageLayout,
                                             RecyclerView messagesList) {
    this.rootView = rootView;
    this.inputMessageLayout = inputMessageLayout;
    this.messagesList = messagesList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCustomerServiceChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static ActivityCustomerServiceChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_service_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCustomerServiceChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.input_message_layout;
      // Looked up as a plain View because its contents are bound separately by the child binding
      // class.
      View inputMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageLayout == null) {
        break missingId;
      }
      // The child binding is created immediately, before messages_list is checked, so any failure
      // inside that bind happens first.
      PrivateChatInputLayoutBinding binding_inputMessageLayout = PrivateChatInputLayoutBinding.bind(inputMessageLayout);

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCustomerServiceChatBinding((LinearLayout) rootView,
          binding_inputMessageLayout, messagesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
