/*
 * Binds the activity's views by id from a root view, which is the window's decor view by default.
 * It fills in the conversation list and empty layout and wires the back button to onBackClick
 * through a debouncing click listener. unbind clears those fields and the listener, and a second
 * call throws.
 */
package vn.soltavel.app.ui.main.chat.strangerconversations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class StrangerConversationsActivity_ViewBinding implements Unbinder {
  private StrangerConversationsActivity target;

  private View backButtonView;

  public StrangerConversationsActivity_ViewBinding(StrangerConversationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrangerConversationsActivity_ViewBinding(final StrangerConversationsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent from the layout, and the quoted text names
    // the member in that error.
    target.mConversationList = Utils.findRequiredViewAsType(source, R.id.conversation_list, "field 'mConversationList'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    StrangerConversationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target marks the bindings as cleared, so a later unbind hits the exception
    // above.
    this.target = null;

    target.mConversationList = null;
    target.mEmptyLayout = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
