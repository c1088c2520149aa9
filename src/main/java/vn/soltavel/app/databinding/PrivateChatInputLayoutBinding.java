/*
 * Gives typed access to the emoticon button, send button and text field of the
 * private_chat_input_layout tree. The inflate overloads create the tree unattached, add it to a
 * parent on request, and pass the layout's top view to bind. bind finds each child by id in a
 * fixed order, then wraps them with the root cast to LinearLayout. If any child is absent it
 * throws, naming the first one that was not found. The fields are final, so each binding stays
 * tied to the tree it was made from.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontEditText;

public final class PrivateChatInputLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEmoticon;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final CustomFontEditText inputMessage;

  private PrivateChatInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnEmoticon, @NonNull ImageView btnSend,
      @NonNull CustomFontEditText inputMessage) {
    this.rootView = rootView;
    this.btnEmoticon = btnEmoticon;
    this.btnSend = btnSend;
    this.inputMessage = inputMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload yields a detached tree; without a parent, no parent layout
    // parameters are applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.private_chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChatInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the view currently being looked up, so breaking out of this block carries the id
    // of the failed lookup to the error message below.
    missingId: {
      id = R.id.btn_emoticon;
      ImageView btnEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.input_message;
      // inputMessage is typed as the app's CustomFontEditText, so a view with this id but a
      // different class fails at this assignment instead of returning null.
      CustomFontEditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three children exist; any other root type
      // throws ClassCastException here.
      return new PrivateChatInputLayoutBinding((LinearLayout) rootView, btnEmoticon, btnSend,
          inputMessage);
    }
    // For example, if btn_emoticon is present but btn_send is not, id is still R.id.btn_send,
    // input_message is never searched for, and the exception names btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
