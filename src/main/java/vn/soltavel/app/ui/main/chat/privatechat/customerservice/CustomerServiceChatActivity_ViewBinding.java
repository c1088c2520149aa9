/*
 * Binds the activity's toolbar, message list, input field and send button from a view root, and
 * routes send-button clicks to onSendClick. unbind reverses every assignment and detaches the
 * click listener.
 */
package vn.soltavel.app.ui.main.chat.privatechat.customerservice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class CustomerServiceChatActivity_ViewBinding implements Unbinder {
  private CustomerServiceChatActivity target;

  private View sendBtnView;

  public CustomerServiceChatActivity_ViewBinding(CustomerServiceChatActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceChatActivity_ViewBinding(final CustomerServiceChatActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has the wrong type, naming the field in
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMessagesList = Utils.findRequiredViewAsType(source, R.id.messages_list, "field 'mMessagesList'", RecyclerView.class);
    target.mMessageEditText = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'mMessageEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendBtn' and method 'onSendClick'");
    target.mSendBtn = Utils.castView(view, R.id.btn_send, "field 'mSendBtn'", ImageView.class);
    sendBtnView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap sends at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceChatActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMessagesList = null;
    target.mMessageEditText = null;
    target.mSendBtn = null;

    // Detaching the listener stops the button from holding the target after unbind.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
